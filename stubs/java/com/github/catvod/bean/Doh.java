// Stand-in for catvod (not served by any registry): a DNS-over-HTTPS entry as stored in the "doh"
// preference, e.g. {"name":"Google","url":"https://dns.google/dns-query","ips":["8.8.8.8"]}.
package com.github.catvod.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Doh {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("ips")
    private List<String> ips;

    public static Doh objectFrom(String str) {
        try {
            Doh item = new Gson().fromJson(str, Doh.class);
            return item == null ? new Doh() : item;
        } catch (Exception e) {
            return new Doh();
        }
    }

    public Doh() {
    }

    public Doh(String name, String url, List<String> ips) {
        this.name = name;
        this.url = url;
        this.ips = ips;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public List<String> getIps() {
        return ips == null ? new ArrayList<>() : ips;
    }
}

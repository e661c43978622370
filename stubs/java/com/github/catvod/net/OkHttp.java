// Stand-in for catvod (not served by any registry): the shared OkHttp client with the proxy and
// DNS settings the app stores in its preferences, and call helpers. okhttp-dnsoverhttps is not
// available, so a DoH entry only pins its own server to the bootstrap ips; other names resolve
// through the system.
package com.github.catvod.net;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.github.catvod.bean.Doh;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.tls.OkHostnameVerifier;

public class OkHttp {

    private static final long TIMEOUT = 30;

    private Proxy proxy = Proxy.NO_PROXY;
    private String proxyAuth = "";
    private Dns dns = Dns.SYSTEM;
    private volatile OkHttpClient client;

    private static class Loader {
        static final OkHttp INSTANCE = new OkHttp();
    }

    public static OkHttp get() {
        return Loader.INSTANCE;
    }

    // proxy is "scheme://[user:pass@]host:port"; http(s) and socks schemes are understood, an
    // empty or unreadable value means a direct connection.
    public synchronized void setProxy(String proxy) {
        Uri uri = Uri.parse(proxy == null ? "" : proxy);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (uri.getHost() == null || uri.getPort() <= 0 || !(scheme.startsWith("http") || scheme.startsWith("socks"))) {
            this.proxy = Proxy.NO_PROXY;
            this.proxyAuth = "";
        } else {
            Proxy.Type type = scheme.startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            this.proxy = new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
            String userInfo = uri.getUserInfo();
            this.proxyAuth = userInfo == null || !userInfo.contains(":") ? "" : Credentials.basic(userInfo.substring(0, userInfo.indexOf(':')), userInfo.substring(userInfo.indexOf(':') + 1));
        }
        client = null;
    }

    public synchronized void setDoh(Doh doh) {
        HttpUrl url = HttpUrl.parse(doh.getUrl());
        String host = url == null ? "" : url.host();
        List<String> ips = doh.getIps();
        this.dns = host.isEmpty() || ips.isEmpty() ? Dns.SYSTEM : hostname -> {
            if (!hostname.equalsIgnoreCase(host)) return Dns.SYSTEM.lookup(hostname);
            List<InetAddress> addresses = new ArrayList<>();
            for (String ip : ips) addresses.add(InetAddress.getByName(ip));
            return addresses;
        };
        client = null;
    }

    public static OkHttpClient client() {
        OkHttp http = get();
        OkHttpClient client = http.client;
        if (client != null) return client;
        synchronized (http) {
            if (http.client == null) http.client = http.build();
            return http.client;
        }
    }

    private OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .dns(dns)
                .proxy(proxy);
        String auth = proxyAuth;
        if (!auth.isEmpty()) builder.proxyAuthenticator((route, response) -> {
            // Credentials already refused once: give up instead of asking again.
            if (response.request().header("Proxy-Authorization") != null) return null;
            return response.request().newBuilder().header("Proxy-Authorization", auth).build();
        });
        return builder.build();
    }

    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    public static Call newCall(String url, Headers headers) {
        return client().newCall(new Request.Builder().url(url).headers(headers).build());
    }

    // GET with params added to the query string.
    public static Call newCall(String url, Headers headers, ArrayMap<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) builder.addQueryParameter(entry.getKey(), entry.getValue());
        return client().newCall(new Request.Builder().url(builder.build()).headers(headers).build());
    }

    // POST with the given body.
    public static Call newCall(String url, Headers headers, RequestBody body) {
        return client().newCall(new Request.Builder().url(url).headers(headers).post(body).build());
    }

    public static RequestBody toBody(ArrayMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) body.add(entry.getKey(), entry.getValue());
        return body.build();
    }

    // The body of url as text; "" for a non-http url or any failure.
    public static String string(String url) {
        try {
            return url.startsWith("http") ? newCall(url).execute().body().string() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Hostname check for HTTPS connections: the certificate must match the host.
    public static boolean a(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}

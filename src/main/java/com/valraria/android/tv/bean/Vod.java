package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A vod. JSON uses vod_* keys; XML uses a video element with id, name, type, pic and note children
 * and its lines as dd entries (flag attribute, episode text) inside dl.
 */
@Root(name = "video", strict = false)
public class Vod {

    @Element(name = "id", required = false)
    @SerializedName("vod_id")
    private String vodId;

    @Element(name = "name", required = false)
    @SerializedName("vod_name")
    private String vodName;

    @Element(name = "type", required = false)
    @SerializedName("type_name")
    private String typeName;

    @Element(name = "pic", required = false)
    @SerializedName("vod_pic")
    private String vodPic;

    @Element(name = "note", required = false)
    @SerializedName("vod_remarks")
    private String vodRemarks;

    @SerializedName("vod_year")
    private String vodYear;

    @SerializedName("vod_area")
    private String vodArea;

    @SerializedName("vod_actor")
    private String vodActor;

    @SerializedName("vod_director")
    private String vodDirector;

    @SerializedName("vod_content")
    private String vodContent;

    @SerializedName("vod_play_from")
    private String vodPlayFrom;

    @SerializedName("vod_play_url")
    private String vodPlayUrl;

    @Path("dl")
    @ElementList(entry = "dd", inline = true, required = false)
    private List<Flag> vodFlags;

    private transient Site site;

    public String getVodId() {
        return TextUtils.isEmpty(vodId) ? "" : vodId.trim();
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return TextUtils.isEmpty(vodName) ? "" : vodName.trim();
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getTypeName() {
        return TextUtils.isEmpty(typeName) ? "" : typeName.trim();
    }

    public String getVodPic() {
        return TextUtils.isEmpty(vodPic) ? "" : vodPic.trim();
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public void setVodRemarks(String vodRemarks) {
        this.vodRemarks = vodRemarks;
    }

    public void setVodYear(String vodYear) {
        this.vodYear = vodYear;
    }

    public void setVodArea(String vodArea) {
        this.vodArea = vodArea;
    }

    public List<Flag> getVodFlags() {
        return vodFlags == null ? vodFlags = new ArrayList<>() : vodFlags;
    }

    public void setVodFlags(List<Flag> vodFlags) {
        this.vodFlags = vodFlags;
    }

    /**
     * Pairs the "$$$"-separated entries of vod_play_from and vod_play_url into lines; lines read
     * from XML split their own text.
     */
    public void setVodFlags() {
        String[] playFlags = TextUtils.isEmpty(vodPlayFrom) ? new String[0] : vodPlayFrom.split("\\$\\$\\$");
        String[] playUrls = TextUtils.isEmpty(vodPlayUrl) ? new String[0] : vodPlayUrl.split("\\$\\$\\$");
        for (int i = 0; i < playFlags.length && i < playUrls.length; i++) {
            if (playFlags[i].trim().isEmpty()) continue;
            Flag item = new Flag(playFlags[i].trim());
            item.createEpisode(playUrls[i]);
            getVodFlags().add(item);
        }
        ensureAllEpisodesParsed();
    }

    /**
     * Lines that have episode text but no episodes yet get them split here.
     */
    public void ensureAllEpisodesParsed() {
        for (Flag item : getVodFlags()) {
            if (item.getEpisodes().isEmpty() && !TextUtils.isEmpty(item.getUrls())) {
                item.createEpisode(item.getUrls());
            }
        }
    }

    public String getSiteKey() {
        return site == null ? "" : site.getKey();
    }

    public void setSite(Site site) {
        this.site = site;
    }
}

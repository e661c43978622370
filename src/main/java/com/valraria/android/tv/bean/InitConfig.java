/*
 * Holds string settings read from JSON, each field filled from the key named in its SerializedName
 * annotation and exposed through a plain getter and setter.
 */
package com.valraria.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class InitConfig {
    /**
     * Gson matches the annotation's key, not the Java field name, so renaming the field is
     * harmless but editing the annotation string stops that value from being read.
     */
    @SerializedName("bg_api")
    private String bgApi;
    @SerializedName("level")
    private String level;

    /**
     * Stored as a String like every field here, so callers must parse or compare the text
     * themselves; a key absent from the JSON leaves it null.
     */
    @SerializedName("show_weather")
    private String showWeather;

    @SerializedName("auto_switch_line")
    private String autoSwitchLine;

    @SerializedName("logo_img")
    private String logoImg;
    @SerializedName("history_tip")
    private String historyTip;

    @SerializedName("custom_depot")
    private String customDepot;
    @SerializedName("wall_auto")
    private String wallAuto;

    @SerializedName("weather_key")
    private String weatherKey;

    /**
     * Gson fills fields directly by reflection by default, so these accessors are not called
     * during parsing.
     */
    public String getAutoSwitchLine() {
        return autoSwitchLine;
    }

    public String getBgApi() {
        return bgApi;
    }

    public String getCustomDepot() {
        return customDepot;
    }
    public String getHistoryTip() {
        return historyTip;
    }

    public String getLevel() {
        return level;
    }

    public String getLogoImg() {
        return logoImg;
    }
    public String getShowWeather() {
        return showWeather;
    }

    public String getWallAuto() {
        return wallAuto;
    }
    public String getWeatherKey() {
        return weatherKey;
    }

    /**
     * Setters only replace the in-memory value; nothing here validates it.
     */
    public void setAutoSwitchLine(String autoSwitchLine) {
        this.autoSwitchLine = autoSwitchLine;
    }

    public void setBgApi(String bgApi) {
        this.bgApi = bgApi;
    }

    public void setCustomDepot(String customDepot) {
        this.customDepot = customDepot;
    }
    public void setHistoryTip(String historyTip) {
        this.historyTip = historyTip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
    public void setShowWeather(String showWeather) {
        this.showWeather = showWeather;
    }

    public void setWallAuto(String wallAuto) {
        this.wallAuto = wallAuto;
    }

    public void setWeatherKey(String weatherKey) {
        this.weatherKey = weatherKey;
    }

}

/*
 * Carries three display settings for a category, filled from JSON by Gson field names and passed
 * between Android components as a Parcelable; getStyle combines them into a Style.
 */
package com.valraria.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Cate implements Parcelable {

    public static final Creator<Cate> CREATOR = new Creator<Cate>() {
        @Override
        public Cate createFromParcel(Parcel in) {
            return new Cate(in);
        }

        @Override
        public Cate[] newArray(int size) {
            return new Cate[size];
        }
    };

    @SerializedName("ratio")
    private float ratio;

    @SerializedName("circle")
    private int circle;

    @SerializedName("land")
    private int land;


    /**
     * Used when no JSON value is given, so each field stays 0.
     */
    public Cate() {
    }

    public int getCircle() {
        return circle;
    }

    public int getLand() {
        return land;
    }

    public float getRatio() {
        return ratio;
    }

    public Style getStyle() {
        return Style.get(getLand(), getCircle(), getRatio());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: land, circle, then ratio; changing only
     * one side shifts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(land);
        dest.writeInt(circle);
        dest.writeFloat(ratio);
    }

    public Cate(Parcel in) {
        this.land = in.readInt();
        this.circle = in.readInt();
        this.ratio = in.readFloat();
    }

}

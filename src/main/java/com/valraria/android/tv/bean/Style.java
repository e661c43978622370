package com.valraria.android.tv.bean;

/**
 * Card style: the shape (rect portrait, rect_land landscape, oval round) and the width to height
 * ratio.
 */
public class Style {

    private final String type;
    private final float ratio;
    /**
     * Card width and height in pixels forced by the caller; null means size by ratio.
     */
    private int[] forceSize;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    /**
     * circle 1 gives oval, land 1 landscape, anything else portrait; a ratio of 0 takes the shape's
     * default.
     */
    public static Style get(int land, int circle, float ratio) {
        if (circle == 1) return new Style("oval", 1.0f);
        if (land == 1) return new Style("rect_land", ratio > 0 ? ratio : 1.33f);
        return new Style("rect", ratio > 0 ? ratio : 0.75f);
    }

    public void setForceSize(int[] forceSize) {
        this.forceSize = forceSize;
    }
}

package com.valraria.android.tv.bean;

/**
 * A button entry of the customisable settings page.
 */
public class Button {
}

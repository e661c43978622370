package com.valraria.android.tv.bean;

/**
 * A function button entry of the home page.
 */
public class Func {
}

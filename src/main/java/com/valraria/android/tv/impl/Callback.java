package com.valraria.android.tv.impl;

/**
 * Result of an asynchronous job. Every method is optional; a caller overrides the ones it needs.
 */
public abstract class Callback {

    public void success(String result) {
    }

    public void success() {
    }

    public void error(String msg) {
    }
}

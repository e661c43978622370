package com.valraria.android.tv.impl;

/**
 * Result of an asynchronous job. Every method is optional; a caller overrides the ones it needs.
 * success(result) falls back to success() where a caller overrides only that one.
 */
public abstract class Callback {

    public void success(String result) {
        success();
    }

    public void success() {
    }

    public void error(String msg) {
    }
}

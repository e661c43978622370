package com.valraria.android.tv.lvdou.callback;

/**
 * The app's string callback for OkGo requests to the vendor API: the body arrives as text, and
 * onSuccess, onError and onCacheSuccess are those of OkGo's StringCallback.
 */
public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {
}

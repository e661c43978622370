// Stand-in for OkGo (not served by any registry): base of the request callbacks; the subclass
// turns the raw reply into the body type.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbstractCallback<T> {

    // Runs on the network thread.
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    // Only cache modes deliver here; requests here are never cached.
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }
}

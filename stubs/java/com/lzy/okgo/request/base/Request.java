// Stand-in for OkGo (not served by any registry): the request builder shared by GET and POST;
// execute() runs the call on OkGo's client and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbstractCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    // Without isReplace, or with true, the value replaces earlier ones for the key; false adds
    // another value. Null keys or values are skipped.
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) params.put(key, values = new ArrayList<>());
        values.add(value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    // 404 and 5xx replies go to onError like failed calls; other replies are converted by the
    // callback and go to onSuccess.
    public void execute(AbstractCallback<T> callback) {
        Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest().tag(tag);
            for (Map.Entry<String, String> entry : headers.entrySet()) builder.header(entry.getKey(), entry.getValue());
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (Exception e) {
            MAIN.post(() -> callback.onError(Response.error(null, e)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(Response.error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    Exception e = new IOException("network error! http response code is " + code);
                    MAIN.post(() -> callback.onError(Response.error(rawResponse, e)));
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    MAIN.post(() -> callback.onSuccess(Response.success(body, rawResponse)));
                } catch (Throwable t) {
                    rawResponse.close();
                    MAIN.post(() -> callback.onError(Response.error(rawResponse, t)));
                }
            }
        });
    }
}

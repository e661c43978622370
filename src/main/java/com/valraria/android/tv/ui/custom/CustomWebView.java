package com.valraria.android.tv.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.valraria.android.tv.App;
import com.valraria.android.tv.impl.ParseCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.DeferredTask;

/**
 * 用于网页解析的隐藏 WebView：加载解析页，拦截到视频地址（m3u8/mp4 等）即回报成功，超时则回报失败。
 */
public class CustomWebView extends WebView {

    private static final Pattern VIDEO = Pattern.compile("http((?!http).){12,}?\\.(m3u8|mp4|mkv|flv|mp3|m4a|aac)\\?.*|http((?!http).){12,}\\.(m3u8|mp4|mkv|flv|mp3|m4a|aac)|http((?!http).)*?video/tos*");
    private static final String BLANK = "about:blank";
    private static final long TIMEOUT = 15 * 1000;

    private final Runnable timer = () -> stop(true);
    private ParseCallback callback;
    private Map<String, String> headers;
    private boolean detect;
    private String click;
    private String from;
    private String key;

    public static CustomWebView create(@NonNull Context context) {
        return new CustomWebView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(@NonNull Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (detect && isVideo(url)) onFound(url, request.getRequestHeaders());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(click) && !BLANK.equals(url)) evaluateJavascript(click, null);
            }
        });
    }

    /**
     * 开始解析：key 为站点，from 为解析名，click 为页面加载后要执行的脚本，detect 为是否拦截视频地址。
     */
    public CustomWebView start(String key, String from, Map<String, String> headers, String url, String click, ParseCallback callback, boolean detect) {
        App.post(timer, TIMEOUT);
        this.key = key;
        this.from = from;
        this.click = click;
        this.detect = detect;
        this.headers = headers;
        this.callback = callback;
        String ua = headers == null ? null : headers.get("User-Agent");
        if (!TextUtils.isEmpty(ua)) getSettings().setUserAgentString(ua);
        App.post(new DeferredTask(this, headers, url, 3));
        return this;
    }

    public static void loadUrlWithHeaders(CustomWebView webView, Map headers, String url) {
        webView.loadUrl(url, headers == null ? new HashMap<>() : headers);
    }

    private boolean isVideo(String url) {
        return VIDEO.matcher(url).find() && !url.contains("url=http") && !url.contains(".js") && !url.contains(".css") && !url.contains(".html");
    }

    private void onFound(String url, Map<String, String> requestHeaders) {
        Map<String, String> news = new HashMap<>();
        if (requestHeaders != null) {
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("User-Agent") || entry.getKey().equalsIgnoreCase("Referer") || entry.getKey().equalsIgnoreCase("Origin")) news.put(entry.getKey(), entry.getValue());
            }
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookie)) news.put("Cookie", cookie);
        ParseCallback target;
        synchronized (this) {
            if (!detect) return;
            detect = false;
            target = callback;
            callback = null;
        }
        if (target != null) target.onParseSuccess(news, url, from);
        App.post(() -> stop(false));
    }

    /**
     * 停止解析并清空页面；error 为真时回报解析失败。
     */
    public void stop(boolean error) {
        stopLoading();
        loadUrl(BLANK);
        App.removeCallbacks(timer);
        ParseCallback target;
        synchronized (this) {
            target = callback;
            callback = null;
        }
        if (error && target != null) target.onParseError();
    }
}

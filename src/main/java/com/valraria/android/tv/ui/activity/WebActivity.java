/*
 * Shows the URL from the launching intent inside the layout's web view. A URL ending in an image
 * extension is wrapped in a small centred black HTML page. Any other URL is loaded as a full page
 * with the stored user token sent as a header, and as a cookie on same-host navigations.
 * Optionally, a script is injected that pulls the page's video into fullscreen. start() puts the
 * "url" and "live_js" extras on the intent. initView() reads them back and picks the path. Both
 * paths use mBinding, so getBinding() must have run first. onDestroy() tears the web view down.
 */
package com.valraria.android.tv.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.ActivityWebviewBinding;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

import unnamed.ErrorLogUtils;

public class WebActivity extends BaseActivity {
    /**
     * Set by getBinding(). Its context field is the web view that every method here configures and
     * loads.
     */
    private ActivityWebviewBinding mBinding;
    /**
     * Recorded in initView() from the method of the same name; nothing else in this class reads
     * it.
     */
    private boolean isImageUrl = false;
    /**
     * Copied from the "live_js" extra and passed into setupNormalWebView(), which decides both the
     * user agent and the script injection from it.
     */
    private boolean enableLiveJs = false;

    private static final String TAG = "WebActivity";
    /**
     * Injected after every page load when live mode is on. The script blacks out and hides the
     * page, then polls every 100 ms for a video in the document or in any element's open shadow
     * root. Once a video has readyState above 0, it removes known control bars, moves the video
     * into a fixed full-viewport container, requests fullscreen, unmutes and plays, retrying muted
     * if play() throws, then reveals the page. After 15000 ms with no ready video, it stops
     * polling and reveals the page unchanged.
     */
    private static final String LIVE_VIDEO_JS = 
        "(function(){const startTime=Date.now();" + 
        // 页面初始化：黑色背景，先隐藏页面内容
        "document.documentElement.style.backgroundColor='black';" +
        "document.documentElement.style.height='10%';document.documentElement.style.margin='0';document.documentElement.style.padding='0';" +
        "document.body.style.visibility='hidden';document.body.style.margin='0';document.body.style.padding='0';document.body.style.minHeight='10vh';" +
        // 提取视频
        "function getVideoParentShadowRoots(){const allElements=document.querySelectorAll('*');" +
        "for(const element of allElements){const shadowRoot=element.shadowRoot;if(shadowRoot){const video=shadowRoot.querySelector('video');if(video)return video}}return null}" +
        // 去除控制条
        "function removeControls(){['#control_bar','.controls','.vjs-control-bar','xg-controls'].forEach(selector=>{" +
        "document.querySelectorAll(selector).forEach(e=>e.remove())})}" +
        "function setupVideo(video){" +
        "const container=document.createElement('div');container.style.position='fixed';container.style.top='0';container.style.left='0';" +
        "container.style.width='100vw';container.style.height='100vh';container.style.zIndex='2147483647';container.style.backgroundColor='black';" +
        "video.style.width='100%';video.style.height='100%';video.style.objectFit='contain';video.style.transform='translateZ(0)';container.appendChild(video);" +
        "document.body.appendChild(container);document.body.style.overflow='hidden';document.documentElement.style.overflow='hidden';" +
        "const enterFullscreen=()=>{" +
        "if(container.requestFullscreen){container.requestFullscreen()}else if(container.webkitRequestFullscreen){container.webkitRequestFullscreen()}" +
        "const fullscreenStyle=()=>{video.style.objectFit='contain';container.style.width='100%';container.style.height='100%'};" +
        "container.addEventListener('fullscreenchange',fullscreenStyle);" +
        "video.muted=false;video.volume=1;video.playsInline=false;video.setAttribute('playsinline','false');" +
        "try{video.play()}catch(e){video.muted=true;video.play()}};" +
        "setTimeout(enterFullscreen,300)}" +
        "function checkVideo(){" +
        "if(Date.now()-startTime>15000){clearInterval(interval);document.body.style.visibility='visible';document.documentElement.style.visibility='visible';return}" +
        "let video=document.querySelector('video')||getVideoParentShadowRoots();" +
        "if(video&&video.readyState>0){clearInterval(interval);removeControls();setupVideo(video);" +
        "if(video.requestFullscreen){video.requestFullscreen()}else if(video.webkitRequestFullscreen){video.webkitRequestFullscreen()}" +
        "document.body.style.visibility='visible';document.documentElement.style.visibility='visible'}}" +
        "const interval=setInterval(checkVideo,100)})();";

    /**
     * Matches only the end of the whole string, lower-cased, so a URL with a query after the
     * extension is treated as a normal page. Null or empty gives false.
     */
    private boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        return lowerUrl.endsWith(".png") || 
               lowerUrl.endsWith(".jpg") || 
               lowerUrl.endsWith(".jpeg") || 
               lowerUrl.endsWith(".gif") || 
               lowerUrl.endsWith(".webp") ||
               lowerUrl.endsWith(".bmp");
    }

    private void setupImageView(String url) {
        // The URL is HTML-escaped before it becomes the img src, so quotes in it cannot end the
        // attribute. The pieces go to ErrorLogUtils.concat in order: page prefix, escaped URL,
        // page suffix.
        String html = ErrorLogUtils.concat("<!DOCTYPE html><html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\">" +
                "<style>" +
                "body{margin:0;padding:0;background:#000;display:flex;align-items:center;justify-content:center;height:100vh;overflow:hidden;}" +
                "img{max-width:100%;max-height:100%;width:100%;height:100%;object-fit:contain;}" +
                "</style></head><body>" +
                "<img src=\"", TextUtils.htmlEncode(url), "\" />" +
                "</body></html>");

        WebSettings webSettings = mBinding.context.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Zoom is allowed but its on-screen controls are hidden, and the wide viewport with
        // overview mode fits the single image to the screen. Text zoom is pinned at 100%.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        
        // This client only calls super, so unlike the normal path, no token cookie is set, no URL
        // closes the activity, and no script is injected.
        mBinding.context.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // A null base URL means the image is fetched solely through the absolute src inside the
        // generated page.
        mBinding.context.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The bar is hidden at once because no chrome client is installed on this path to report
        // progress and hide it later.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    /**
     * Returns null for null or empty input, and also when Uri.parse finds no host, as with a
     * string lacking a scheme.
     */
    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    private void setupNormalWebView(String url, HashMap<String, String> headers, ProgressBar mProgressBar, boolean enableLiveJs) {
        // Captured once from the starting URL. Later navigations receive the token cookie only
        // when their host equals this one, ignoring case. A null pageHost never matches.
        final String pageHost = hostOf(url);

        mBinding.context.setWebViewClient(new WebViewClient() {
            @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, including later navigations, so the script may be
            // injected more than once per session. Failures are only logged.
            if (enableLiveJs) {
                try {
                    // 注入直播全屏脚本
                    view.evaluateJavascript(LIVE_VIDEO_JS, null);
                } catch (Throwable e) {
                    Log.e(TAG, "\u6ce8\u5165\u76f4\u64ad JS \u51fa\u9519: " + e.getMessage());
                }
            }
        }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Either marker in a URL about to load closes the activity, returning control to
                // the caller that started it with request code 1000.
                if (url.contains("TRADE_SUCCESS") || url.contains("index/recharge/moneylog")) {
                    WebActivity.this.finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = hostOf(url);
                if (host != null && host.equalsIgnoreCase(pageHost)) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Reads the stored token, or an empty string when none is saved, at each
                    // navigation, so a changed token is picked up without restarting.
                    cookieManager.setCookie(url, "token=" + Hawk.get(HawkUser.USER_TOKEN, ""));
                }
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.context.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 keeps the bar visible. For example, a reload that reports 30
                // makes it reappear after an earlier 100 hid it.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.context.requestFocusFromTouch();

        WebSettings webSettings = mBinding.context.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // In live mode, the two hosts listed get a mobile Android user agent, and every other
        // parsable host gets a desktop Chrome one. A URL that java.net.URL rejects falls back to
        // the literal "PC". Outside live mode, the agent is always "PC".
        if (enableLiveJs) {
            String ua;
            try {
                URL u = new URL(url);
                String host = u.getHost();
                if (!"www.cditv.cn".equals(host) && !"www.cbg.cn".equals(host)) {
                    ua = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36";
                } else {
                    ua = "Mozilla/5.0 (Linux; Android 10; HMA-AL00 Build/HUAWEIHMA-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.93 Mobile Safari/537.36";
                }
            } catch (MalformedURLException ignored) {
                ua = "PC";
            }
            webSettings.setUserAgentString(ua);
        } else {
            webSettings.setUserAgentString("PC");
        }
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Lets media start without a tap, which the injected script relies on when it calls
        // play().
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The initial request carries the token as a header, with an empty value when none is
        // stored. Later navigations rely on the cookie instead.
        headers.put("token", Hawk.get(HawkUser.USER_TOKEN, ""));
        // A null URL throws here, after every setting and client has already been applied, instead
        // of reaching loadUrl().
        Objects.requireNonNull(url);
        mBinding.context.loadUrl(url, headers);
    }

    public static void start(Activity activity, String url) {
        start(activity, url, false);
    }

    /**
     * Request code 1000 is the value the caller's result handler sees when this activity finishes.
     */
    public static void start(Activity activity, String url, boolean enableLiveJs) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("live_js", enableLiveJs);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public ViewBinding getBinding() {
        // Each call inflates a new layout and replaces mBinding, so the binding used by initView()
        // is whichever one was inflated last.
        return mBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        HashMap<String, String> headers = new HashMap<>();
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        enableLiveJs = intent.getBooleanExtra("live_js", false);
        
        // Only the URL's ending decides the path. The live flag is ignored for image URLs.
        isImageUrl = isImageUrl(url);
        
        if (isImageUrl) {
            setupImageView(url);
        } else {
            // The header map starts empty. setupNormalWebView() adds the token to it before
            // loading.
            setupNormalWebView(url, headers, mProgressBar, enableLiveJs);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cache, content and history are cleared and child views removed before destroy(),
            // because the view cannot be used after destroy(). Any exception, including a null
            // binding, is printed so that super.onDestroy() still runs.
            mBinding.context.clearCache(true);
            mBinding.context.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.context.clearHistory();
            mBinding.context.removeAllViews();
            mBinding.context.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}

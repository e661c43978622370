/*
 * Resolves a playable video URL for a page through the Parse entry in parser, then reports the
 * outcome through onParseSuccess or onParseError, which only post runnables via App.post.
 * parseBySourceType routes by parser type. Web-style entries go out as posted ParseRequest
 * objects, and direct entries fetch JSON over OkHttp in parseDirect. JSON and Mix types load a
 * parser class from the loader cache and pass its result to handleResult. parser must be set
 * before parsing starts. The executors, listener and webViews list are shared state that release
 * shuts down and clears.
 */
package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Parse;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.impl.ParseCallback;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.ui.custom.CustomWebView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.json.JSONObject;

public final class ParseTask implements ParseCallback {

    public ParseCallback2 listener;
    public Parse parser;
    public ExecutorService fixedPool = Executors.newFixedThreadPool(2);
    /**
     * Runs the parallel direct-parse tasks of type 4; release nulls it, so type 4 cannot run after
     * release.
     */
    public ExecutorService cachedPool = Executors.newCachedThreadPool();
    /**
     * Holds CustomWebView instances that release stops and then clears.
     */
    public final ArrayList webViews;

    public ParseTask(ParseCallback2 listener) {
        this.webViews = new ArrayList();
        this.listener = listener;
    }

    /**
     * Appends appid and apk_mark, choosing & when the URL already has a ?. For example, x?a=1
     * becomes x?a=1&appid=<id>&apk_mark=<mark>.
     */
    public static String appendAppParams(String url) {
        String appId = App.getAppId();
        String mark = App.getAppMark();
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "appid=" + appId + "&apk_mark=" + mark;
    }

    /**
     * Copies the parser's ext header onto the result first. An empty url reports an error. A parse
     * flag of 1 signs the url and posts it again as a ParseRequest, with the token added to a copy
     * of the headers. Any other flag passes headers, url and jxFrom straight to onParseSuccess.
     */
    public final void handleResult(Result result) {
        result.setHeader(parser.getExt().getHeader());

        if (result.getUrl().isEmpty()) {
            onParseError();
        } else if (result.getParse().intValue() == 1) {
            Map headers = result.getHeaders();
            String signedUrl = UrlSigner.sign(result.getUrl().v());
            HashMap newHeaders = new HashMap(headers);
            newHeaders.put("token", HawkUser.token());
            App.post(new ParseRequest(this, "", "", newHeaders, signedUrl, ""));
        } else {
            onParseSuccess(
                    result.getHeaders(),
                    result.getUrl().v(),
                    result.getJxFrom());
        }
    }

    public final void parseBySourceType(
            String parseName, String url, String callbackUrl)
            throws IOException,
            ClassNotFoundException,
            IllegalAccessException,
            InterruptedException,
            NoSuchMethodException,
            InvocationTargetException {
        // Types outside 0 to 4 match no case, so the method returns without calling either
        // callback.
        switch (parser.getType()) {
            case 0: // Type 0: post a parse request
                postParseRequest(parseName, parser, url);
                return;
            case 1: // Type 1: request the parse URL directly
                parseDirect(parser, url, true);
                return;
            case 2: // Type 2: Json parse
                // Only type 1 entries are passed, keyed by name with their extUrl. LinkedHashMap
                // keeps them in configured order for the loaded parser.
                LinkedHashMap jsonMap = new LinkedHashMap();
                for (Parse parse : (List<Parse>) StateHolder.state.getParses()) {
                    if (parse.getType() == 1) {
                        jsonMap.put(parse.getName(), parse.extUrl());
                    }
                }
                // The class name is the fixed prefix plus this parser's url. It is loaded through
                // the loader stored under the empty key, and its static parse method is invoked
                // with a null receiver.
                JSONObject jsonResult = (JSONObject) StateHolder.state.loaderCache.loaders.get("")
                        .loadClass("com.github.catvod.parser.Json" + parser.getUrl())
                        .getMethod("parse", LinkedHashMap.class, String.class)
                        .invoke(null, jsonMap, url);
                handleResult(Result.fromObject(jsonResult));

                return;
            case 3: // Type 3: Mix parse
                LinkedHashMap mixMap = new LinkedHashMap();
                for (Parse parse : (List<Parse>) StateHolder.state.getParses()) {
                    // Every entry, whatever its type, is passed as its mixMap, followed by this
                    // parser's name, callbackUrl and url in that argument order.
                    mixMap.put(parse.getName(), parse.mixMap());
                }

                Method method = StateHolder.state.loaderCache.loaders.get("")
                        .loadClass("com.github.catvod.parser.Mix" + parser.getUrl())
                        .getMethod(
                                "parse", LinkedHashMap.class, String.class,
                                String.class, String.class);
                JSONObject result = (JSONObject) method.invoke(null,
                        mixMap, parser.getName(), callbackUrl, url);
                handleResult(Result.fromObject(result));
                return;
            case 4: // Type 4: Multi-parse
                // Type 4 runs every type 1 entry on cachedPool and sizes the latch to their count.
                // With zero entries, await returns at once. Otherwise it returns only when each
                // handed-over task has counted the latch down.
                ArrayList directParsers = StateHolder.state.getParsesByType(1, callbackUrl);
                ArrayList webParsers = StateHolder.state.getParsesByType(0, callbackUrl);
                CountDownLatch latch = new CountDownLatch(directParsers.size());

                for (Parse parserTask : (ArrayList<Parse>) directParsers) {
                    cachedPool.execute(
                            new MultiArgRunnable(3, this,
                                    latch, parserTask, url));
                }

                latch.await();
                // onParseError fires here only when the type 0 list is empty, whatever the direct
                // tasks reported. Otherwise each type 0 entry is posted as its own request with an
                // empty callbackUrl.
                if (webParsers.isEmpty()) {
                    onParseError();
                }

                for (Parse parse : (ArrayList<Parse>) webParsers) {
                    postParseRequest("", parse, url);
                }

        }
    }

    /**
     * Calls the parse server at parser url plus callbackUrl and reads its JSON reply. It then
     * checks the returned video URL with a second request and reports success only on HTTP 200.
     * When isDirect is false, a failed check reports nothing, so the caller decides how failure is
     * signalled.
     */
    public final void parseDirect(Parse parser, String callbackUrl, boolean isDirect) throws IOException {
        String fullUrl = parser.getUrl() + callbackUrl;
        Map headers = parser.getHeaders();
        HashMap newHeaders = new HashMap(headers);
        newHeaders.put("token", HawkUser.token());

        // check address with /api/index format
        if (fullUrl.contains("/api/index") ||
                fullUrl.endsWith("/videoUrl=")) {
            try {
                long currentTime = System.currentTimeMillis();
                // Integer division gives a slot that changes every 30 seconds. For example, 65000
                // ms and 89999 ms both give slot 2, and 90000 ms gives 3.
                String timeSlot = String.valueOf(currentTime / 30000L); // 30-second window
                String paramNames = App.get().nativeGetDynamicParamNames(timeSlot);

                if (paramNames != null && !paramNames.isEmpty()) {
                    // The names arrive pipe-separated, and only a split into exactly eight parts
                    // is used. Parts 2, 3, 5 and 6 become the parameter names for app id, app
                    // mark, hash and device id, while timeToken keeps its fixed name. Any other
                    // count uses appendAppParams.
                    String[] parts = paramNames.split("\\|");
                    if (parts.length != 8) {
                        fullUrl = appendAppParams(fullUrl);
                    } else {
                        String secHash = App.get().nativeGetSecurityHash(currentTime);
                        String deviceId = Utils.getUnifiedDeviceId();
                        String timeToken = App.get().nativeGetTimeToken(currentTime);

                        fullUrl = fullUrl +
                                (fullUrl.contains("?") ? "&" : "?") +
                                parts[2] + "=" + App.getAppId() +
                                "&" + parts[3] + "=" + App.getAppMark() +
                                "&" + parts[5] + "=" + secHash +
                                "&" + parts[6] + "=" + deviceId +
                                "&timeToken=" + timeToken;
                    }
                } else {
                    fullUrl = appendAppParams(fullUrl);
                }
            } catch (Exception e) {
                fullUrl = appendAppParams(fullUrl);
            }
        }

        okhttp3.Call call = OkHttp.newCall(fullUrl, Headers.of(newHeaders));
        okhttp3.Response response = call.execute();
        String callBackBody = response.body().string();

        JsonObject result = Json.parse(callBackBody).getAsJsonObject();

        // check if result contains "data" key
        if (result.has("data")) {
            // A reply wrapped in data is unwrapped, so url and header keys are read from the inner
            // object.
            result = result.getAsJsonObject("data");
        }

        // Extract actual video URL
        String videoUrl = "";
        // If the body contains either marker phrase, videoUrl stays empty and later fails the
        // length check.
        if (!callBackBody.contains("不存在") &&
                !callBackBody.contains("已过期")) {
            videoUrl = Json.safeString(result, "url");
        }

        // Extract parse header information
        Map videoHeaders = new HashMap();

        // Only User-Agent and Referer keys, matched in any letter case, are copied, and only when
        // their values are primitives. Keys are rewritten to the standard spelling, so "referer"
        // is stored as "Referer". A failure on one key posts an error runnable and the loop
        // continues.
        for (Map.Entry<String, JsonElement> entry : result.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("User-Agent") ||
                    entry.getKey().equalsIgnoreCase("Referer")) {
                try {
                    JsonElement headerValue = result.get(entry.getKey());
                    if (headerValue != null &&
                            !headerValue.isJsonNull() &&
                            headerValue.isJsonPrimitive()) {

                        String key = entry.getKey();
                        String keyToPut = key;

                        if ("User-Agent".equalsIgnoreCase(key)) {
                            keyToPut = "User-Agent";
                        } else if ("Referer".equalsIgnoreCase(key)) {
                            keyToPut = "Referer";
                        } else if ("Cookie".equalsIgnoreCase(key)) {
                            keyToPut = "Cookie";
                        }

                        videoHeaders.put(keyToPut, headerValue.getAsString());
                    }
                } catch (Exception e) {
                    App.post(new ParseErrorRunnable(e, 2));
                }
            }
        }

        // When the reply carried no such keys, the parser's own headers are used for playback
        // instead.
        if (videoHeaders.isEmpty()) {
            videoHeaders = parser.getHeaders();
        }

        videoUrl = Utils.videoAddressDecrypt(videoUrl);
        String parserName = parser.getName();
        Map finalHeaders = videoHeaders;
        boolean success = false;

        // check video URL validity
        if (videoUrl.length() >= 40) {
            try {
                HashMap videoRequestHeaders = new HashMap(videoHeaders);
                // The session token goes only to the parse server's own host, which has it already.
                HttpUrl video = HttpUrl.parse(videoUrl);
                HttpUrl parse = HttpUrl.parse(fullUrl);
                if (video != null && parse != null && video.host().equals(parse.host())) {
                    videoRequestHeaders.put("token", HawkUser.token());
                }
                // try-with-resources closes the check response. Any exception in this block, an
                // unparsable URL included, leaves success false.
                try (okhttp3.Response videoResponse = OkHttp.newCall(
                        videoUrl, Headers.of(videoRequestHeaders)).execute()) {
                    if (videoResponse.code() == 200) {
                        success = true;
                    }
                }
            } catch (Exception e) {
                // Ignore exceptions
            }
        }

        if (success) {
            onParseSuccess(finalHeaders, videoUrl, parserName);
        } else if (isDirect) {
            onParseError();
        }
    }

    /**
     * Builds one ParseRequest from an entry: the url is the entry's url with destUrl appended, and
     * the entry's click data travels with it. The token is added to a copy of the headers, so the
     * entry's own map is not modified.
     */
    public final void postParseRequest(String callbackUrl,
            Parse parserData, String destUrl) {
        String requestName = parserData.getName();
        Map headers = parserData.getHeaders();
        String fullUrl = parserData.getUrl() + destUrl;
        String clickData = parserData.getClick();
        HashMap newHeaders = new HashMap(headers);
        newHeaders.put("token", HawkUser.token());
        App.post(new ParseRequest(this, callbackUrl, requestName,
                newHeaders, fullUrl, clickData));
    }

    /**
     * shutdownNow interrupts running tasks, and the pools and listener are then nulled, so this
     * object must not parse again afterwards. Each tracked web view is stopped before the list is
     * cleared.
     */
    public final void release() {
        if (fixedPool != null) {
            fixedPool.shutdownNow();
        }
        if (cachedPool != null) {
            cachedPool.shutdownNow();
        }
        fixedPool = null;
        cachedPool = null;
        listener = null;

        for (CustomWebView webView : (ArrayList<CustomWebView>) webViews) {
            webView.stop(false);
        }
        webViews.clear();
    }

    /**
     * Both callbacks only post runnables through App.post. BootLiveTask code 11 and
     * MultiArgRunnable code 2 select the work done there.
     */
    @Override
    public final void onParseError() {
        App.post(new BootLiveTask(this, 11));
    }

    @Override
    public final void onParseSuccess(Map headers, String url, String from) {
        App.post(new MultiArgRunnable(2, this, headers, url, from));
    }

}

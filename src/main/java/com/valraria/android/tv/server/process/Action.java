package com.valraria.android.tv.server.process;

import android.util.Log;

import com.valraria.android.tv.event.ServerEvent;

import java.util.Map;

/**
 * Handles POST /action of the local server: "do=logon" with name and text posts a LOGON
 * ServerEvent, which the open login dialog turns into a login; "do=push" with url posts PUSH and
 * "do=search" with word posts SEARCH, which the app opens on the current screen.
 */
public class Action {

    private static final String TAG = "Action";

    public static boolean isRequest(String method, String path) {
        return "POST".equals(method) && "/action".equals(path);
    }

    /**
     * Returns the reply text for the form fields.
     */
    public static String doResponse(Map<String, String> params) {
        String action = params.get("do");
        if ("logon".equals(action)) {
            String name = params.get("name");
            String text = params.get("text");
            if (name == null || name.isEmpty()) return "缺少账号";
            ServerEvent.logon(name, text == null ? "" : text);
            return "OK";
        }
        if ("push".equals(action)) {
            String url = params.get("url");
            if (url == null || url.trim().isEmpty()) return "缺少地址";
            ServerEvent.push(url.trim());
            return "OK";
        }
        if ("search".equals(action)) {
            String word = params.get("word");
            if (word == null || word.trim().isEmpty()) return "缺少关键字";
            ServerEvent.search(word.trim());
            return "OK";
        }
        return "未知操作";
    }

    public static void onFirstError(Exception e) {
        Log.e(TAG, "处理请求失败: " + e.getMessage());
    }

    public static void onSecondError(Exception e) {
        Log.e(TAG, "回复请求失败: " + e.getMessage());
    }
}

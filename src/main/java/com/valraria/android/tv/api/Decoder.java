package com.valraria.android.tv.api;

import com.github.catvod.net.OkHttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches config texts through the catvod OkHttp client (the proxy and DoH settings). A config is
 * returned as fetched (plain JSON); an "img+" spider jar is an image that carries Base64 data after
 * an eight-character marker followed by "**".
 */
public class Decoder {

    private static final Pattern MARKER = Pattern.compile("[A-Za-z0-9]{8}\\*\\*");

    /**
     * Text of a config address (getBytes).
     */
    public static String getJson(String url) throws IOException {
        return new String(getBytes(url), StandardCharsets.UTF_8).trim();
    }

    /**
     * Data of an address: http(s) is downloaded, file:// or a plain path is read from disk.
     */
    public static byte[] getBytes(String url) throws IOException {
        if (url.startsWith("http")) return fetch(url);
        return Files.readAllBytes(new File(url.startsWith("file://") ? url.substring(7) : url).toPath());
    }

    /**
     * The image's bytes as ISO-8859-1 text, one char per byte, so the ASCII data in it can be found.
     */
    public static String fetchImage(String url) throws IOException {
        return new String(fetch(url), StandardCharsets.ISO_8859_1);
    }

    /**
     * The Base64 text after the marker, or "" when there is no marker.
     */
    public static String extractData(String data) {
        Matcher matcher = MARKER.matcher(data);
        return matcher.find() ? data.substring(matcher.end()).trim() : "";
    }

    private static byte[] fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = OkHttp.client().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code() + ": " + url);
            return response.body().bytes();
        }
    }
}

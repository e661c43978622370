package com.valraria.android.tv.server;

import android.util.Log;

import com.valraria.android.tv.server.process.Action;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's small HTTP server on the local network. A phone that opens getAddress(tab) gets a
 * form (login for tab 5, push and search otherwise); its POST to /action is handed to Action.
 */
public class Server {

    private static final String TAG = "Server";
    private static final int PORT_FIRST = 9978;
    private static final int PORT_LAST = 9998;

    private ServerSocket socket;
    private int port;

    private static class Loader {
        static volatile Server INSTANCE = new Server();
    }

    public static Server get() {
        return Loader.INSTANCE;
    }

    public synchronized void start() {
        if (socket != null) return;
        for (int p = PORT_FIRST; p <= PORT_LAST; p++) {
            try {
                socket = new ServerSocket(p);
                port = p;
                break;
            } catch (IOException ignored) {
            }
        }
        if (socket == null) {
            Log.e(TAG, "本地服务启动失败：没有可用端口");
            return;
        }
        ServerSocket server = socket;
        Thread thread = new Thread(() -> accept(server), "LocalServer");
        thread.setDaemon(true);
        thread.start();
        Log.d(TAG, "本地服务已启动: " + port);
    }

    public synchronized void stop() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }

    /**
     * Address of the page for the given tab, on this device's LAN address; starts the server if
     * needed.
     */
    public String getAddress(int tab) {
        start();
        return "http://" + getIp() + ":" + port + "/?tab=" + tab;
    }

    private static String getIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    private void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread worker = new Thread(() -> serve(server, client), "LocalServerClient");
                worker.setDaemon(true);
                worker.start();
            } catch (Exception e) {
                if (!server.isClosed()) Log.e(TAG, "处理请求失败: " + e.getMessage());
            }
        }
    }

    private void serve(ServerSocket server, Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(15000);
            handle(c);
        } catch (Exception e) {
            if (!server.isClosed()) Log.e(TAG, "处理请求失败: " + e.getMessage());
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String line = reader.readLine();
        if (line == null) return;
        String[] request = line.split(" ");
        String method = request[0];
        String target = request.length > 1 ? request[1] : "/";
        int length = 0;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        char[] body = new char[length];
        int read = 0;
        while (read < length) {
            int n = reader.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        String reply;
        String type;
        if (Action.isRequest(method, path)) {
            reply = Action.doResponse(parse(new String(body, 0, read)));
            type = "text/plain";
        } else if ("GET".equals(method) && "/".equals(path)) {
            reply = page(target.contains("tab=5"));
            type = "text/html";
        } else {
            write(client.getOutputStream(), "404 Not Found", "text/plain", "Not Found");
            return;
        }
        write(client.getOutputStream(), "200 OK", type, reply);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            try {
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return params;
    }

    /** The login form for the login tab (5), else the push and search forms. */
    private static String page(boolean login) {
        if (!login) return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>推送到电视</title></head><body><h3>推送到电视</h3>"
                + "<form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"push\">"
                + "<p><input name=\"url\" placeholder=\"播放地址\"></p><p><button type=\"submit\">推送</button></p></form>"
                + "<form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"search\">"
                + "<p><input name=\"word\" placeholder=\"片名\"></p><p><button type=\"submit\">搜索</button></p></form></body></html>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>电视登录</title></head><body><h3>登录电视</h3>"
                + "<form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"logon\">"
                + "<p><input name=\"name\" placeholder=\"账号\"></p><p><input name=\"text\" type=\"password\" placeholder=\"密码\"></p>"
                + "<p><button type=\"submit\">登录</button></p></form></body></html>";
    }

    private static void write(OutputStream os, String status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "; charset=utf-8\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        os.write(head.getBytes(StandardCharsets.UTF_8));
        os.write(bytes);
        os.flush();
    }
}

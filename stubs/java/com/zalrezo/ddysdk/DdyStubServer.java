/** Stand-in for the cloud-device (DDY) SDK: its transport, one HTTP request per SDK call to the backend stand-in. */
package com.zalrezo.ddysdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cloud-device (DDY) SDK's transport: every SDK call is one HTTP request to
 * {@link #HOST} (the backend stand-in); answers come back on the main thread.
 */
public final class DdyStubServer {
    /** The SDK's service host; stubs/server/hosts points it at this machine. */
    public static final String HOST = "http://sdk.cloudphone.example";

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface BytesCallback {
        void onResult(byte[] body, String error);
    }

    public interface JsonCallback {
        /** data is the envelope's "data" value (may be null) when code is 0, error otherwise. */
        void onResult(Object data, String error);
    }

    private DdyStubServer() {
    }

    public static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return map;
    }

    /** GET with a query; the raw body goes to the callback. */
    public static void get(String path, Map<String, Object> query, BytesCallback callback) {
        POOL.execute(() -> {
            byte[] body = null;
            String error = null;
            try {
                body = request("GET", HOST + path + "?" + encode(query), null);
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final byte[] b = body;
            final String err = error;
            if (callback != null) {
                MAIN.post(() -> callback.onResult(b, err));
            }
        });
    }

    /** POST of a form; the answer is read as {"code":0,"msg":"","data":...}. */
    public static void post(String path, Map<String, Object> form, JsonCallback callback) {
        POOL.execute(() -> {
            Object data = null;
            String error = null;
            try {
                byte[] body = request("POST", HOST + path, encode(form));
                JSONObject json = new JSONObject(new String(body, "UTF-8"));
                if (json.optInt("code", -1) == 0) {
                    data = json.opt("data");
                    if (data == JSONObject.NULL) {
                        data = null;
                    }
                } else {
                    error = json.optString("msg", "error");
                }
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final Object d = data;
            final String err = error;
            if (callback != null) {
                MAIN.post(() -> callback.onResult(d, err));
            }
        });
    }

    private static String encode(Map<String, Object> map) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static byte[] request(String method, String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod(method);
        if (form != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(form.getBytes("UTF-8"));
            }
        }
        int code = conn.getResponseCode();
        if (code != 200) {
            conn.disconnect();
            throw new java.io.IOException("HTTP " + code);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}

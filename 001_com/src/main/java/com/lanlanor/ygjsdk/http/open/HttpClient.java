package com.lanlanor.ygjsdk.http.open;

import android.os.Handler;
import android.os.Looper;

import com.lanlanor.ygjsdk.http.base.CgHttpError;
import com.lanlanor.ygjsdk.http.base.CgRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列: requests run on a worker thread; answers are delivered on the main thread.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void addRequest(CgRequest<?> request) {
        executor.execute(() -> {
            String body = null;
            CgHttpError error = null;
            try {
                body = send(request);
            } catch (Exception e) {
                error = new CgHttpError(-1, e.getMessage());
            }
            final String b = body;
            final CgHttpError err = error;
            main.post(() -> request.deliver(b, err));
        });
    }

    private static String send(CgRequest<?> request) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : request.params().entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        boolean post = request.getMethod() == CgRequest.HttpMethod.POST;
        String url = post || form.length() == 0 ? request.getUrl() : request.getUrl() + "?" + form;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod(post ? "POST" : "GET");
        try {
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}

/** Stand-in for xUtils 2 HttpUtils: sends a request on a background thread with HttpURLConnection and hands the body text to the callback on the main thread. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int timeout = 15000;

    public HttpUtils() {
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<>();
        if (callBack != null) {
            callBack.onStart();
        }
        handler.setFuture(EXECUTOR.submit(() -> {
            try {
                final ResponseInfo<T> info = execute(method, url, params);
                deliver(handler, callBack, () -> callBack.onSuccess(info));
            } catch (final HttpException e) {
                deliver(handler, callBack, () -> callBack.onFailure(e, e.getMessage()));
            } catch (final Exception e) {
                final HttpException he = new HttpException(e);
                deliver(handler, callBack, () -> callBack.onFailure(he, e.getMessage()));
            }
        }));
        return handler;
    }

    private static void deliver(HttpHandler<?> handler, RequestCallBack<?> callBack, Runnable action) {
        if (callBack == null) {
            return;
        }
        MAIN.post(() -> {
            if (handler.isCancelled()) {
                callBack.onCancelled();
            } else {
                action.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> ResponseInfo<T> execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        String query = params == null ? "" : encode(params.getQueryStringParams());
        String target = url;
        if (!query.isEmpty()) {
            target += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            String body = params == null ? "" : encode(params.getBodyParams());
            if (method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                text = buf.toString("UTF-8");
            }
            return new ResponseInfo<>(code, (T) text);
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(List<String[]> pairs) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String[] p : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
        }
        return sb.toString();
    }
}

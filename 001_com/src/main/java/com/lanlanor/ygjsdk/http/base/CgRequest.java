package com.lanlanor.ygjsdk.http.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个请求: url, method, the form from getParams, and the listener that parses and gets the answer
 * (on the main thread). A null listener sends and ignores the answer.
 */
public class CgRequest<T> {
    public enum HttpMethod {
        GET, POST
    }

    public interface RequestListener<T> {
        /** null when the text cannot be read */
        T analisisJson(String json);

        void onSuccess(T t);

        void onError(CgHttpError cgHttpError);
    }

    private final String url;
    private final HttpMethod method;
    private final RequestListener<T> listener;

    public CgRequest(String url, HttpMethod method, RequestListener<T> listener) {
        this.url = url;
        this.method = method;
        this.listener = listener;
    }

    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> params() {
        return getParams();
    }

    /** Called on the main thread with the answer's text, or null and the error. */
    public void deliver(String body, CgHttpError error) {
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onError(error);
            return;
        }
        T result = listener.analisisJson(body);
        if (result == null) {
            listener.onError(new CgHttpError(-1, "数据解析失败"));
        } else {
            listener.onSuccess(result);
        }
    }
}

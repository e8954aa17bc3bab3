/*
 * Wraps the shared OkHttpClientMethod singleton so that a subclass receives each reply as an
 * already parsed object. Each send method builds a header map and starts an asynchronous call. On
 * success the body is decoded to a string and passed through the supplied IAnalysisJson before the
 * abstract onResponse is called. Transport failures, and exceptions thrown while the call is being
 * built, both go to onErrorResponse. Both callbacks run on the Android main thread, because
 * OkHttpClientMethod relays them there.
 */
package com.zennovik.yunserversdk.net.httplib.utils;

import okhttp3.Call;
import com.zennovik.yunserversdk.net.httplib.utils.inf.IAnalysisJson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class OkHttpClientHelper {
    private String TAG = OkHttpClientHelper.class.getSimpleName();

    public OkHttpClientHelper() {
    }

    public void sendGetRequest(String requestKey, String url, final IAnalysisJson analysisJson, final int type) {

        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            OkHttpClientMethod.getInstance().getAsyncMethod(url, null, headers, new OkHttpClientMethod.Callback2() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // This runs on the main thread. It covers connection and timeout errors and
                    // failures while reading the body.
                    onErrorResponse(e);

                }

                @Override
                public void onResponse(Call call, byte[] body) {
                    // new String(body) uses the platform default charset. Whatever getData
                    // returns, null included, is forwarded unchanged. Any HTTP status reaches this
                    // branch, so error pages are parsed too.
                    Object data = analysisJson.getData(new String(body));
                    OkHttpClientHelper.this.onResponse(data);

                }
            });
        } catch (Exception e) {
            // This only catches errors raised while the request is built and enqueued, such as an
            // invalid URL. Exceptions from the asynchronous callbacks happen later and are not
            // caught here.
            onErrorResponse(e);
        }
    }

    public void sendPostRequest(String requestKey, String url, Map<String, String> postData, final IAnalysisJson analysisJson, final int type) {
        try {
            Map<String, String> headers = new HashMap<>();

            headers.put("Content-Type", "application/json");

            OkHttpClientMethod.getInstance().postAsyncMethod(url, null, postData, headers, new OkHttpClientMethod.Callback2() {

                @Override
                public void onFailure(Call call, IOException e) {
                    onErrorResponse(e);
                }

                @Override
                public void onResponse(Call call, byte[] body) {

                    Object data = analysisJson.getData(new String(body));
                    OkHttpClientHelper.this.onResponse(data);
                }
            });
        } catch (Exception e) {
            onErrorResponse(e);
        }
    }

    public void uploadResourcePost(String requestKey, final String url, final String path, Map<String, String> param, final IAnalysisJson analysisJson, final int type) {
        // This writes into the caller's map. The "img" key is what makes setPostBody build a
        // multipart body with the file at path attached. A null param throws here, outside the
        // try, so the exception reaches the caller rather than onErrorResponse.
        param.put("img", path);
        try {
            // No Content-Type is set, so the multipart body supplies its own type and boundary.
            Map<String, String> headers = new HashMap<>();
            OkHttpClientMethod.getInstance().postAsyncMethod(url, null, param, headers, new OkHttpClientMethod.Callback2() {

                @Override
                public void onFailure(Call call, IOException e) {
                    onErrorResponse(e);
                }

                @Override
                public void onResponse(Call call, byte[] body) {
                    Object data = analysisJson.getData(new String(body));
                    OkHttpClientHelper.this.onResponse(data);
                }
            });
        } catch (Exception e) {
            onErrorResponse(e);
        }
    }

    /**
     * This receives the parsed result of any of the three request methods, on the main thread.
     */
    public abstract void onResponse(Object resp);

    /**
     * This receives either an IOException from the transport or an exception thrown while the
     * request was being set up.
     */
    public abstract void onErrorResponse(Exception error);

    public boolean isDisposed() {
        return true;
    }

    public void dispose() {
    }
}

/*
 * Provides one process-wide OkHttp client that sends GET and POST requests asynchronously and
 * delivers the results on the Android main thread. getInstance lazily creates the single instance,
 * whose client has 30-second read, connect and write timeouts. getAsyncMethod and postAsyncMethod
 * build the URL query with setUrlParams and the headers with setHeaders. For POST they also build
 * a body with setPostBody, then enqueue the call. Each call gets its own CallbackToMainThread,
 * which reads the whole response body on OkHttp's worker thread, stores it with the call or the
 * error, and posts a Runnable to the main looper that invokes the caller's Callback2.
 */
package com.zennovik.yunserversdk.net.httplib.utils;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OkHttpClientMethod {
    private OkHttpClientMethod() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    /**
     * 定义一个接口
     */
    public interface Callback2 {
        /**
         * 请求失败调用该方法
         *
         * @param call
         * @param e
         */
        void onFailure(Call call, IOException e);

        /**
         * 请求成功调用该方法
         *
         * @param call
         * @param response 该属性相应response.body();
         * @throws IOException
         */
        void onResponse(Call call, byte[] response) throws IOException;
    }

    /**
     * 将回调转到主线程的回调
     */
    public class CallbackToMainThread implements Callback {

        /**
         * These fields hold the state of one request. A new CallbackToMainThread is created per
         * enqueue, so they are never shared between calls. The worker thread writes them before
         * posting, and the main-thread Runnables read them.
         */
        private Callback2 mCallback = null;
        private Call mCall = null;
        private IOException mIOException = null;
        private byte[] mBody = null;

        /**
         * 主线程的callback
         *
         * @param callback
         */
        public CallbackToMainThread(Callback2 callback) {
            mCallback = callback;
        }

        @Override
        public void onFailure(final Call call, final IOException e) {
            mCall = call;
            mIOException = e;
            // The Handler is bound to the main looper, so the Runnable runs on the UI thread
            // whichever worker thread called this method.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnableFailureUI);
        }

        /**
         * 该方法不是运行在主线程中
         *
         * @param call
         * @param response
         */
        @Override
        public void onResponse(final Call call, final Response response) {
            mCall = call;
            try {
                // bytes() reads the entire body into memory. The response code is not examined, so
                // any status counts as success here. Only an IOException while reading goes to the
                // failure path.
                mBody = response.body().bytes();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(runnableSuccessUI);
            } catch (IOException e) {
                mIOException = e;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(runnableFailureUI);
            }
        }

        /**
         * These Runnables are fields that read mCall, mIOException and mBody when they run, so the
         * values must be assigned before post is called.
         */
        Runnable runnableFailureUI = new Runnable() {
            @Override
            public void run() {
                mCallback.onFailure(mCall, mIOException);
            }
        };
        Runnable runnableSuccessUI = new Runnable() {
            @Override
            public void run() {
                // Callback2.onResponse may throw IOException. It is rerouted to onFailure on the
                // same main-thread pass, so the caller sees exactly one outcome.
                try {
                    mCallback.onResponse(mCall, mBody);
                } catch (IOException e) {
                    mCallback.onFailure(mCall, e);
                }
            }
        };
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile OkHttpClientMethod mInstance = null;
    private OkHttpClient mOkHttpClient = null;

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating a client.
     */
    public static OkHttpClientMethod getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientMethod.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientMethod();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null map yields an empty Headers, so no headers are sent. add keeps duplicates rather than
     * replacing them, but map keys are unique anyway.
     */
    private Headers setHeaders(Map<String, String> headers) {
        Headers.Builder headerBulider = new Headers.Builder();
        if (headers != null) {
            Set<String> keys = headers.keySet();
            Iterator<String> iterator = keys.iterator();
            String key = "";
            while (iterator.hasNext()) {
                key = iterator.next();
                headerBulider.add(key, headers.get(key));

            }
        }
        Headers headersbuild = headerBulider.build();
        return headersbuild;
    }

    /**
     * Example: {a=1, b=2} gives "?a=1&b=2", in the map's iteration order. Keys and values are
     * appended as-is, without URL encoding. A null or empty map gives "", so the URL is left
     * unchanged.
     */
    private String setUrlParams(Map<String, String> params) {
        StringBuffer urlParams = new StringBuffer();
        if (params == null) {
            return urlParams.toString();
        }
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        String key = "";
        int index = 0;
        while (iterator.hasNext()) {
            key = iterator.next();
            if (index == 0) {
                urlParams.append("?");
            } else {
                urlParams.append("&");
            }
            urlParams.append(key);
            urlParams.append("=");
            urlParams.append(params.get(key));
            index += 1;
        }
        return urlParams.toString();
    }

    /**
     * 参数中含有字段为img，则使用MultipartBody提交
     *
     * @param params 请求所携带的参数
     * @return
     */
    private RequestBody setPostBody(Map<String, String> params) {
        RequestBody body;
        //本地图片提交，则使用MultipartBody
        if (params != null && params.containsKey("img")) {
            MultipartBody.Builder buidler = new MultipartBody.Builder();
            //这一个typ一定要在formDataPart之前设置MultipartBody
            buidler.setType(MediaType.parse("multipart/form-data; charset=utf-8"));
            if (params != null) {
                Set<String> keys = params.keySet();
                Iterator<String> iterator = keys.iterator();
                String key = "";
                while (iterator.hasNext()) {
                    key = iterator.next();
                    // "img" is skipped here so that it is added below as a file part instead of a
                    // plain text field.
                    if (key.equals("img")) {
                        continue;
                    }
                    buidler.addFormDataPart(key, params.get(key));

                }
                //添加MultipartBody对象
                String picPath = params.get("img");
                File imgFile = new File(picPath);
                RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), imgFile);
                // The part's filename is the text after the last '/'. For example,
                // "/sdcard/pics/a.jpg" gives "a.jpg". With no '/', lastIndexOf returns -1, so the
                // index becomes 0 and the whole path is used.
                buidler.addFormDataPart("img", picPath.substring(picPath.lastIndexOf('/') + 1), imgBody);
            }
            body = buidler.build();
        } else {
            // FormBody URL-encodes names and values and uses the application/x-www-form-urlencoded
            // content type. A null map produces an empty form.
            FormBody.Builder buidler = new FormBody.Builder();
            if (params != null) {
                Set<String> keys = params.keySet();
                Iterator<String> iterator = keys.iterator();
                String key = "";
                while (iterator.hasNext()) {
                    key = iterator.next();
                    buidler.add(key, params.get(key));
                }
            }
            //构造RequestBody的子类FormBody
            body = buidler.build();
        }
        return body;
    }

    public void getAsyncMethod(String url, Map<String, String> params, Map<String, String> headers, Callback2 callback2) {
        //构造Request.Builder对象
        Request.Builder builder = new Request.Builder();
        // The query from setUrlParams is appended to url by plain string concatenation. With a
        // null params map the URL is used exactly as given.
        Request request = builder
                .url(url + setUrlParams(params))
                .headers(setHeaders(headers))
                .get()
                .build();

        //将Request封装为Call
        Call call = mOkHttpClient.newCall(request);
        try {
            //调用Call的enque方法，将请求放到任务队列中，会自动放到子线程中执行
            call.enqueue(new CallbackToMainThread(callback2));
        } catch (Exception e) {
            // If enqueue throws, the error is only printed and callback2 is never invoked.
            e.printStackTrace();
        }
    }

    public void postAsyncMethod(String url, Map<String, String> params, Map<String, String> formDataMap, Map<String, String> headers, Callback2 callback2) {

        Request.Builder builder = new Request.Builder();
        Request request = builder
                .url(url + setUrlParams(params))
                .headers(setHeaders(headers))
                .post(setPostBody(formDataMap))
                .build();

        Call call = mOkHttpClient.newCall(request);
        try {
            //调用Call的enque方法，将请求放到任务队列中，会自动放到子线程中执行
            call.enqueue(new CallbackToMainThread(callback2));//利用上面的回调
        } catch (Exception e) {
            // As in getAsyncMethod, a failure to enqueue is only printed, and the caller gets no
            // callback.
            e.printStackTrace();
        }
    }
}

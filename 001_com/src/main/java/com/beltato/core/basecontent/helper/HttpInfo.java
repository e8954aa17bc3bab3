/*
 * Bundles one xUtils HttpUtils client, a string callback fixed at construction, and the
 * HttpHandler of a request once it is set, so a manager can later reach and cancel that request.
 */
package com.beltato.core.basecontent.helper;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class HttpInfo {
    /**
     * Null until setmHttpHandler is called; HttpManager.close skips entries whose handler is still
     * null.
     */
    private HttpHandler<?> mHttpHandler;
    private HttpUtils mHttpUtils = new HttpUtils();
    private RequestCallBack<String> mRequestCallBack;

    public HttpInfo(RequestCallBack<String> callBack){
        mRequestCallBack =callBack;
    }

    public HttpHandler<?> getmHttpHandler() {
        return mHttpHandler;
    }

    public void setmHttpHandler(HttpHandler<?> mHttpHandler) {
        this.mHttpHandler = mHttpHandler;
    }

    public HttpUtils getmHttpUtils() {
        return mHttpUtils;
    }

    public RequestCallBack<String> getmRequestCallBack() {
        return mRequestCallBack;
    }
}

package com.zalrezo.gundam.utils.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.utils.KeyValue;
import com.zalrezo.util.MD5Util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个请求的发送和回调: 返回内容在后台线程由 IAnalysisJson 解析, 结果在主线程交给
 * IUIDataListener; 网络错误、非 2xx 状态和解析异常都走 uiDataError
 */
public class ActivityHttpHelper {

    private static RequestQueue sQueue;

    private final IUIDataListener mListener;
    private final IAnalysisJson mAnalysisJson;
    private Request<?> mRequest;
    /**
     * 最近一次 getA 取的密钥序号, 随签名一起作为参数 R 发送
     */
    public int R;

    public ActivityHttpHelper(IUIDataListener listener, IAnalysisJson analysisJson) {
        this.mListener = listener;
        this.mAnalysisJson = analysisJson;
    }

    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(BaseApplication.getInstance());
        }
        return sQueue;
    }

    public void sendGetRequest(Object tag, String url) {
        sendGetRequest(tag, url, DefaultRetryPolicy.DEFAULT_TIMEOUT_MS);
    }

    public void sendGetRequest(Object tag, String url, int timeOut) {
        send(new AnalysisRequest(Request.Method.GET, url, null), tag, timeOut);
    }

    public void sendPostRequest(Object tag, String url, Map<String, String> params, int timeOut) {
        send(new AnalysisRequest(Request.Method.POST, url, params), tag, timeOut);
    }

    /**
     * 参数为 name=value&name=value 形式的串
     */
    public void sendPostRequest(Object tag, String url, String params, int timeOut) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            for (String pair : params.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        sendPostRequest(tag, url, map, timeOut);
    }

    private void send(AnalysisRequest request, Object tag, int timeOut) {
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1f));
        request.setTag(tag == null ? this : tag);
        mRequest = request;
        queue().add(request);
    }

    /**
     * 请求签名: 取随机序号 R, 把地址参数连同 R=序号 按 name=value 排序后依次拼接各值,
     * 再接上 KeyValue.keys[R] 取 MD5
     */
    public String getA(String url) {
        R = KeyValue.getRandomInt();
        int index = url.indexOf('?');
        String query = index >= 0 ? url.substring(index + 1) : url;
        query += (query.length() > 0 ? "&" : "") + "R=" + R;
        List<String> pairs = new ArrayList<String>(Arrays.asList(query.split("&")));
        Collections.sort(pairs);
        StringBuilder values = new StringBuilder();
        for (String pair : pairs) {
            String[] nameValue = pair.split("=");
            if (nameValue.length == 2) {
                values.append(nameValue[1]);
            }
        }
        return MD5Util.MD5(values + KeyValue.keys[R]);
    }

    /**
     * 取消本对象最近发出的请求
     */
    public void stopRequest() {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
    }

    /**
     * 取消以 tag 发出的所有请求
     */
    public void stopRequest(Object tag) {
        if (tag != null) {
            queue().cancelAll(tag);
        }
        mRequest = null;
    }

    private class AnalysisRequest extends Request<Object> {

        private final Map<String, String> mParams;

        AnalysisRequest(int method, String url, Map<String, String> params) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mListener != null) {
                        mListener.uiDataError(error);
                    }
                }
            });
            this.mParams = params;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return mParams != null ? mParams : new HashMap<String, String>();
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
                String content = new String(response.data, Charset.forName(charset));
                Object data = mAnalysisJson != null ? mAnalysisJson.getData(content) : content;
                return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object response) {
            if (mListener != null) {
                mListener.uiDataSuccess(response);
            }
        }
    }
}

package com.zennovik.yunserversdk.net.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennovik.yunserversdk.net.httplib.utils.inf.IAnalysisJson;
import com.zennovik.yunserversdk.net.httplib.utils.inf.IUIDataListener;

import java.util.Map;

/**
 * 一个接口的请求: parses the answer into the given type and hands it to the UI listener.
 */
public class ActivityHttpHelper extends OkHttpClientHelper implements IAnalysisJson {
    private final TypeToken<?> typeToken;
    private IUIDataListener uiDataListener;

    public ActivityHttpHelper(TypeToken<?> typeToken) {
        this.typeToken = typeToken;
    }

    public void UpdateUIDataListener(IUIDataListener listener) {
        this.uiDataListener = listener;
    }

    public void sendPostRequest(String url, Map<String, String> postData, int timeout) {
        sendPostRequest(url, url, postData, this, 0);
    }

    @Override
    public Object getData(String json) {
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onResponse(Object resp) {
        if (uiDataListener == null) {
            return;
        }
        if (resp == null) {
            uiDataListener.onErrorHappened(-1, "数据解析失败");
        } else {
            uiDataListener.onDataChanged(resp);
        }
    }

    @Override
    public void onErrorResponse(Exception error) {
        if (uiDataListener != null) {
            uiDataListener.onErrorHappened(-1, error.getMessage());
        }
    }
}

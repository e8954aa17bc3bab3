package com.zennovik.yunserversdk.net.httplib.utils.inf;

/**
 * 请求结果回调 (主线程)
 */
public interface IUIDataListener {
    void onDataChanged(Object data);

    void onErrorHappened(int errorCode, String errorMessage);
}

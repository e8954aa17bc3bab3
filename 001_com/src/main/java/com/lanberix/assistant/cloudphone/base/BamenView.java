package com.lanberix.assistant.cloudphone.base;

/**
 * 云手机 MVP 的 View 基础接口
 */
public interface BamenView {
    void onError(Throwable throwable);

    void showLoading();

    void hideLoading();
}

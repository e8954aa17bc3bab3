package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 页面关闭回调
 */
public interface YgjDissmissCallback {
    void dissmiss();
}

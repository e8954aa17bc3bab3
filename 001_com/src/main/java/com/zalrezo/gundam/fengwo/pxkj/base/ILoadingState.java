package com.zalrezo.gundam.fengwo.pxkj.base;

/**
 * 加载状态: 加载中, 成功, 空, 出错
 */
public interface ILoadingState {
    void showLoading();

    void showSuccess();

    void showEmpty();

    void showErr();
}

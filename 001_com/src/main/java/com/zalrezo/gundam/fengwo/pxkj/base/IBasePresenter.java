package com.zalrezo.gundam.fengwo.pxkj.base;

/**
 * Presenter 的开始和销毁
 */
public interface IBasePresenter {
    void start();

    void destory();
}

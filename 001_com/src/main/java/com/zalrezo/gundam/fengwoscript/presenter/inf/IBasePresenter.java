package com.zalrezo.gundam.fengwoscript.presenter.inf;

/**
 * Presenter 注册和注销事件监听
 */
public interface IBasePresenter {
    void register();

    void unregister();
}

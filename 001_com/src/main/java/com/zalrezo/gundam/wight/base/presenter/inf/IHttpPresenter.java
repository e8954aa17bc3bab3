package com.zalrezo.gundam.wight.base.presenter.inf;

/**
 * 列表页的数据请求: 加载与下拉刷新
 */
public interface IHttpPresenter {

    void load();

    void refreshLoad();
}

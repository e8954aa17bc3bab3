package com.zalrezo.gundam.vip.model.inf;

/**
 * Model: 可取消请求
 */
public interface IModel {
    void stopRequest();
}

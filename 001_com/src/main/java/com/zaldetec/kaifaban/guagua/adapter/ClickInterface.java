package com.zaldetec.kaifaban.guagua.adapter;

/**
 * 列表项按钮的点击回调
 */
public interface ClickInterface<T> {
    void onClick(T bean);
}

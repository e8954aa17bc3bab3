package com.drasalia.basecommonlib.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * MVP View 基础接口
 */
public interface BamenView {
    /**
     * 绑定生命周期，页面销毁时自动取消订阅
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void onError(Throwable e);

    void showLoading();

    void hideLoading();
}

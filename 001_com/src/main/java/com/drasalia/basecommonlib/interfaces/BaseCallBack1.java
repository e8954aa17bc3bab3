package com.drasalia.basecommonlib.interfaces;

/**
 * 单结果回调
 */
public interface BaseCallBack1<T> {
    void ok(T t);
}

package com.drasalia.basecommonlib.interfaces;

/**
 * 成功/失败回调
 */
public interface BaseCallBack2<T> {
    void ok(T t);

    void fail(String msg);
}

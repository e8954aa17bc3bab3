package com.zennovik.yunserversdk.utils;

/**
 * 回调约定
 */
public interface Contract {
    interface Callback<T> {
        void onSuccess(T t);

        void onFail(int error_code, String error_msg);
    }
}

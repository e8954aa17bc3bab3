package com.lanlanor.ygjsdk;

import com.lanlanor.ygjsdk.http.base.CgHttpError;

/**
 * 云挂机 SDK 的回调
 */
public interface ISdkCallback {
    /** One request to the service: its answer, or the error. */
    interface IRequest<T> {
        void onSuccess(T t);

        void onError(CgHttpError error);
    }
}

package com.zalrezo.ddysdk.ddyobs;

/** Stand-in for the cloud-device (DDY) SDK: result of a cloud-storage (OBS) call. */
public interface IResultCall {
    void onSuccess(String s);

    void onFail(int code, String msg);
}

/** Stand-in for the cloud-device (DDY) SDK: result of a cloud-storage (OBS) call. */
package com.zalrezo.ddysdk.ddyobs;

public interface IResultCall {
    void onSuccess(String s);

    void onFail(int code, String msg);
}

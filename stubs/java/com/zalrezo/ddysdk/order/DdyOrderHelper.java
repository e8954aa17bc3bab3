/** Stand-in for the cloud-device (DDY) SDK: account calls, sent to the backend stand-in. */
package com.zalrezo.ddysdk.order;

import com.zalrezo.ddysdk.DdyStubServer;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

public class DdyOrderHelper {
    private static final DdyOrderHelper INSTANCE = new DdyOrderHelper();

    public static DdyOrderHelper getInstance() {
        return INSTANCE;
    }

    /** Logs the app user into the SDK; success hands on the SDK token. */
    public void requestSDKLogin(String userId, DdyOrderContract.Callback callback) {
        DdyStubServer.post("/ddy/user/sdk-login", DdyStubServer.params("userId", userId), (data, error) -> answer(callback, data, error));
    }

    static void answer(DdyOrderContract.Callback callback, Object data, String error) {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(data == null ? "" : data);
        } else {
            callback.onFail(error.startsWith("HTTP") || error.contains("connect") ? DdyOrderErrorConstants.ORDER_NETWORK_ERROR
                    : DdyOrderErrorConstants.ORDER_SERVER_ERROR, error);
        }
    }
}

/** Stand-in for the cloud-device (DDY) SDK: order repair / replacement calls, sent to the backend stand-in. */
package com.zalrezo.ddysdk.order;

import com.zalrezo.ddysdk.DdyStubServer;

public class DdyOrderSaveHelper {
    private static final DdyOrderSaveHelper INSTANCE = new DdyOrderSaveHelper();

    public static DdyOrderSaveHelper getInstance() {
        return INSTANCE;
    }

    public void requestAttemptRepair(long orderId, String ucid, String appKey, String sign, DdyOrderContract.Callback callback) {
        send("/ddy/order/attempt-repair", orderId, ucid, callback);
    }

    public void requestRetryDataRecovery(long orderId, String ucid, String appKey, String sign, DdyOrderContract.Callback callback) {
        send("/ddy/order/retry-data-recovery", orderId, ucid, callback);
    }

    public void requestManualOrderReplace(long orderId, String ucid, String appKey, String sign, DdyOrderContract.Callback callback) {
        send("/ddy/order/manual-replace", orderId, ucid, callback);
    }

    public void requestOrderReplace(long orderId, String ucid, String appKey, String sign, DdyOrderContract.Callback callback) {
        send("/ddy/order/replace", orderId, ucid, callback);
    }

    private void send(String path, long orderId, String ucid, DdyOrderContract.Callback callback) {
        DdyStubServer.post(path, DdyStubServer.params("orderId", orderId, "ucid", ucid),
                (data, error) -> DdyOrderHelper.answer(callback, data, error));
    }
}

/** Stand-in for the cloud-device (DDY) SDK: commands to one device, sent to the backend stand-in. */
package com.zalrezo.ddysdk.device.command;

import com.zalrezo.ddysdk.DdyStubServer;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

public class DdyDeviceCommandHelper {
    private static final DdyDeviceCommandHelper INSTANCE = new DdyDeviceCommandHelper();

    public static DdyDeviceCommandHelper getInstance() {
        return INSTANCE;
    }

    /** Asks for a screenshot of the device, scaled to width x height; the image bytes come back. */
    public void screencap(DdyOrderInfo orderInfo, int width, int height, DdyDeviceCommandContract.ScreenCap.IView view) {
        long orderId = orderInfo == null ? 0 : orderInfo.OrderId;
        DdyStubServer.get("/ddy/device/screencap.png", DdyStubServer.params("orderId", orderId, "width", width, "height", height),
                (body, error) -> {
                    if (view == null) {
                        return;
                    }
                    if (error == null) {
                        view.updateScreenCap(orderId, body);
                    } else {
                        view.updateScreenCapFailure(orderId, DdyDeviceErrorConstants.DEVICE_NETWORK_ERROR, error);
                    }
                });
    }

    /** Puts text on the device's clipboard. */
    public void setClipBoard(DdyOrderInfo orderInfo, String content, DdyDeviceCommandContract.Callback<Integer> callback) {
        DdyStubServer.post("/ddy/device/clipboard", DdyStubServer.params("orderId", orderInfo == null ? 0 : orderInfo.OrderId, "content", content),
                (data, error) -> {
                    if (callback == null) {
                        return;
                    }
                    if (error == null) {
                        callback.success(data instanceof Number ? ((Number) data).intValue() : 0);
                    } else {
                        callback.failuer(DdyDeviceErrorConstants.DEVICE_SERVER_ERROR, error);
                    }
                });
    }
}

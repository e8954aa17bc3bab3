/** Stand-in for the cloud-device (DDY) SDK: callbacks of device commands. */
package com.zalrezo.ddysdk.device.command;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

public interface DdyDeviceCommandContract {
    interface Callback<T> {
        void success(T t);

        void failuer(DdyDeviceErrorConstants errorConstants, String msg);
    }

    interface ScreenCap {
        interface IView {
            void updateScreenCap(long orderId, byte[] content);

            void updateScreenCapFailure(long orderId, DdyDeviceErrorConstants errorConstants, String msg);
        }
    }
}

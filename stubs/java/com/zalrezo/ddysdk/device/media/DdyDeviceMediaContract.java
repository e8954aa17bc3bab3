/** Stand-in for the cloud-device (DDY) SDK: callbacks of the video stream. */
package com.zalrezo.ddysdk.device.media;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

public interface DdyDeviceMediaContract {
    interface Callback {
        void success(Object o);

        void failuer(DdyDeviceErrorConstants errorConstants, String msg);
    }
}

package com.zalrezo.ddysdk.device.media;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

/** Stand-in for the cloud-device (DDY) SDK: callbacks of the video stream. */
public interface DdyDeviceMediaContract {
    interface Callback {
        void success(Object o);

        void failuer(DdyDeviceErrorConstants errorConstants, String msg);
    }
}

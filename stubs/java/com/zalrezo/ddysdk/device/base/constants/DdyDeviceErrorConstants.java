/** Stand-in for the cloud-device (DDY) SDK: error kinds of device calls. */
package com.zalrezo.ddysdk.device.base.constants;

public enum DdyDeviceErrorConstants {
    DEVICE_NETWORK_ERROR,
    DEVICE_SERVER_ERROR
}

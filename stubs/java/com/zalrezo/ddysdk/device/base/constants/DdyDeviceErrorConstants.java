package com.zalrezo.ddysdk.device.base.constants;

/** Stand-in for the cloud-device (DDY) SDK: error kinds of device calls. */
public enum DdyDeviceErrorConstants {
    DEVICE_NETWORK_ERROR,
    DEVICE_SERVER_ERROR
}

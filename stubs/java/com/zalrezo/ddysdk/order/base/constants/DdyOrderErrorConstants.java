package com.zalrezo.ddysdk.order.base.constants;

/** Stand-in for the cloud-device (DDY) SDK: error kinds of order calls. */
public enum DdyOrderErrorConstants {
    ORDER_NETWORK_ERROR,
    ORDER_SERVER_ERROR
}

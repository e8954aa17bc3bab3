/** Stand-in for the cloud-device (DDY) SDK: error kinds of order calls. */
package com.zalrezo.ddysdk.order.base.constants;

public enum DdyOrderErrorConstants {
    ORDER_NETWORK_ERROR,
    ORDER_SERVER_ERROR
}

/** Stand-in for the cloud-device (DDY) SDK: one device order (the rented cloud device). */
package com.zalrezo.ddysdk.order.base.bean;

import java.io.Serializable;

public class DdyOrderInfo implements Serializable {
    public long OrderId;
    /** Negative values are repair / data-recovery states (-5 repair, -8..-6 data recovery). */
    public int OrderStatus;
}

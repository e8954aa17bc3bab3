/** Stand-in for the cloud-device (DDY) SDK: callbacks of order calls. */
package com.zalrezo.ddysdk.order;

import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

public interface DdyOrderContract {
    interface Callback {
        void onSuccess(Object o);

        void onFail(DdyOrderErrorConstants errorConstants, String msg);
    }
}

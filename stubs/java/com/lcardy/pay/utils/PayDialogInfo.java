/** Stand-in for the lcardy H5 payment SDK: the pay page; no payment client is available here, so the order stays unpaid. */
package com.lcardy.pay.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.lcardy.pay.bean.RequestMsg;

public class PayDialogInfo {

    private final Activity activity;
    private RequestMsg msg;

    public PayDialogInfo(Activity activity) {
        this.activity = activity;
    }

    public void setMsg(RequestMsg msg) {
        this.msg = msg;
    }

    /** Opens no pay page: the order is left unpaid. */
    public void unifiedH5Pay(RequestMsg msg) {
        Log.i("PayDialogInfo", "payment not available, order " + (msg == null ? null : msg.getOrderno()) + " unpaid");
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "未安装支付客户端", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.zalrezo.gundam.utils.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
import com.zalrezo.util.ToastUtil;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付: resultStatus 9000 为成功, 成功后支付页加载 ReturnUrl
 */
public class ZfbPay {

    public void pay(final Activity activity, final String orderInfo, final String returnUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.i(ZfbPay.class.getSimpleName(), "result:" + result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            VipPayJsCallAndroid.isPaySuccess = true;
                            EventBus.getDefault().post(new WXPayEntryActivity.WebRefreshEvent(returnUrl));
                        } else {
                            ToastUtil.showToast(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}

/*
 * Builds a PayReq from a JSON string of prepay fields and sends it through the given IWXAPI
 * handle. It keeps reqUrl and the UC order id in static fields for other code to read.
 */
package com.zalrezo.gundam.utils.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {

    private Activity mActivity;
    private IWXAPI api;
    public static String UCOrderId;
    // 支付请求成功的回调链接
    public static String url = null;

    public WXPay(Activity activity, IWXAPI api) {
        this.mActivity = activity;
        this.api = api;
    }

    public void wxPay(final String str, String reqUrl) {
        Log.i(WXPay.class.getSimpleName(), "开始时间:" + System.currentTimeMillis());
        WXPay.url = reqUrl;
        // When the installed client does not support the pay API, only a long toast is shown and
        // no request is sent; the static url has still been updated.
        if (!api.isWXAppSupportAPI()) {
            Toast.makeText(mActivity,
                    "当前微信版本不支持支付", Toast.LENGTH_LONG).show();
        } else {
            api.registerApp("YOUR_WX_APP_ID");
            JSONObject json = null;
            try {
                // A missing key throws JSONException at its getString, so no request is sent and
                // UCOrderId keeps its earlier value. The boolean from sendReq is only logged.
                json = new JSONObject(str);
                PayReq request = new PayReq();
                request.appId = json.getString("appid");
                request.partnerId = json.getString("partnerid");
                request.prepayId = json.getString("prepayid");
                request.nonceStr = json.getString("noncestr");
                request.timeStamp = json.getString("timestamp");
                request.packageValue = json.getString("package");
                request.sign = json.getString("sign");
                request.extData = mActivity.getClass().getSimpleName();
                UCOrderId = json.getString("UCOrderId");
                boolean ispai = api.sendReq(request);
                Log.i(WXPay.class.getSimpleName(), "结束时间:" + System.currentTimeMillis());
                Log.i(WXPay.class.getSimpleName(), "isapi:" + ispai);
            } catch (JSONException e) {
                Log.i(WXPay.class.getSimpleName(), "JSONException:");
                e.printStackTrace();
            }
        }
    }
}

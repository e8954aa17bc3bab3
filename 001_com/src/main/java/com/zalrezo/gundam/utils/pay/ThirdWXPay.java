/*
 * Turns a JSON order request from a page into a form-parameter map and posts it on a background
 * AsyncTask. When the reply carries returncode 1, it builds a RequestMsg from the reply token and
 * the request's amount, order number and bank code, and hands it to PayDialogInfo for an H5
 * payment. handlePay stores the success URL and the UC order id in static fields, so every
 * instance shares them and each call overwrites them. A non-cancelable progress dialog is shown
 * before the request and dismissed after the reply, and failures show a toast.
 */
package com.zalrezo.gundam.utils.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.zalrezo.util.ToastUtil;
import com.lcardy.pay.MainApplication;
import com.lcardy.pay.bean.RequestMsg;
import com.lcardy.pay.utils.PayDialogInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdWXPay {

    private Activity mActivity;
    public static String UCOrderId;
    // 支付请求成功的回调链接
    public static String successUrl = null;

    public ThirdWXPay(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Call this on the UI thread, because execute is invoked here. A missing key in reqJson throws
     * JSONException at the getString that reads it, so no task starts and only a log line is
     * written; the static successUrl has already been replaced by then.
     */
    public void handlePay(String reqJson, String reqUrl, String successUrl) {
        Log.i(ThirdWXPay.class.getSimpleName(), "开始时间:" + System.currentTimeMillis());
        ThirdWXPay.successUrl = successUrl;
        JSONObject json = null;
        try {
            json = new JSONObject(reqJson);
            Map<String, String> mPara = new HashMap<>();
            mPara.put("businesstype", json.getString("businesstype"));
            mPara.put("version", json.getString("version"));
            mPara.put("signtype", json.getString("signtype"));

            mPara.put("mercid", json.getString("mercid"));
            mPara.put("orderno", json.getString("orderno"));
            mPara.put("pamount", json.getString("pamount"));
            mPara.put("meurl", json.getString("meurl"));
            mPara.put("pageurl", json.getString("pageurl"));
            mPara.put("bacode", json.getString("bacode"));
            mPara.put("exinf", json.getString("exinf"));

            mPara.put("tracur", json.getString("tracur"));
            mPara.put("proname", json.getString("proname"));
            mPara.put("cdit", json.getString("cdit"));
            mPara.put("deion", json.getString("deion"));
            mPara.put("mercip", json.getString("mercip"));
            mPara.put("productnum", json.getString("productnum"));
            mPara.put("ordertime", json.getString("ordertime"));
            mPara.put("sign", json.getString("sign"));
            UCOrderId = json.getString("UCOrderId");
            // execute returns at once, so the end-time log below marks when the request was
            // queued, not when the reply came back.
            GetPrepayIdTask getPrepayId = new GetPrepayIdTask(reqUrl, mPara);
            getPrepayId.execute();
            Log.i(ThirdWXPay.class.getSimpleName(), "结束时间:" + System.currentTimeMillis());
        } catch (JSONException e) {
            Log.i(ThirdWXPay.class.getSimpleName(), "JSONException:");
            e.printStackTrace();
        }
    }

    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

        private ProgressDialog mProgressDialog;
        private String reqUrl;
        private Map<String, String> paraMap;
        /**
         * These three are copied from the map at construction so onPostExecute can build the
         * RequestMsg without reading paraMap again; each is null if its key is absent.
         */
        private String amt = "";
        private String orderno = "";
        private String bacode = "";

        GetPrepayIdTask(String reqUrl, Map<String, String> paraMap) {
            this.reqUrl = reqUrl;
            this.paraMap = paraMap;
            amt = paraMap.get("pamount");
            orderno = paraMap.get("orderno");
            bacode = paraMap.get("bacode");
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute already runs on the UI thread, so the runOnUiThread in showDialog runs
            // its body immediately rather than later.
            showDialog();
        }

        private void showDialog() {
            if (mActivity != null) {
                ThirdWXPay.this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ThirdWXPay.this.mActivity != null) {
                            mProgressDialog = new ProgressDialog(ThirdWXPay.this.mActivity);
                            mProgressDialog.setCanceledOnTouchOutside(false);
                            // Both cancel switches are off, so the user cannot dismiss it and only
                            // hideDialog removes it.
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.setMessage("加载中...");
                            mProgressDialog.show();
                        }
                    }
                });
            }
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            SendThirdWXPay thirdZfbPay = new SendThirdWXPay();
            thirdZfbPay.handlePay(reqUrl, paraMap);
            return thirdZfbPay.getResultMap();
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            if (result == null) {
                showToast("请求支付订单失败");
            } else {
                // Only a returncode of "1", compared ignoring case, counts as success. A missing
                // key or any other code falls through to the failure toast.
                if (result.get("returncode") != null && result.get("returncode").equalsIgnoreCase("1")) {
                    RequestMsg msg = new RequestMsg();
                    msg.setTokenId(result.get("token"));
                    // The amount comes from the request, not from the reply; a pamount of "12.50"
                    // becomes 12.5.
                    msg.setMoney(Double.parseDouble(amt));

                    msg.setmyOrderno(result.get("myorderno"));
                    msg.setOrderno(orderno);
                    msg.setTradeType(bacode);

                    if (mActivity != null) {
                        PayDialogInfo payDialogInfo = new PayDialogInfo(ThirdWXPay.this.mActivity);
                        // The trade type first holds the raw bank code and is then replaced by the
                        // mapped value, so an unmatched code reaches PayDialogInfo as an empty
                        // string.
                        msg.setTradeType(SetTradeType(msg.getTradeType()));
                        payDialogInfo.setMsg(msg);
                        payDialogInfo.unifiedH5Pay(msg);
                    }
                } else {
                    showToast("请求支付订单失败");
                }
            }
            // Reached after both the success branch and the failure branches, so the dialog is
            // removed once the reply has been handled.
            hideDialog();
        }

        private void hideDialog() {
            if (mActivity != null) {
                ThirdWXPay.this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check makes a repeated hide do nothing, and clearing the field
                        // drops the dialog reference.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }
                });
            }
        }

        /**
         * Maps the bank code to MainApplication's trade type: the WX app code gives PAY_WX_APP,
         * the ZFB app code gives PAY_ZFB_APP, and an empty or any other value gives an empty
         * string.
         */
        String SetTradeType(String btype) {
            if (TextUtils.isEmpty(btype)) {
                return "";
            }

            if (TextUtils.equals(btype, MainApplication.PAY_WX_BACODE_APP)) {
                return MainApplication.PAY_WX_APP;
            } else if (TextUtils.equals(btype, MainApplication.PAY_ZFB_BACODE_APP)) {
                return MainApplication.PAY_ZFB_APP;
            }

            return "";
        }

        /**
         * Shows the text on the UI thread only when an activity is held; with no activity, nothing
         * is shown.
         */
        private void showToast(final String msg) {
            if (mActivity != null) {
                ThirdWXPay.this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity != null) {
                            ToastUtil.showToast(mActivity, msg);
                        }
                    }
                });
            }
        }
    }
}

package com.eltevan.libzgpay;

import android.app.Activity;
import android.util.Log;

import com.csesteel.jishoubao.ZGActivityCollector;
import com.csesteel.jishoubao.ZGPayWithoutActivity;
import com.eltevan.libzgpay.bean.Payinfo;

/**
 * Process-wide singleton. The holder class is loaded on the first getInstance call, and JVM class
 * initialisation makes creating it thread-safe.
 */
public class ZGPayManager {

    private ZGPayManager() {
    }

    public static ZGPayManager getInstance() {
        return ZGPayManager.LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final ZGPayManager INSTANCE = new ZGPayManager();
    }

    /**
     * 初始化sdk
     * @param activity 上下文
     * @param merchantNo 商户id
     * @param md5Key md5key
     * @param notification 通知地址
     * @param sharingAccount 哪个商户的openId
     * @param sharingNotifyUrl 分账通知地址
     * @param isDebug 是否是测试环境 false生产环境
     */
    public void initsdk(Activity activity, String merchantNo, String md5Key,
                        String notification, String sharingAccount, String sharingNotifyUrl, Boolean isDebug) {
        // Merchant settings are handed to the SDK only here, because toZGpay passes no merchant
        // number or key.
        ZGPayWithoutActivity.config(activity
                , merchantNo, md5Key, notification, sharingAccount, sharingNotifyUrl, isDebug);
    }

    /**
     * activity 消失
     */
    public void dissmiss() {
        Log.e("支付后", "dissmiss");
        // Closing is delegated entirely to ZGActivityCollector.finishAll.
        ZGActivityCollector.finishAll();
    }
    /**
     * 唤起支付
     * @param payinfo 支付信息
     * @param activity 上下文
     * @param notify_url 回调地址
     */
    public void toZGpay(Payinfo payinfo, Activity activity , String notify_url) {
        // Only trxNo, money, goods and description are read from payinfo. The callback address
        // comes from notify_url, not from payinfo.notificationUrl.
        ZGPayWithoutActivity sdk = new ZGPayWithoutActivity(payinfo.trxNo,
                payinfo.money,payinfo.goods,
                payinfo.description,
                notify_url);
        sdk.wakeup_sdk();
    }

}

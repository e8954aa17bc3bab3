/** Stand-in for the ZG payment SDK: keeps the merchant settings; no payment client is available here, so wakeup_sdk leaves the order unpaid. */
package com.csesteel.jishoubao;

import android.app.Activity;
import android.util.Log;

public class ZGPayWithoutActivity {

    private static String merchantNo;
    private static boolean debug;

    private final String trxNo;
    private final String money;

    public static void config(Activity activity, String merchantNo, String md5Key, String notification,
                              String sharingAccount, String sharingNotifyUrl, Boolean isDebug) {
        ZGPayWithoutActivity.merchantNo = merchantNo;
        ZGPayWithoutActivity.debug = isDebug != null && isDebug;
    }

    public ZGPayWithoutActivity(String trxNo, String money, String goods, String description, String notifyUrl) {
        this.trxNo = trxNo;
        this.money = money;
    }

    /** Starts no payment: the order stays unpaid. */
    public void wakeup_sdk() {
        Log.i("ZGPay", "payment not available (merchant " + merchantNo + (debug ? ", test" : "") + "): order "
                + trxNo + " of " + money + " unpaid");
    }
}

/*
 * Exposes three methods to page JavaScript through @JavascriptInterface: send the user to the
 * login screen when not logged in, finish the hosting screen, and open a checkout page for a given
 * url. All three act on the Context passed to the constructor.
 */
package com.zalrezo.gundam.mall.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zalrezo.gundam.js.BaseJsCallAndroid;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * Web页的JavaScript调用java代码来和网页进行交互。
 */
public class MallJsCallAndroid extends BaseJsCallAndroid {

    public static final String JS_CALL_ANDROID = "MallJsCallAndroid";
    //上下文对象
    private Context mContext;
    //入口来源
    private int from;


    public MallJsCallAndroid(Context context, int fromFlag) {
        mContext = context;
        this.from = fromFlag;
    }


    /**
     * <p/>
     * 功能描述：登录 <br>
     * 注意注解
     */
    @JavascriptInterface
    public void toLoginAndState() {
        // Any exception from the login check or the navigation is caught and printed, so it never
        // reaches the JavaScript caller.
        try {
            // 未登录时跳转登录页
            if (!LoginManager.getInstance().isLoginV70()) {
                IntentUtil.hookToLoginChangeActivity(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭该Activity
     */
    @JavascriptInterface
    public void closeActivity() {
        // Only an Activity can be finished; any other kind of context makes this call do nothing.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }


    /**
     * 打开收银台界面
     */
    @JavascriptInterface
    public void mallToBuy(String url) {
        if (mContext != null) {
            // The url is passed on unchanged, with a fixed title string and a true flag.
            IntentUtil.toHookDredgeVsServiceActivity(mContext, "收银台", url, true);
        }
    }


}

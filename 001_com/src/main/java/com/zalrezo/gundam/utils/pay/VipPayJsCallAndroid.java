/*
 * Exposes payment and related actions to page scripts through @JavascriptInterface methods. Calls
 * fan out to ZfbPay, WXPay, ThirdWXPay, the download manager, EventBus events and activity
 * navigation, mostly using the held activity. The IWXAPI handle is created lazily by whichever of
 * wxPay, checkMobile or down runs first, and later calls on this instance reuse it. Static fields
 * hold the cancel-pay dialog settings and the pay flag, which every instance shares.
 * JavascriptInterface methods are invoked on a WebView background thread, not the UI thread.
 */
package com.zalrezo.gundam.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.ui.widget.PowerLevelingView;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.util.CocUtil;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.mall.event.MallEvent;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.vip.model.download.VipWXDownloadCallBack;
import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity;
import com.zalrezo.gundam.wxapi.CancelPayDialog;
import com.zalrezo.gundam.wxapi.HookDredgeVSServiceActivity;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.ToastUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.kernel.BaseDownloadInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPayJsCallAndroid {

    // 脚本js和java相互调用的常量
    public static final String JS_CALL_ANDROID = "VipPayJsCallAndroid";

    // Android微信支付回调是否成功
    public static boolean isPaySuccess = false;

    // 是否显示取消支付的dialog
    public static boolean isShowCancelPayDialog = false;

    // 取消支付dialog的链接
    public static String dialogUrl = "";

    // 控制连续点击间隔时间
    private long clickOneTime = 0L;

    /**
     * Null when the no-argument constructor is used; hookPaySuccessCall and mallBuySuccess test it
     * for null before use.
     */
    private Activity mActivity;

    /**
     * Created on first need and then kept for this instance.
     */
    private IWXAPI api;

    /**
     * Replaced by a new ZfbPay on each pay call.
     */
    private ZfbPay mZfbPay;

    public VipPayJsCallAndroid() {
    }

    public VipPayJsCallAndroid(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @JavascriptInterface
    public void pay(String orderInfo, String ReturnUrl) {
        // Hands the order string and return URL to a fresh ZfbPay bound to the held activity.
        mZfbPay = new ZfbPay();
        mZfbPay.pay(mActivity, orderInfo, ReturnUrl);
    }

    @JavascriptInterface
    public void wxPay(String reqJson, String reqUrl) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        }
        WXPay wxPay = new WXPay(mActivity, api);
        wxPay.wxPay(reqJson, reqUrl);
    }

    @JavascriptInterface
    public String checkMobile() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        }
        boolean isInstallWX = api.isWXAppInstalled();
        int versionSdk = Build.VERSION.SDK_INT;
        String js = "";
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("isInstallWX", isInstallWX);
            jsObj.put("sdkVersion", versionSdk);
            jsObj.put("isEmulator", CocUtil.isEmulator(BaseApplication.getInstance()));
            js = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }

    @JavascriptInterface
    public void down(String url) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        }
        boolean isInstallWX = api.isWXAppInstalled();
        if (!isInstallWX) {
            ToastUtil.showToast(BaseApplication.getInstance(), "开始下载微信");
            BaseDownloadInfo baseDownloadInfo = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), url);
            if (baseDownloadInfo == null) {
                baseDownloadInfo = createScriptDownloadInfo(url, "com.tencent.mm");
                // isDownload is true when the target file is absent, so true leads to a download
                // and false leads to installing the saved file.
                if (isDownload(baseDownloadInfo)) {
                    addNewDownloadTask(baseDownloadInfo);
                } else {
                    PackageUtil.installApplicationNormal(BaseApplication.getInstance(),
                            baseDownloadInfo.getSaveDir() + baseDownloadInfo.getSaveName());
                }
            }
        }
    }

    /**
     * 注册成功接口
     */
    @JavascriptInterface
    public void registerSuccess() {
        EventBus.getDefault().post(new LoginRegisterWebActivity.RegisterSuccessEvent());
    }

    /**
     * 设置支付页面顶部的title
     */
    @JavascriptInterface
    public void setVipPayTitle(String title) {
        EventBus.getDefault().post(new Event.VipPayTitleUpdate(title));
    }

    /**
     * 通过js获取，签名
     */
    @JavascriptInterface
    public String getAppSigner(String userId, int appId) {
        JsCallAndroid jsCallAndroid = new JsCallAndroid();
        // Delegates to a fresh JsCallAndroid and returns its result unchanged.
        return jsCallAndroid.getAppSigner(userId, appId);
    }

    /**
     * 银行充值成功的回调
     */
    @JavascriptInterface
    public void bankChargeSuccess() {
        paySuccess();
        // 更新用户信息
        IntentUtil.updateUserInfo();
    }

    private void paySuccess() {
    }

    /**
     * @描述：充值成功后的回调
     */
    @JavascriptInterface
    public void paySGBSuccess() {
        paySuccess();
        // For HookDredgeVSServiceActivity, the page closes and CloudHookUpdate(2, "") is posted.
        // Otherwise IntentUtil.mLoginSuccessIsToIndexView picks the path: when false, it is set to
        // true and the activity closes; when true, the main activity opens on IndexListView and
        // this one is not finished.
        if (mActivity instanceof HookDredgeVSServiceActivity) {
            mActivity.finish();
            EventBus.getDefault().post(new Event.CloudHookUpdate(2, ""));
        } else {
            if (!IntentUtil.mLoginSuccessIsToIndexView) {
                IntentUtil.mLoginSuccessIsToIndexView = true;
                mActivity.finish();
            } else {
                IntentUtil.toGunDamMainActivity(mActivity, IndexListView.class.getName());
            }
        }
    }

    /**
     * js加载出错的回调，提示错误信息
     */
    @JavascriptInterface
    public void loadError(String errorCode) {
        // The page's error code string is shown as the toast text as it is.
        ToastUtil.showToast(BaseApplication.getInstance(), errorCode);
    }

    /**
     * 添加应用内下载(下载微信)
     */
    private void addNewDownloadTask(BaseDownloadInfo downloadInfo) {
        Context context = BaseApplication.getInstance();
        // Queues only when a network is available; otherwise a toast is shown and nothing is
        // queued.
        if (NetworkUtils.isNetworkAvailable(context)) {
            BaseDownloadOperate.addNewDownloadTask(context, downloadInfo);
        } else {
            ToastUtil.showToast(context, "无网络连接");
        }
    }

    private boolean isDownload(BaseDownloadInfo downloadInfo) {
        // Directory and file name are joined directly, with no separator added between them.
        String path = downloadInfo.getSaveDir() + downloadInfo.getSaveName();
        boolean isFetch = FileUtils.isFileExits(path);
        return !isFetch;
    }

    private ApkDownloadInfo createScriptDownloadInfo(String url, String pkname) {
        ApkDownloadInfo downloadInfo = new ApkDownloadInfo();
        // Identification and URL are both the raw URL, and the file name is the URL's MD5 plus
        // ".apk", so one URL always maps to one save path, which isDownload relies on.
        downloadInfo.setIdentification(url);
        downloadInfo.appName = MD5Util.MD5(url);
        downloadInfo.setUrl(url);
        downloadInfo.setSaveDir(Constants.APK_FILE);
        downloadInfo.setSaveName(MD5Util.MD5(url) + ".apk");
        VipWXDownloadCallBack callBack = new VipWXDownloadCallBack();
        downloadInfo.setCallBack(callBack);
        return downloadInfo;
    }

    /**
     * 在hook充值成功后，点击确定返回页面
     */
    @JavascriptInterface
    public void hookPaySuccessCall() {
        Log.e("pay", "hookPaySuccessCall");
        ToastUtil.showToast(BaseApplication.getInstance(), "购买成功");
        if (mActivity != null) {
            // Opens the main activity on PowerLevelingView and then finishes the held activity.
            IntentUtil.toGunDamMainActivity(mActivity, PowerLevelingView.class.getName());
            if (mActivity instanceof Activity) {
                mActivity.finish();
            }
        }
    }

    /**
     * 商城购买成功
     */
    @JavascriptInterface
    public void mallBuySuccess(String type, String orderId) {
        // The BuySuccess event is posted before any finish, so subscribers receive it even when no
        // activity is held.
        EventBus.getDefault().post(new MallEvent.BuySuccess(type, orderId));
        if (mActivity != null) {
            if (mActivity instanceof Activity) {
                mActivity.finish();
            }
        }
    }

    /**
     * @描述：第三方支付宝支付
     */
    @JavascriptInterface
    public void thirdZFBPay(String params, String reqUrl, String successUrl) {
        // Both third-party entry points share handleLcardyPay and the ThirdWXPay flow; the request
        // content, not the method called, decides the payment kind.
        handleLcardyPay(params, reqUrl, successUrl);
    }

    /**
     * @描述：第三方微信支付
     */
    @JavascriptInterface
    public void thirdWXPay(String params, String reqUrl, String successUrl) {
        handleLcardyPay(params, reqUrl, successUrl);
    }

    private void handleLcardyPay(String params, String reqUrl, String successUrl) {
        // Calls within 2000 ms of the last accepted call are dropped. If a call is accepted at T,
        // one at T+1500 or at T+2000 is ignored and one at T+2001 runs. The stamp is per instance,
        // so separate instances do not block each other.
        if (System.currentTimeMillis() - clickOneTime > 2000L) {
            clickOneTime = System.currentTimeMillis();
            ThirdWXPay thirdWXPay = new ThirdWXPay(mActivity);
            thirdWXPay.handlePay(params, reqUrl, successUrl);
        }
    }

    /**
     * @描述：是否支持第三方支付
     */
    @JavascriptInterface
    public boolean isSupportLcard() {
        return true;
    }

    /**
     * @描述：通过包名判断是否安装app
     */
    @JavascriptInterface
    public boolean isInstallApp(String packageName) {
        return PackageUtil.isPackageInstalled(BaseApplication.getInstance(), packageName);
    }

    /**
     * @描述：第三方支付状态回调，1为成功时刷新页面
     */
    @JavascriptInterface
    public void lcardyPayState(int code, String msg) {
        // Only code 1 is handled, and the message is passed into a refresh event whose class is
        // chosen by the held activity's type; any other code does nothing.
        if (code == 1) {
            if (mActivity instanceof HookDredgeVSServiceActivity) {
                EventBus.getDefault().post(new HookDredgeVSServiceActivity.HookWebRefresh(msg));
            } else {
                EventBus.getDefault().post(new WXPayEntryActivity.WebRefreshEvent(msg));
            }
        }
    }

    /**
     * @描述：关闭CancelPayDialog
     */
    @JavascriptInterface
    public void closeCancelPayDialog() {
        // Records the continue-pay button click with CollectDataManager before closing the dialog.
        CollectDataManager.getInstance().onEvent(mActivity, "继续支付按钮点击", "放弃支付弹窗",
                "1087");
        CancelPayDialog.dismissDialog();
    }

    /**
     * @描述：设置是否弹出取消支付的dialog，保存dialog地址
     */
    @JavascriptInterface
    public void setCancelPayDialog(boolean isShowDialog, String url) {
        // Writes static fields, so every instance and any reader of them sees the new values until
        // the next call.
        isShowCancelPayDialog = isShowDialog;
        dialogUrl = url;
    }
}

package com.zalrezo.gundam.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.tools.webview.WebViewUtil;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.pay.VipPayJsCallAndroid;
import com.zalrezo.gundam.utils.pay.WXPay;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * @功能说明 VIP开通/续费支付页: 网页收银台(VipPayJsCallAndroid), 微信支付结果也回到这里
 */
public class WXPayEntryActivity extends BaseLocalActionbarActivity implements IWXAPIEventHandler {

    protected WebView mWebView;

    private TextView mTitleTv;

    private IWXAPI api;

    protected String url;

    protected String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_entry_activity);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void initDataBeforView() {
        // PayReceiver 以类名为键传 "开通"; 其它入口传 title
        title = getIntent().getStringExtra(WXPayEntryActivity.class.getSimpleName());
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("title");
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.vipweb_pay_title);
        }
        url = getIntent().getStringExtra("payUrl");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        if (TextUtils.isEmpty(url)) {
            try {
                url = HttpConstants.API_VIP_PAY + new BaseRequestInfo().toPrames() + "&UserID=" + LoginManager.getInstance().getUid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initActionBar() {
        View bar = new ActionBarFactory().initActionbarForUnRight2(this, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleTv = (TextView) bar.findViewById(R.id.actionbar_header_name_tv);
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        WebViewUtil.initDefaultWebViewSetting(this, mWebView);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        VipPayJsCallAndroid.isPaySuccess = false;
        mWebView.loadUrl(url);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 微信支付结果: 0 成功, 其它为失败或取消(未支付)
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            VipPayJsCallAndroid.isPaySuccess = true;
            IntentUtil.updateUserInfo();
            // 通知VIP相关页面刷新
            sendBroadcast(new Intent(MyValues.getInstance().VIP_PAY_RESULT_RECEIVIER));
            if (!TextUtils.isEmpty(WXPay.url)) {
                mWebView.loadUrl(WXPay.url);
            }
        } else {
            VipPayJsCallAndroid.isPaySuccess = false;
            ToastUtil.showToast(BaseApplication.getInstance(), getString(R.string.vipweb_pay_failed));
        }
    }

    @Override
    public void onBackPressed() {
        // 未支付且页面要求时先弹出放弃支付的挽留框
        if (VipPayJsCallAndroid.isShowCancelPayDialog && !VipPayJsCallAndroid.isPaySuccess
                && !TextUtils.isEmpty(VipPayJsCallAndroid.dialogUrl)) {
            VipPayJsCallAndroid.isShowCancelPayDialog = false;
            CancelPayDialog.show(this, VipPayJsCallAndroid.dialogUrl);
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * 第三方支付成功后刷新页面
     */
    public void onEventMainThread(WebRefreshEvent event) {
        if (mWebView != null && !TextUtils.isEmpty(event.url)) {
            mWebView.loadUrl(event.url);
        }
    }

    /**
     * 网页设置的标题
     */
    public void onEventMainThread(Event.VipPayTitleUpdate event) {
        if (mTitleTv != null) {
            mTitleTv.setText(event.title);
        }
    }

    /**
     * 支付页刷新事件, url 为要加载的页面
     */
    public static class WebRefreshEvent {
        public String url;

        public WebRefreshEvent(String url) {
            this.url = url;
        }
    }
}

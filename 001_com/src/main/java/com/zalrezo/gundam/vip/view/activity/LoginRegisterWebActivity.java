/*
 * Shows the registration web page in a WebView and closes itself once registration succeeds. The
 * presenter sets up the WebView, then loads the page only if the network check passes; loadData
 * repeats that check on retry, and disconnectNetWork puts the base screen into its failed state.
 * The activity registers with the default EventBus in onCreate and unregisters in onDestroy, so a
 * posted RegisterSuccessEvent reaches onEventMainThread only while this screen exists.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.vip.presenter.LoginRegisterWebPresenter;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * @功能说明 注册WebView
 */
public class LoginRegisterWebActivity extends BaseLoadStateActivity {

    private WebView mWebView;

    private LoginRegisterWebPresenter presenter;
    private String url = "http://web.example/Home/Register";

    @Override
    public void initDataBeforView() {
        getIntent().getBooleanExtra(LoginRegisterWebActivity.class.getSimpleName(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.vip_activity_register_web);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight2(this, getString(R.string.login_register_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.vip_arw_webview);
    }

    @Override
    public void initData() {
        // initWebView runs before the network check, so the WebView is configured before any page
        // is requested; initData and loadData pass the same url field.
        presenter = new LoginRegisterWebPresenter(this);
        presenter.initWebView(mWebView, this);
        presenter.isNetworkEnable(mWebView, url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public Object getData(String cacheJsonListItem) {
        return null;
    }

    @Override
    public void uiDataSuccess(Object obj) {

    }

    @Override
    public void uiDataError(VolleyError volleyError) {

    }

    @Override
    public void loadData(int page) {
        // A retry from the base load-state screen repeats the same network check and load as
        // initData.
        presenter.isNetworkEnable(mWebView, url);

    }

    @Override
    public View getContentView() {
        return mWebView;
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public void disconnectNetWork() {
        // Switches to the base class's failed-load state instead of loading; a later retry comes
        // back through loadData.
        this.onLoadFailed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册成功
     */
    public void onEventMainThread(RegisterSuccessEvent event) {
        // Runs on the main thread, as the EventBus onEventMainThread name requires, so it can
        // touch the UI. It shows a toast, opens the phone login screen with argument 2, then
        // finishes so Back does not return to the registration page.
        ToastUtil.showToast(BaseApplication.getInstance(),
                getString(R.string.zccgqdl));
        IntentUtil.toLoginPhoneActivity(this, 2);
        finish();
    }

    /**
     * 注册成功事件
     */
    public static class RegisterSuccessEvent {

    }
}

/*
 * Phone-number login screen that signs the user in with a phone number and password, or through QQ
 * or WeChat, and closes itself once login succeeds. onCreate registers with EventBus and reads
 * where the page was opened from. The base-class hooks find the views, build the action bar,
 * attach click listeners and create the wait-popup callback. The login result comes back as a
 * VipEvent.LoginStatueEvent to onEventMainThread. The isFengwoLogin flag is shared across the
 * class: it picks the phone-login endpoint and is passed on to the forget-password and register
 * pages, while exit decides whether leaving should open the main screen.
 */
package com.zalrezo.gundam.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.view.FengWoLoginView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.zalrezo.gundam.tools.umeng.login.UMThirdLoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 手机号码登录
 */
public class LoginPhoneActivity extends BaseLocalActionbarActivity {
    /**
     * 用户名输入框
     */
    private EditText mNameEt;
    /**
     * 密码输入框
     */
    private EditText mPwdEt;
    /**
     * 提交登录
     */
    private TextView mSubmitTv;
    /**
     * 忘记密码
     */
    private TextView mForgetTv;
    /**
     * 等待
     */
    private WaitPopView.IWaitPopCallBack mBack;
    /**
     * 微信
     */
    private WXUserInfo wxUserInfo;
    /**
     * 标志位，表示是从哪里拉起此页面
     */
    private int whereToHere;
    /**
     * qq登录
     */
    private View mTxtQQLogin;
    /**
     * 微信登录
     */
    private View mTxtWXLogin;
    /**
     * 第三方登录
     */
    private View mOtherLogin;

    /**
     * Button that switches this page into Fengwo-account mode; it hides itself once pressed.
     */
    private FengWoLoginView mFengWoLoginView;
    /**
     * True when the page is opened with the "isFengwoLogin" extra or after the Fengwo button is
     * tapped; onDestroy resets it to false.
     */
    private boolean isFengwoLogin;

    @Override
    public void initData() {
        // Passed to loginPhoneStart in submit, so the wait popup shown during phone login can
        // cancel the login dialog through LoginManager.
        this.mBack = new WaitPopView.IWaitPopCallBack() {

            @Override
            public void waitPopCallBack() {
                LoginManager.getInstance().cacelLoginDialog();
            }
        };
        // findViewById may give null if the layout lacks otherLogin, hence the check; INVISIBLE
        // hides the third-party area but keeps its layout space.
        if (mOtherLogin != null) {
            mOtherLogin.setVisibility(Util.isAdvanceVersion() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void initDataBeforView() {
        // Read before the views are built; without the extra the flag stays false and the default
        // endpoint is used.
        isFengwoLogin = getIntent().getBooleanExtra("isFengwoLogin", false);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it EventBus would keep delivering
        // login events to a destroyed activity.
        EventBus.getDefault().unregister(LoginPhoneActivity.this);
        isFengwoLogin = false;
        super.onDestroy();
    }

    @Override
    public void initListener() {
        this.mSubmitTv.setOnClickListener(mClickListener);
        this.mForgetTv.setOnClickListener(mClickListener);
        this.mTxtQQLogin.setOnClickListener(mClickListener);
        this.mTxtWXLogin.setOnClickListener(mClickListener);
        this.mFengWoLoginView.setFwLoginBtnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Enters Fengwo mode: the flag changes the submit endpoint, and the third-party
                // options and the Fengwo button are hidden. Nothing in this class shows them
                // again.
                isFengwoLogin = true;
                setActionBarTitle("蜂窝账号登录");
                if (null != mOtherLogin) {
                    mOtherLogin.setVisibility(View.INVISIBLE);
                }
                mFengWoLoginView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 点击监听
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The clicked view's id is matched against the four wired views; any other id does
            // nothing.
            int id = v.getId();
            if (id == mSubmitTv.getId()) {
                // 号码登陆按钮
                UMManager.getInstance().onEvent(LoginPhoneActivity.this, "号码登陆页");
                submit();
            } else if (id == mForgetTv.getId()) {
                // Passes the current mode on, so password recovery targets the same account type.
                IntentUtil.toLoginForgetActivity(
                        LoginPhoneActivity.this, 2, isFengwoLogin);
            } else if (id == mTxtQQLogin.getId()) {
                CollectDataManager.getInstance().onEvent(LoginPhoneActivity.this, "-1", "-1", "1050");
                // QQ flow: authSuccess shows a centred wait popup, getInfoSuccess hands the user
                // info to LoginManager, and getInfoFail dismisses the popup and shows a toast. A
                // successful login later arrives through onEventMainThread.
                UMThirdLoginManager.getInstance().loginThridQQ(LoginPhoneActivity.this, new ThirdLoginCallback<QQUserInfo>() {

                    @Override
                    public void authSuccess() {
                        PopupWindowManager.getInstance().getWaitPopForCenter(LoginPhoneActivity.this, BaseApplication.getInstance().getString(R.string.login_ing), null);
                    }

                    @Override
                    public void getInfoSuccess(QQUserInfo t) {
                        LoginManager.getInstance().loginQQThirdStart(LoginPhoneActivity.this, t);
                    }

                    @Override
                    public void getInfoFail() {
                        PopupWindowManager.getInstance().dismiss();
                        ToastUtil.showToast(BaseApplication.getInstance(), getString(R.string.login_failure));

                    }
                });
            } else if (id == mTxtWXLogin.getId()) {
                CollectDataManager.getInstance().onEvent(LoginPhoneActivity.this, "-1", "-1", "1051");
                // WeChat flow, the same as QQ: the wait popup on auth, then LoginManager, or
                // dismiss and toast on failure.
                UMThirdLoginManager.getInstance().loginThridWX(LoginPhoneActivity.this, new ThirdLoginCallback<WXUserInfo>() {

                    @Override
                    public void authSuccess() {
                        PopupWindowManager.getInstance().getWaitPopForCenter(LoginPhoneActivity.this, BaseApplication.getInstance().getString(R.string.login_ing), null);
                    }

                    @Override
                    public void getInfoSuccess(WXUserInfo t) {
                        LoginManager.getInstance().loginWXThirdStart(LoginPhoneActivity.this, t);
                    }

                    @Override
                    public void getInfoFail() {
                        PopupWindowManager.getInstance().dismiss();
                        ToastUtil.showToast(BaseApplication.getInstance(), getString(R.string.login_failure));

                    }
                });

            }
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_phone_activity);
        // Registration makes onEventMainThread receive login results; onDestroy undoes it.
        EventBus.getDefault().register(LoginPhoneActivity.this);
        // Defaults to 0 when the extra is missing; exit skips the main-screen redirect only when
        // this is 1.
        this.whereToHere = getIntent().getIntExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 0);
        // Cancels any login still pending before this page starts its own.
        LoginManager.getInstance().cancelLogin();
        CollectDataManager.getInstance().onEvent(LoginPhoneActivity.this, "-1", "-1", "1049");
    }

    @Override
    public void initView() {
        this.mNameEt = (EditText) super.findViewById(R.id.login_phone_number_tv);
        this.mPwdEt = (EditText) super.findViewById(R.id.login_pwd_tv);
        this.mSubmitTv = (TextView) super.findViewById(R.id.login_submit_tv);
        this.mForgetTv = (TextView) super.findViewById(R.id.login_forgot_pwd_tv);
        this.mOtherLogin = findViewById(R.id.otherLogin);
        this.mTxtQQLogin = super.findViewById(R.id.login_phone_activity_txt_qq_login);
        this.mTxtWXLogin = super.findViewById(R.id.login_phone_activity_txt_wx_login);
        this.mFengWoLoginView = (FengWoLoginView) super.findViewById(R.id.fengwoLogin);
    }

    @Override
    public void initActionBar() {
        ActionBarFactory mFactory = new ActionBarFactory();
        // The left action-bar button runs exit, the same path as the back key. The right button
        // opens the register page with the current Fengwo flag.
        mFactory.initActionbarForSumAct_4(this, getString(R.string.new_login), getString(R.string.register), null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exit();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CollectDataManager.getInstance().onEvent(LoginPhoneActivity.this, "-1", "-1", "1052");
                IntentUtil.toLoginRegisterActivity(LoginPhoneActivity.this,
                        1, isFengwoLogin);
            }
        }, "#f3f3f3");
    }

    /**
     * 提交，手机号码登录
     */
    private void submit() {

        // Fields are checked in order, so when both are empty only the account message is shown.
        // Whitespace-only input passes the check.
        String name = mNameEt.getText().toString();

        if (name == null || name.equals("")) {
            ToastUtil.showToast(LoginPhoneActivity.this, "账号不能为空");
            return;
        }
        String pwd = mPwdEt.getText().toString();
        if (pwd == null || pwd.equals("")) {
            ToastUtil.showToast(LoginPhoneActivity.this, "密码不能为空");
            return;
        }
        // isFengwoLogin selects which of the two login endpoints is used; mBack lets the wait
        // popup cancel the request.
        LoginManager.getInstance().loginPhoneStart(LoginPhoneActivity.this,
                name, pwd, this.mBack, isFengwoLogin ? "https://app.alpha.example/api/LoginV1?" : "https://app.beta.example/api/LoginV1?");
    }

    /**
     * EventBus回调
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // mType 1 means login succeeded. For example, with mLoginSuccessIsToIndexView true,
        // handleBackEvent runs first. The flag is then set back to true for later logins,
        // mLoginStatus is marked true, and the page closes.
        if (event.mType == 1) {
            if (IntentUtil.mLoginSuccessIsToIndexView) {
                IntentUtil.handleBackEvent(LoginPhoneActivity.this);
            }
            IntentUtil.mLoginSuccessIsToIndexView = true;
            IntentUtil.mLoginStatus = true;
            // 登录成功,关闭页面
            finish();
        } else {
            // 非登录成功时,手动将键盘隐藏
            Util.keyboardHide(this);
        }
    }

    /**
     * 退出的时候判断 要不要去主页
     */
    public void exit() {
        // When mLoginSuccessIsToIndexView is false, it is reset to true and the page just closes,
        // returning to the caller. Otherwise the page also closes, but first, unless whereToHere
        // is 1, an exit-user broadcast is sent and the main activity opens on IndexListView. For
        // example, whereToHere 0 with the flag true gives broadcast, main screen, then finish.
        if (!IntentUtil.mLoginSuccessIsToIndexView) {// 是否跳去主页
            IntentUtil.mLoginSuccessIsToIndexView = true;
            finish();
        } else {
            if (whereToHere != 1) {
                Intent intent = new Intent(MyValues.getInstance().INDEX_EXIT_USER_RECEIVER);
                BaseApplication.getInstance().sendBroadcast(intent);

                String toViewName = IndexListView.class.getName();

                IntentUtil.toGunDamMainActivity(LoginPhoneActivity.this, toViewName);
            }
            finish();
        }
    }

    /**
     * 返回键的监听
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through exit and is reported as handled; all other keys go to
        // the default handling.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void setActionBarTitle(String title) {
        // getActionBar may return null, or the custom view may lack the title id. The exception is
        // caught and printed, so the title change is simply skipped.
        try {
            android.app.ActionBar actionBar = this.getActionBar();
            View actionbarView = actionBar.getCustomView();
            TextView mTxtTitle = (TextView) actionbarView
                    .findViewById(R.id.actionbar_header_name_tv);
            mTxtTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

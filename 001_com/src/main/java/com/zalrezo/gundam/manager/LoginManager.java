/*
 * Keeps the signed-in user's state as a single lazily created instance and runs the login flows
 * through it. Phone, QQ and WX logins build a LoginRequestInfo and send it through loginLoadData
 * on the manual HTTP helper. Auto login sends either the saved token or the saved name and
 * password on a separate helper. Both helpers decode a LoginResultV1Info and route it to
 * loginSuccess, loginMutualKick, loginFail or loginTimeOut, which post a VipEvent.LoginStatueEvent
 * on EventBus. The cached record mInfo is loaded lazily from shared preferences by getInfo, and
 * isLoginV70 gates most getters on it.
 */
package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.presenter.MessageNotificationNumPresenter;
import com.zalrezo.gundam.fengwo.ui.AdvanceCheckDialog;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.LoginRequestInfo;
import com.zalrezo.gundam.model.request.LogoutRequestInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.utils.jsons.JsonUtil;
import com.umeng.socialize.utils.DeviceConfig;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 登陆管理类
 */
public class LoginManager {

    private static LoginManager manager;
    /**
     * 注册时登陆
     */
    public static final int LOGIN_REGISTER = 1;
    /**
     * 找回密码
     */
    public static final int LOGIN_FIND_PWD = 2;
    /**
     * 绑定时登陆
     */
    public static final int LOGIN_BINDING = 3;

    /**
     * QQ第三方登陆 LoginActivity 接收字段
     */
    public static final int LOGIN_THRID_QQ_LOGIN_LOGIN_ACTVITIY = 0x33;

    /**
     * QQ第三方登陆 RegisterActivity 接收字段
     */
    public static final int LOGIN_THRID_QQ_LOGIN_REGISTER_ACTVITIY = 0x34;

    /**
     * QQ第三方登陆 GundamMain 接收字段
     */
    public static final int LOGIN_THRID_QQ_LOGIN_GUNDAMMAIN_ACTVITIY = 0x35;

    /**
     * WX第三方登陆 LoginActivity 接收字段
     */
    public static final int LOGIN_THRID_WX_LOGIN_LOGIN_ACTVITIY = 0x36;

    /**
     * WX第三方登陆 RegisterActivity 接收字段
     */
    public static final int LOGIN_THRID_WX_LOGIN_REGISTER_ACTVITIY = 0x37;

    /**
     * WX第三方登陆 GundamMain 接收字段
     */
    public static final int LOGIN_THRID_WX_LOGIN_GUNDAMMAIN_ACTVITIY = 0x38;

    public static final String LOGIN_TYPE_KEY = "login_type_key";

    /**
     * Static copy of the UserId from the latest manual-login reply. It is set before the
     * ReturnType check, so kick replies update it too. No method in this class resets it,
     * including clearUserInfo.
     */
    public static long mUserId = 0;

    /**
     * Cached user record. getInfo loads it from the "user_Info" entry of "share_name_file";
     * loginSuccess and setmInfo also set it. clearUserInfo, clearUserInfoForNoToken and clear null
     * it, so the next getInfo call reloads it from preferences.
     */
    private LoginResultInfo mInfo;


    /**
     * Private so that the only instance is the one LazyHolder builds.
     */
    private LoginManager() {
    }

    /**
     * The JVM initialises this holder, and so builds INSTANCE, on the first getInstance call;
     * class initialisation runs once even across threads.
     */
    private static class LazyHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    public static LoginManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Builds only the manual-login helper. The auto-login and logout helpers are created on first
     * use by their callers' null checks.
     */
    public void init() {
        initHttpInfo();
    }

    /**
     * Stops a pending manual login request and clears the in-progress flag. The auto-login and
     * logout helpers are not stopped here.
     */
    public void destory() {

        cacelLoginDialog();
    }

    /**
     * 是否登陆中
     */
    private boolean isLoadStatue = false;

    /**
     * 手动登陆的HTTP
     */
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * 自动登陆的HTTP
     */
    private ActivityHttpHelper mActivityAutoLoginHttpHelper;
    /**
     * 获取UCID的HTTP
     */
    private ActivityHttpHelper mGetUCIDHttpHelper;
    /**
     * 退出登录的HTTP
     */
    private ActivityHttpHelper mLogoutActivityHttpHelper;

    /**
     * 退出登录的HTTP初始化
     */
    private void initLogOutHttp() {
        // Logout helper whose callbacks leave the manager's state as it is, so the local cleanup
        // in cancelLogin does not depend on the server reply.
        mLogoutActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object result) {
                SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(), "share_name_file", "user_Info", "");

            }

            @Override
            public void uiDataError(VolleyError error) {

            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String jsonString) {
                // The login helpers parse with dataDecode; the logout reply is instead parsed with
                // dataSwitch into a ResultWrapper holding a String.
                return (HttpUtil.dataSwitch(jsonString, new TypeToken<ResultWrapper<String>>() {
                }));
            }
        });
    }

    /**
     * 初始化请求
     */
    private void initHttpInfo() {
        // Callbacks for phone, QQ and WX logins. uiDataSuccess receives whatever getData below
        // returned for the response body.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object result) {
                LoginResultV1Info infoV1 = null;
                try {
                    // Drops replies that arrive after cacelLoginDialog, destory or an earlier
                    // outcome has cleared the flag, so a cancelled login does not sign the user in
                    // late.
                    if (!isLoadStatue)
                        return;

                    ResultWrapper<LoginResultV1Info> reg = (ResultWrapper<LoginResultV1Info>) result;

                    // Any code other than 1 is a server-side rejection. The server message is
                    // shown, and loginFail clears the cached user and posts state 2.
                    if (reg.getCode() != 1) {
                        ToastUtil.showMidToast(BaseApplication.getInstance(), reg.getMsg());
                        loginFail();
                        return;
                    }
                    infoV1 = reg.getData();

                    // ReturnType 1, -1 and -2 go to loginMutualKick, which maps them to event
                    // states 4, 7 and 8. Any other value, for example 0, is treated as a normal
                    // login.
                    int returnType = infoV1.ReturnType;

                    mUserId = infoV1.UserId;

                    /**
                     * 服务端会在每次用户登录时，传回UserId(用户唯一ID)，当对比不一致时，标志账号被挤
                     * **/
                    if (returnType == 1 || returnType == -1
                            || returnType == -2) {
                        loginMutualKick(reg.getData(), returnType);
                    } else {
                        loginSuccess(reg.getData(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null data block or a failed cast of the result lands here and is handled
                    // as a failed login.
                    loginFail();

                }

            }

            @Override
            public void uiDataError(VolleyError error) {
                try {
                    error.printStackTrace();
                    // Network and timeout errors post state 5 through loginTimeOut, then show the
                    // generic failure toast.
                    loginTimeOut();
                    ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance()
                            .getString(R.string.login_failure));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String jsonString) {

                // The success callback casts the result to ResultWrapper<LoginResultV1Info>.
                // Anything else returned here ends in its catch block and becomes loginFail.
                return HttpUtil.dataDecode(jsonString, new TypeToken<LoginResultV1Info>() {
                });

            }
        });
    }

    /**
     * Cancels the manual request tagged with this manager. Clearing isLoadStatue makes the success
     * callback ignore any reply still in flight.
     */
    public void cacelLoginDialog() {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest(this);
        }
        isLoadStatue = false;
    }

    /**
     * 手机登录
     *
     * @param mContext
     * @param name
     * @param pswd
     * @param callBack
     * @param loginUrl
     */
    public void loginPhoneStart(Context mContext, String name,
                                String pswd, WaitPopView.IWaitPopCallBack callBack,
                                String loginUrl) {
        // Does nothing while a user is already signed in, so it cannot overwrite a live session.
        if (!isLoginV70()) {
            LoginRequestInfo info = new LoginRequestInfo();
            // LoginType 2 marks a name-and-password login; requestService uses the same value.
            info.setLoginType(2);
            info.setUserName(name);
            info.setPassWord(pswd);

            // The popup is dismissed by loginSuccess, loginMutualKick, loginFail or loginTimeOut,
            // whichever ends the request.
            PopupWindowManager.getInstance().getWaitPopForCenter(mContext,
                    BaseApplication.getInstance().getString(R.string.login_ing),
                    callBack);

            loginLoadData(mContext, loginUrl, info);
            isLoadStatue = true;
        }

    }

    /**
     * 请求加载数据
     *
     * @param api
     * @param info
     */
    private void loginLoadData(Context mContext, String api, LoginRequestInfo info) {
        try {

            // 防止为null

            info.setImgPath(info.getImgPath() != null ? info.getImgPath() : "");
            info.setNickName(info.getNickName() != null ? info.getNickName()
                    : "");

            // A freshly generated UUID is appended to each login URL after the parameters from
            // toPrames.
            String uuid = UUIDManager.getInstance().generateUUID();
            // Recreates the helper if init was not called first, so direct calls still have
            // callbacks to deliver to.
            if (mActivityHttpHelper == null) {
                initHttpInfo();
            }
            // api is followed directly by the parameter string, so it must already end with '?',
            // as the ThirdLogin URL in this class does.
            String url = api + info.toPrames() + "&uuid=" + uuid;
            mActivityHttpHelper.sendGetRequest(this, url,
                    MyValues.getInstance().TIME_OUT);
            // Called after the request is queued. An exception from it, or from building the URL,
            // goes to loginFail.
            ShuJuMaiDianManager.getInstance().ShuJuMaiDian_YHDL(mContext);

        } catch (Exception e) {
            e.printStackTrace();
            loginFail();
        }

    }

    /**
     * QQ第三方登录
     *
     * @param mContext
     * @param qqdata
     */
    public void loginQQThirdStart(Context mContext, QQUserInfo qqdata) {
        try {
            if (!isLoginV70()) {
                LoginRequestInfo info = new LoginRequestInfo();
                info.setLoginType(3);

                // The nickname is URL-encoded as UTF-8 because it goes into the query string. The
                // image path and openid are passed as they are.
                info.setNickName(URLEncoder.encode(qqdata.nickname, "UTF-8"));
                info.setImgPath(qqdata.figureurl_2);
                info.setOpenID(qqdata.openid);

                String url = "http://app.service.example/api/ThirdLogin?";
                loginLoadData(mContext, url, info);
                isLoadStatue = true;
            }
        } catch (Exception e) {
            // An encoding error or a null qqdata is only logged. No failure event is posted and
            // isLoadStatue is left unchanged.
            e.printStackTrace();
        }

    }

    /**
     * 微信第三方登录
     *
     * @param mContext
     * @param wxdata
     */
    public void loginWXThirdStart(Context mContext, WXUserInfo wxdata) {
        try {
            if (!isLoginV70()) {
                LoginRequestInfo info = new LoginRequestInfo();
                // LoginType 4 identifies the user by unionid rather than openid. It is sent to the
                // same ThirdLogin endpoint as the QQ path.
                info.setLoginType(4);

                info.setNickName(URLEncoder.encode(wxdata.nickname, "UTF-8"));
                info.setImgPath(wxdata.headimgurl);
                info.setOpenID(wxdata.unionid);

                String url = "http://app.service.example/api/ThirdLogin?";
                loginLoadData(mContext, url, info);
                isLoadStatue = true;
            }
        } catch (Exception e) {
            // As in the QQ path, exceptions are only logged, with no event and no change to
            // isLoadStatue.
            e.printStackTrace();
        }

    }

    /**
     * 自动登录
     */
    public void loginAutoLoadData() {
        // When Util.showAdvanceCheckDialog returns true, auto login is skipped and
        // AdvanceCheckDialog is started instead. FLAG_ACTIVITY_NEW_TASK is needed because it
        // starts from the application context, not an activity.
        if (Util.showAdvanceCheckDialog()) {
            Intent intent = new Intent(BaseApplication.getInstance(),
                    AdvanceCheckDialog.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } else {
            String userName = SharepreferenceUtils.getSharedPreferencesToString(
                    MyValues.getInstance().USER_LOGIN_NAME, "");
            String userPswd = SharepreferenceUtils.getSharedPreferencesToString(
                    MyValues.getInstance().USER_LOGIN_PSWD, "");
            // loginSuccess blanks the saved name and password. After one successful login, later
            // auto logins therefore take the token path; requestService runs only while both
            // values are still saved.
            if ("".equals(userName) || "".equals(userPswd)) {

                String autoLoginToken = getAutoLoginToken();
                loginAutoLoadData(autoLoginToken);
            } else {
                requestService();

            }
        }

    }

    /**
     * 自动登录(新)
     */
    private void loginAutoLoadData(String autoLoginToken) {
        // Sends the token to the AutoLogin endpoint. Unlike requestService, it neither checks nor
        // sets isLoadStatue, and the auto-login callbacks ignore that flag.
        try {

            if (mActivityAutoLoginHttpHelper == null) {
                initHttpInfoAutoLogin();
            }
            String url = "";
            LoginRequestInfo info = new LoginRequestInfo();

            info.setToken(autoLoginToken);

            String uuid = UUIDManager.getInstance().generateUUID();

            url = "https://app.service.example/api/AutoLogin?" + info.toPrames()
                    + "&uuid=" + uuid;
            mActivityAutoLoginHttpHelper.sendGetRequest(this, url,
                    MyValues.getInstance().TIME_OUT);
            ShuJuMaiDianManager.getInstance().ShuJuMaiDian_YHDL(
                    BaseApplication.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
            loginFail();
        }

    }

    /**
     * Logs in with the name and password kept in preferences. isLoadStatue is set before the
     * values are read, so a second call made while one is running does nothing.
     */
    public void requestService() {

        if (mActivityAutoLoginHttpHelper == null) {
            initHttpInfoAutoLogin();
        }
        try {

            if (!isLoadStatue) {
                isLoadStatue = true;
                LoginRequestInfo info = new LoginRequestInfo();

                // 从缓存中读取上次登录的帐号密码
                String userName = SharepreferenceUtils
                        .getSharedPreferencesToString(
                                MyValues.getInstance().USER_LOGIN_NAME, "");
                String userPswd = SharepreferenceUtils
                        .getSharedPreferencesToString(
                                MyValues.getInstance().USER_LOGIN_PSWD, "");

                // null或“”不请求
                if ("".equals(userName) || "".equals(userPswd)) {
                    return;
                }

                info.setUserName(userName);
                // 注册时设置过MD5;改密码或登录时 拿到的是已MD5加密了的密码。
                if (userPswd.length() >= 30) {
                    info.setPassWordNoMd5(userPswd); // 已设置过Md5,自动登陆时,本地拿到的就是需要传出的。
                } else {
                    // A value of 29 characters or fewer, such as an 8-character typed password,
                    // takes this branch. A 32-character digest passes the threshold and takes the
                    // branch above.
                    info.setPassWord(userPswd);
                }
                info.setLoginType(2);

                String uuid = UUIDManager.getInstance().generateUUID();
                // Sent on the auto-login helper, so its reply is handled as an auto login and
                // loginSuccess gets isAutoLogin true.
                String url = "https://app.service.example/api/LoginV1?"
                        + info.toPrames() + "&uuid=" + uuid;
                mActivityAutoLoginHttpHelper.sendGetRequest(this, url,
                        MyValues.getInstance().TIME_OUT);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request posts state 2 and clears the
            // flag.
            loginFail();
        }
    }

    /**
     * 登陆异地被踢
     *
     * @param info
     * @param returnType 标志类型
     */
    public void loginMutualKick(LoginResultV1Info info, int returnType) {
        // The reply is not stored, so mInfo and preferences stay as they were. Any ReturnType
        // other than 1, -1 or -2 posts nothing but still clears isLoadStatue.
        PopupWindowManager.getInstance().dismiss();
        if (returnType == 1) {
            EventBus.getDefault().post(
                    new VipEvent.LoginStatueEvent(info, 4));
        } else if (returnType == -1) {
            EventBus.getDefault().post(
                    new VipEvent.LoginStatueEvent(info, 7));
        } else if (returnType == -2) {
            EventBus.getDefault().post(
                    new VipEvent.LoginStatueEvent(info, 8));
        }
        isLoadStatue = false;
    }

    /**
     * 登录成功
     * <p/>
     *
     * @param info
     * @param isAutoLogin
     */
    public void loginSuccess(LoginResultV1Info info, boolean isAutoLogin) {
        // Preferences and mInfo are updated, the popup is dismissed and isLoadStatue is cleared
        // before state 1 is posted, so subscribers that call the getters see the new user. When
        // called from a helper callback, a null info.UserInfo throws into that callback's catch
        // block, which runs loginFail.
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 1");

        RYManager.statisticalAccount(info.UserId + "");

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 2");

        // Blanking the saved name and password makes the next loginAutoLoadData() use the
        // AutoLoginToken saved below instead of requestService.
        SharepreferenceUtils.setSharedPreferencesToString(
                MyValues.getInstance().USER_LOGIN_NAME, "");

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 3");

        SharepreferenceUtils.setSharedPreferencesToString(
                MyValues.getInstance().USER_LOGIN_PSWD, "");

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 4");

        // Persists the user record under the same file and key that getInfo reads back when mInfo
        // is null.
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                "share_name_file", "user_Info", info.UserInfo);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 5");
        // 保存登录后的token
        SharepreferenceUtil.putSharePreStr(
                BaseApplication.getInstance(),
                "share_cache_file",
                "share_cache_user_token_node",
                info.AutoLoginToken);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 6");

        // Read back by getIsExistYGJOrder, which does not depend on the login state.
        SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", info.UserInfo.IsExistYGJOrder);

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 7");

        MessageNotificationNumPresenter msgNum = new MessageNotificationNumPresenter();
        msgNum.load();

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 8");
        {
            // From here the in-memory cache matches what was just persisted, so isLoginV70 becomes
            // true unless UserID is -1.
            mInfo = info.UserInfo;

            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 9");

            SharepreferenceUtils.setSharedPreferencesToString("gjb_phone",
                    mInfo.MobileNumber == null ? "" : mInfo.MobileNumber);

            CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 10");
        }
        // 2.登陆等待框关闭。
        PopupWindowManager.getInstance().dismiss();

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 11");
        // 3.登陆非请求开放标志。
        isLoadStatue = false;

        GunDamMainActivity.isCheckHome = false;

        EventBus.getDefault().post(
                new VipEvent.LoginStatueEvent(info, 1,
                        isAutoLogin));

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 12");

        HookPushManager.setPushAlias(info.UserInfo.Ucid);//设置push别名

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 13");

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 14");
        // A separate RefreshEvent follows the status event; exitLogin posts the same event after
        // logging out.
        EventBus.getDefault().post(new VipEvent.RefreshEvent());

        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 15");

        Util.delGjbAPK();
        CLog.i(CLog.class.getSimpleName(), "GunDamMainActivity----loginSuccess --- 16");

    }

    /**
     * 注册成功
     *
     * @param mContext
     * @param info
     */
    public void registerSuccess(Context mContext, LoginResultV1Info info) {
        // Runs the full manual-login success path with isAutoLogin false, then finishes the
        // calling screen only when the context is an Activity. The instanceof check also covers a
        // null context.
        loginSuccess(info, false);
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }

    }

    /**
     * 登录失败
     */
    public void loginFail() {
        // Clears the cache before posting state 2 with a null payload, so subscribers see the user
        // as signed out. clearUserInfo checks isLoginV70 first, so the push alias and hook data
        // are removed only if a user was signed in.
        PopupWindowManager.getInstance().dismiss();
        // 清除用户信息。
        clearUserInfo();
        // 通知界面登录失败。
        EventBus.getDefault().post(
                new VipEvent.LoginStatueEvent(null, 2));

        isLoadStatue = false;
    }

    /**
     * 登录超时
     */
    public void loginTimeOut() {
        // Same cleanup as loginFail, but posts state 5 with an empty LoginResultV1Info instead of
        // null.
        PopupWindowManager.getInstance().dismiss();
        clearUserInfo();
        EventBus.getDefault().post(
                new VipEvent.LoginStatueEvent(new LoginResultV1Info(),
                        5));

        isLoadStatue = false;
    }

    /**
     * 取消登录，登出账号，界面切换到登录初始界面时使用
     */
    public void cancelLogin() {
        // Unlike loginFail, it does not dismiss the popup or touch isLoadStatue; it posts state 3.
        clearUserInfo();
        EventBus.getDefault().post(
                new VipEvent.LoginStatueEvent(null, 3));
    }

    /**
     * 退出、注销登录;及取消登陆
     */
    public void exitLogin(Context mContext) {
        // Queues the logout request first, then does local cleanup and posts state 3, then
        // switches screens and posts a refresh. A failing logout request is caught inside
        // logoutRq, so the later steps still run.
        LoginManager.getInstance().logoutRq();
        LoginManager.getInstance().cancelLogin();
        IntentUtil.toLoginChangeActivity(mContext, 1);
        EventBus.getDefault().post(new VipEvent.RefreshEvent());
        CollectDataManager.getInstance().onEvent(DeviceConfig.context, "-1", "-1",
                "1038");
    }

    /**
     * 登出应该在清除用户缓存前发送登出请求
     */
    public void logoutRq() {
        try {

            // Built lazily on the first logout. The request uses TIME_OUT2 rather than the login
            // TIME_OUT, and exceptions are only logged.
            if (mLogoutActivityHttpHelper == null) {
                initLogOutHttp();
            }
            LogoutRequestInfo logoutInfo = new LogoutRequestInfo();
            String url = "http://app.service.example/api/Logout?"
                    + logoutInfo.toPrames();
            mLogoutActivityHttpHelper.sendGetRequest(this, url,
                    MyValues.getInstance().TIME_OUT2);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 用于名字头像更换后更新
     *
     * @param HeadImgPath
     * @param nikeName
     * @param userId
     */
    public void updateUserInfo(Context mContext, String nikeName, long userId,
                               String HeadImgPath) {
        // Uses mInfo directly, not getInfo, so while nothing has been loaded yet the call does
        // nothing even if a record is stored. Otherwise the changed record is written back to
        // user_Info and an update broadcast of type 1 is sent.
        if (mInfo != null) {
            mInfo.UserID = userId;
            mInfo.NickName = nikeName;
            mInfo.HeadImgPath = HeadImgPath;
            SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                    "share_name_file", "user_Info", mInfo);
            IntentUtil.toUpdateUserBroadcast(mContext,
                    1);
        }

    }

    /**
     * Same as the four-argument updateUserInfo, but HeadImgPath keeps its current value.
     */
    public void updatUserInfo(Context mContext, String nikeName, long userId) {
        if (mInfo != null) {
            mInfo.UserID = userId;
            mInfo.NickName = nikeName;
            SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                    "share_name_file", "user_Info", mInfo);
            IntentUtil.toUpdateUserBroadcast(mContext,
                    1);
        }

    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // The push alias, push event and hook data are cleared only while a user is still signed
        // in. This check must therefore run before mInfo is nulled at the end. The token and
        // stored record are cleared in either case.
        if (isLoginV70()) {
            HookPushManager.removePushAlias();//取消push别名
            EventBus.getDefault().post(new GunDamMainActivity.PushEvent(false));
            HookManager.getInstance().clearHookUserInfo();
        }
        SharepreferenceUtil.putSharePreStr(BaseApplication.getInstance(),
                "share_cache_file",
                "share_cache_user_token_node", "");

        SharepreferenceUtils.setSharedPreferencesToString("MsgNum", "");

        SharepreferenceUtil.putSharePreStr(
                BaseApplication.getInstance(),
                "share_name_file",
                "user_Info", "");
        mInfo = null;

    }

    /**
     * Clears the message count and stored record. Unlike clearUserInfo, it keeps the auto-login
     * token and leaves the push alias and hook data alone.
     */
    public void clearUserInfoForNoToken() {
        SharepreferenceUtils.setSharedPreferencesToString("MsgNum", "");

        SharepreferenceUtil.putSharePreStr(
                BaseApplication.getInstance(),
                "share_name_file",
                "user_Info", "");
        mInfo = null;
    }

    /**
     * 当前UserId是否在引导中
     *
     * @param list
     * @return
     */
    public boolean isContainUserId(List<String> list) {
        // Parses each entry as a long and compares it with the cached UserID; for example, ["12",
        // "34"] with UserID 34 returns true. It returns false when signed out or when the list is
        // null, and a non-numeric entry throws NumberFormatException to the caller.
        boolean isContain = false;
        if (isLogin() && list != null) {
            for (String string : list) {
                if (Long.parseLong(string) == mInfo.UserID) {
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }

    private void initHttpInfoAutoLogin() {
        // Unlike the manual helper, it has no isLoadStatue guard and no toast, reports success
        // with isAutoLogin true, and sends errors straight to loginTimeOut.
        mActivityAutoLoginHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object result) {

                LoginResultV1Info infoV1 = null;

                try {

                    ResultWrapper<LoginResultV1Info> reg = (ResultWrapper<LoginResultV1Info>) result;

                    if (reg.getCode() != 1) {
                        loginFail();
                        return;
                    }
                    infoV1 = reg.getData();

                    // mUserId is not updated on this path; only the manual helper sets it.
                    int returnType = infoV1.ReturnType;

                    /**
                     * 服务端会在每次用户登录时，传回UserId(用户唯一ID)，当对比不一致时，标志账号被挤
                     * **/
                    if (returnType == 1 || returnType == -1
                            || returnType == -2) {
                        loginMutualKick(reg.getData(), returnType);
                    } else {
                        loginSuccess(reg.getData(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loginFail();

                }

            }

            @Override
            public void uiDataError(VolleyError error) {
                loginTimeOut();

            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String jsonString) {
                return HttpUtil.dataDecode(jsonString, new TypeToken<LoginResultV1Info>() {
                });

            }
        });
    }

    public String getMsgNum() {
        String sMsgNum = "0";
        // Returns "0" when signed out, when no count is stored, or when the stored value is empty,
        // as clearUserInfo leaves it.
        if (!isLoginV70()) {
            sMsgNum = "0";
        } else {
            sMsgNum = SharepreferenceUtils.getSharedPreferencesToString("MsgNum",
                    "0");
            if (StringUtil.isEmpty(sMsgNum)) {
                sMsgNum = "0";
            }
        }

        return sMsgNum;
    }

    public int getSGCoin() {
        return isLoginV70() ? mInfo.SGCoin : 0;
    }

    public long getUCID() {
        // getUCID and getUid use -1 to mean no signed-in user, while the int getters use 0 and the
        // String getters "".
        return isLoginV70() ? mInfo.Ucid : -1;
    }

    public void setUCID(long ucid) {
        // Changes only the in-memory record and persists nothing, so the value is lost once mInfo
        // is reloaded from preferences.
        if (isLoginV70()) {
            mInfo.Ucid = ucid;
        }
    }

    public long getUid() {
        return isLoginV70() ? mInfo.UserID : -1;
    }

    public String getMobileNumber() {
        return isLoginV70() ? mInfo.MobileNumber : "";
    }

    public boolean getIsTmpAccount() {
        return isLoginV70() ? mInfo.IsTmpAccount : false;
    }

    public boolean isLoginV70() {
        // Goes through getInfo, so the first call after start-up loads the record from
        // preferences. A missing or unreadable record, or a UserID of -1, counts as signed out.
        LoginResultInfo info = getInfo();
        if (info != null && info.UserID != -1) {
            return true;
        } else
            return false;
    }

    public boolean getIsExistYGJOrder() {
        return SharepreferenceUtils.getSharedPreferencesToBoolean("cloudHookAlreadyHas", false);
    }

    public boolean isLogin() {
        return isLoginV70();
    }

    public int isVip() {
        return isLoginV70() ? mInfo.IsVip : 0;
    }

    public int getVIPType() {
        return isLoginV70() ? mInfo.VIPType : 0;
    }

    public String infoToJson() {
        return isLoginV70() ? JsonUtil.objectToString(mInfo) : "";
    }

    /**
     * Replaces the cache without persisting it. A null argument makes the next getInfo call reload
     * from preferences.
     */
    public void setmInfo(LoginResultInfo info) {
        mInfo = info;
    }

    public LoginResultInfo getmInfo() {
        return getInfo();
    }

    private LoginResultInfo getInfo() {
        LoginResultInfo info = null;
        // Exceptions from the preference lookup or the cast are swallowed and null is returned,
        // which isLoginV70 treats as signed out. mInfo stays null, so the load is retried on the
        // next call.
        try {

            if (mInfo == null) {
                mInfo = (LoginResultInfo) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(),
                        "share_name_file", "user_Info");
            }
            info = mInfo;
        } catch (Exception e) {
        }

        return info;

    }

    public String getSessionId() {
        return isLoginV70() ? mInfo.UserSessionId : "";
    }

    public int getIfAuthentic() {
        return isLoginV70() ? mInfo.IfAuthentic : 0;
    }

    public String getUserName() {
        return isLoginV70() ? mInfo.UserName : "";
    }

    public String getNickName() {
        return isLoginV70() ? mInfo.NickName : "";
    }

    public String getHeadImgPath() {
        return isLoginV70() ? mInfo.HeadImgPath : "";
    }

    public String getAutoLoginToken() {
        // Reads the token saved by loginSuccess. "" is returned both after clearUserInfo and when
        // no token was ever saved.
        return SharepreferenceUtil.getSharePreString(
                BaseApplication.getInstance(),
                "share_cache_file",
                "share_cache_user_token_node", "");
    }

    public int getBindPhone() {
        return isLoginV70() ? mInfo.IsBindPhone : 0;
    }

    /**
     * Drops only the in-memory cache and leaves preferences as they are, so the next getInfo call
     * reloads the same user.
     */
    public void clear() {
        mInfo = null;
    }

    public int isAuthor() {
        // 0-不是作者 1-是作者
        return isLoginV70() ? mInfo.IfAuthor : 0;
    }

    /**
     * 获取会员到期时间
     *
     * @return
     */
    public String VIPExpireTime() {
        return isLoginV70() ? mInfo.VIPExpireTime : "";
    }

    public void setVIPExpireTime(String string) {
        if (isLoginV70())
            mInfo.VIPExpireTime = string;
    }

    // 保存当前显示会员续费的日期
    public void saveCurrentDate() {
        // Stores today's date as yyyy-MM-dd under a key ending in the user id, for example
        // "vipExpireWarnRecentDate12345". mInfo is read directly, so it must already be loaded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        SharepreferenceUtils.setSharedPreferencesToString("vipExpireWarnRecentDate" + mInfo.UserID, date);
    }

    // 判断当前是否需要弹出续费窗口
    public boolean shouldPopupVipRenewalDialog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sdf.format(new Date());
        String savedTime = SharepreferenceUtils.getSharedPreferencesToString("vipExpireWarnRecentDate" + mInfo.UserID, "0");
        // yyyy-MM-dd strings sort in date order, so a later day's string compares greater than an
        // earlier one and the dialog shows once per new day. The default "0" sorts below any date
        // whose year starts with a non-zero digit, so a user with nothing saved gets the dialog.
        return currentTime.compareTo(savedTime) > 0 ? true : false;
    }

    /**
     * Copies the account fields from the given UserInfo into the cache and persists it. Name,
     * nickname and avatar are left unchanged. The phone is also mirrored into gjb_phone and the
     * temporary-account flag into IsTmpAccount.
     */
    public void updateUserInfo(Context mContext, UserInfo userInfo) {
        if (mInfo != null) {
            mInfo.UserID = userInfo.getUserID();
            mInfo.IsVip = userInfo.getIsVip();
            mInfo.Ucid = userInfo.getUCID();
            mInfo.VIPType = userInfo.getVIPType();
            mInfo.VIPExpireTime = userInfo.getVIPExpireTime();
            mInfo.SGCoin = userInfo.getSGCoin();
            mInfo.Honey = userInfo.getHoney();
            mInfo.MobileNumber = userInfo.getMobileNumber();
            mInfo.IsTmpAccount = userInfo.isTmpAccount();
            mInfo.DisCountSecond = userInfo.DisCountSecond;
            mInfo.FreeSecond = userInfo.FreeSecond;
            SharepreferenceUtils.setSharedPreferencesToString("gjb_phone",
                    mInfo.MobileNumber == null ? "" : mInfo.MobileNumber);
            SharepreferenceUtils.setSharePreferencesToBoolean("IsTmpAccount", userInfo.isTmpAccount());
            SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                    "share_name_file", "user_Info", mInfo);
            IntentUtil.toUpdateUserBroadcast(mContext,
                    1);
        }
    }

    public int getHoney() {
        return isLoginV70() ? mInfo.Honey : 0;
    }

    public long getDisCountSecond() {
        return isLoginV70() ? mInfo.DisCountSecond : 0;
    }

    /**
     * Like the other numeric getters, it falls back to 0 when isLoginV70 reports no signed-in
     * user.
     */
    public long getFreeSecond() {
        return isLoginV70() ? mInfo.FreeSecond : 0;
    }
}

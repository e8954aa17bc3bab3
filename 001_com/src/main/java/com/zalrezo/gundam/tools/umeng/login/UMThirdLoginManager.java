/*
 * Runs QQ and WeChat third-party login through the Umeng login module and turns the platform's
 * returned key/value map into a user-info bean for a ThirdLoginCallback. In both flows a completed
 * authorization first calls authSuccess and then fills the bean. The QQ bean is handed, with the
 * callback, to QQUnionidManage, which takes the flow from there. The WeChat bean goes straight to
 * getInfoSuccess. Errors and cancellations both end in getInfoFail. The hosting Activity must
 * forward its onActivityResult here so the login module receives the platform's answer. One shared
 * instance is built on first use through a holder class.
 */
package com.zalrezo.gundam.tools.umeng.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.QQUnionidManage;
import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.zalrezo.util.ToastUtil;
import com.eltevan.libumeng.UmengLoginModule;
import com.eltevan.libumeng.UmengShareModule;
import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;
import com.eltevan.libumeng.inf.IUMAuthListener;

import java.util.Map;

public class UMThirdLoginManager {
    /**
     * QQ登陆
     */
    public void loginThridQQ(final Context context, ThirdLoginCallback callback) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // before login starts.
        UmengLoginModule.getPlatformInfo((Activity) context, LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ), new IUMAuthListener() {
            @Override
            public void onStart(LIB_SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(LIB_SHARE_MEDIA platform, int action, Map<String, String> data) {
                // authSuccess fires before parsing. If "ret" or "expiration" is missing or not
                // numeric, parseInt or parseLong throws and nothing here catches it, so no info
                // result follows.
                callback.authSuccess();
                QQUserInfo qqUserInfo = new QQUserInfo();
                qqUserInfo.ret = Integer.parseInt(data.get("ret"));
                qqUserInfo.pay_token = data.get("pay_token");
                qqUserInfo.pf = data.get("pf");
                // The expiration is read as a long and then narrowed to int, so values above
                // Integer.MAX_VALUE wrap around.
                qqUserInfo.expires_in = (int) Long.parseLong(data.get("expiration"));
                qqUserInfo.openid = data.get("openid");
                qqUserInfo.pfkey = data.get("pfkey");
                qqUserInfo.access_token = data.get("accessToken");
                qqUserInfo.is_yellow_year_vip = data.get("is_yellow_year_vip");
                qqUserInfo.vip = data.get("vip");
                qqUserInfo.level = data.get("level");
                qqUserInfo.province = data.get("province");
                qqUserInfo.yellow_vip_level = data.get("yellow_vip_level");
                qqUserInfo.is_yellow_vip = data.get("is_yellow_vip");
                qqUserInfo.gender = data.get("gender");
                qqUserInfo.openid = data.get("openid");
                qqUserInfo.nickname = data.get("name");
                qqUserInfo.msg = data.get("msg");
                qqUserInfo.figureurl_2 = data.get("iconurl");
                qqUserInfo.city = data.get("city");
                // No success result is reported from here. The bean and the callback go to
                // QQUnionidManage, and the QQ map is not read for a unionid.
                QQUnionidManage.getInstance().getQQUnionid(qqUserInfo,callback);
            }

            @Override
            public void onError(LIB_SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancellations share getInfoFail, so the caller cannot tell them
                // apart.
                callback.getInfoFail();
            }

            @Override
            public void onCancel(LIB_SHARE_MEDIA platform, int action) {
                callback.getInfoFail();
            }
        });
    }

    //微信登陆
    public void loginThridWX(final Context context, ThirdLoginCallback callback) {
        // WeChat login starts only when the app is installed. Otherwise only a toast is shown and
        // the callback is never invoked, neither success nor fail.
        if (UmengShareModule.isWXInstall((Activity) context)) {
            UmengLoginModule.getPlatformInfo((Activity) context, LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX), new IUMAuthListener() {
                @Override
                public void onStart(LIB_SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(LIB_SHARE_MEDIA platform, int action, Map<String, String> data) {
                    callback.authSuccess();
                    WXUserInfo wxUserInfo = new WXUserInfo();
                    wxUserInfo.expires_in = (int) Long.parseLong(data.get("expiration"));
                    wxUserInfo.openid = data.get("openid");
                    wxUserInfo.refresh_token = data.get("refreshToken");
                    wxUserInfo.scope = data.get("scope");
                    wxUserInfo.access_token = data.get("accessToken");
                    wxUserInfo.unionid = data.get("unionid");
                    wxUserInfo.nickname = data.get("name");
                    wxUserInfo.unionid = data.get("unionid");
                    wxUserInfo.province = data.get("province");
                    wxUserInfo.openid = data.get("openid");
                    wxUserInfo.language = data.get("language");
                    wxUserInfo.headimgurl = data.get("iconurl");
                    wxUserInfo.country = data.get("country");
                    wxUserInfo.city = data.get("city");
                    // Unlike QQ, the unionid is read directly from the map, so the bean is
                    // reported without an extra lookup.
                    callback.getInfoSuccess(wxUserInfo);
                }

                @Override
                public void onError(LIB_SHARE_MEDIA platform, int action, Throwable t) {
                    callback.getInfoFail();
                }

                @Override
                public void onCancel(LIB_SHARE_MEDIA platform, int action) {
                    callback.getInfoFail();
                }
            });
        } else {
            ToastUtil.showToast(BaseApplication.getInstance(), "微信未安装，请先安装");
        }
    }

    /**
     * The Activity that started a login must call this from its own onActivityResult, or the Umeng
     * listeners above receive no result.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UmengLoginModule.onActivityResult(activity, requestCode, resultCode, data);
    }

    public static UMThirdLoginManager getInstance() {
        return UMmanagerThridLoginHelper.INSTANCE;
    }

    /**
     * Holder class: the nested class and INSTANCE are created only when getInstance first reads
     * the field.
     */
    private static class UMmanagerThridLoginHelper {
        public static UMThirdLoginManager INSTANCE = new UMThirdLoginManager();
    }
}

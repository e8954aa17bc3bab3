/*
 * Runs a two-stage QQ login through the UMeng share API and reports the outcome to a
 * ThirdLoginCallback. Constructing the object starts OAuth at once on the given context, which
 * must be an Activity or the cast throws. The authorization listener builds a QQUserInfo from the
 * token map, calls authSuccess, then requests the profile. The profile listener adds its fields to
 * the same QQUserInfo and hands it to getInfoSuccess. Every error, cancel or exception caught in
 * either stage ends in getInfoFail.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMQQLoginHelp {
    private Context mContext;
    private UMShareAPI mShareAPI;
    private ThirdLoginCallback mCallback;
    /**
     * Set on the first authorization completion that has data and never reset, so later
     * completions on this instance are ignored.
     */
    private boolean isAuthSuccess = false;

    public UMQQLoginHelp(Context context, UMShareAPI shareAPI, ThirdLoginCallback callback) {
        mContext = context;
        mShareAPI = shareAPI;
        mCallback = callback;
        // Field initializers, including both listeners, run before this body, so they are already
        // set when login() passes them on.
        login();
    }

    private void login() {
        // These are static library settings, so muting toasts and dialogs here applies to every
        // later UMeng call in the process.
        Config.IsToastTip = false;
        Config.dialogSwitch = false;
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;

        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);

    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "Authorize succeed");
            // A null map produces no callback at all.
            if (data != null) {
                try {
                    if (!isAuthSuccess) {
                        // The flag is raised before parsing, so a map without ret or expires_in,
                        // where Integer.parseInt(null) throws, still marks the instance used and
                        // ends in getInfoFail without authSuccess.
                        isAuthSuccess = true;
                        qqUserInfo = new QQUserInfo();
                        qqUserInfo.ret = Integer.parseInt(data.get("ret"));

                        qqUserInfo.pay_token = data.get("pay_token");
                        qqUserInfo.pf = data.get("pf");
                        qqUserInfo.expires_in = Integer.parseInt(data.get("expires_in"));
                        qqUserInfo.openid = data.get("openid");
                        qqUserInfo.pfkey = data.get("pfkey");
                        qqUserInfo.access_token = data.get("access_token");

                        // An exception thrown by authSuccess itself is also caught and reported as
                        // getInfoFail.
                        mCallback.authSuccess();
                        //授权成功调用获取信息
                        mShareAPI.getPlatformInfo((Activity) mContext, platform, getUserInfoAuthListener);
                    }

                } catch (Exception e) {
                    mCallback.getInfoFail();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "Authorize fail");

            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "Authorize cancel");

            mCallback.getInfoFail();
        }
    };

    private QQUserInfo qqUserInfo;
    private UMAuthListener getUserInfoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "getting data");
            try {
                // A null map throws here and ends in getInfoFail, while a missing key just leaves
                // its field null. openid replaces the authorization value, and the keys
                // screen_name and profile_image_url fill nickname and figureurl_2.
                qqUserInfo.is_yellow_year_vip = data.get("is_yellow_year_vip");
                qqUserInfo.vip = data.get("vip");
                qqUserInfo.level = data.get("level");
                qqUserInfo.province = data.get("province");
                qqUserInfo.yellow_vip_level = data.get("yellow_vip_level");
                qqUserInfo.is_yellow_vip = data.get("is_yellow_vip");
                qqUserInfo.gender = data.get("gender");
                qqUserInfo.openid = data.get("openid");
                qqUserInfo.nickname = data.get("screen_name");
                qqUserInfo.msg = data.get("msg");
                qqUserInfo.figureurl_2 = data.get("profile_image_url");
                qqUserInfo.city = data.get("city");

                mCallback.getInfoSuccess(qqUserInfo);
            } catch (Exception e) {
                mCallback.getInfoFail();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "get fail");

            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(UMQQLoginHelp.class.getSimpleName(), "get cancel");

            mCallback.getInfoFail();
        }
    };
}

/*
 * Runs a two-stage WeChat login through the UMeng share API, reporting to a ThirdLoginCallback.
 * The constructor starts OAuth at once on the given context, which must be an Activity. The
 * authorization listener fills a WXUserInfo with token fields and calls authSuccess before
 * requesting the profile. The profile listener completes the same object and passes it to
 * getInfoSuccess. Every error, cancel or exception caught in either stage ends in getInfoFail.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMWXLoginHelp {
    private Context mContext;
    private UMShareAPI mShareAPI;
    private ThirdLoginCallback mCallback;

    public UMWXLoginHelp(Context context, UMShareAPI shareAPI, ThirdLoginCallback callback) {
        mContext = context;
        mShareAPI = shareAPI;
        mCallback = callback;

        // Both listener fields are initialized before the constructor body runs, so login() never
        // passes null listeners.
        login();
    }

    private void login() {
        // Static library settings: muting toasts and dialogs here affects all later UMeng calls in
        // the process.
        Config.IsToastTip = false;
        Config.dialogSwitch = false;
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);

    }

    /**
     * One-shot guard, set before token parsing and never cleared.
     */
    private boolean isAuthSuccess = false;
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "Authorize succeed");
            if (data != null) {
                try {
                    if (!isAuthSuccess) {
                        isAuthSuccess = true;
                        wxUserInfo = new WXUserInfo();
                        // Integer.parseInt throws if expires_in is absent. Such a map ends in
                        // getInfoFail and skips authSuccess, yet leaves isAuthSuccess true, so a
                        // later completion is ignored.
                        wxUserInfo.expires_in = Integer.parseInt(data.get("expires_in"));
                        wxUserInfo.openid = data.get("openid");
                        wxUserInfo.refresh_token = data.get("refresh_token");
                        wxUserInfo.scope = data.get("scope");
                        wxUserInfo.access_token = data.get("access_token");
                        wxUserInfo.unionid = data.get("unionid");

                        // An exception from authSuccess itself is also caught and turned into
                        // getInfoFail.
                        mCallback.authSuccess();
                        //授权成功之后调用获取信息
                        mShareAPI.getPlatformInfo((Activity) mContext, platform, getUserInfoAuthListener);
                    }
                } catch (Exception e) {
                    mCallback.getInfoFail();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "Authorize fail");
            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "Authorize cancel");

            mCallback.getInfoFail();
        }
    };

    private WXUserInfo wxUserInfo;
    private UMAuthListener getUserInfoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "getting data");
            try {
                // The profile map must carry a numeric sex. A missing or non-numeric value, or a
                // null map, throws and reports getInfoFail instead of success. unionid and openid
                // replace the values from authorization.
                wxUserInfo.sex = Integer.parseInt(data.get("sex"));
                wxUserInfo.nickname = data.get("nickname");
                wxUserInfo.unionid = data.get("unionid");
                wxUserInfo.province = data.get("province");
                wxUserInfo.openid = data.get("openid");
                wxUserInfo.language = data.get("language");
                wxUserInfo.headimgurl = data.get("headimgurl");
                wxUserInfo.country = data.get("country");
                wxUserInfo.city = data.get("city");

                mCallback.getInfoSuccess(wxUserInfo);
            } catch (Exception e) {
                mCallback.getInfoFail();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "get fail");

            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(UMWXLoginHelp.class.getSimpleName(), "get cancel");

            mCallback.getInfoFail();
        }
    };

}

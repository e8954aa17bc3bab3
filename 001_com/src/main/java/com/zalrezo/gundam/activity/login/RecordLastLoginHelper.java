/*
 * Keeps one shared instance that holds a login request in memory and saves it to, or reads it back
 * from, shared preferences under one fixed file name and key. setLoginRequestInfo must run before
 * saveLastLoginRequest, because the save writes whatever the field holds at that moment.
 */
package com.zalrezo.gundam.activity.login;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.request.LoginRequestInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 记录上一次登录的账号密码
 */
public class RecordLastLoginHelper {
    /**
     * The holder class is loaded on the first getInstance call, so the instance is built then and
     * only once.
     */
    private static class LazyHolder {
        private static final RecordLastLoginHelper INSTANCE = new RecordLastLoginHelper();
    }

    public static RecordLastLoginHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    LoginRequestInfo mLoginRequestInfo;
    LoginRequestInfo mGetLoginRequestInfo;

    public void setLoginRequestInfo(LoginRequestInfo mLoginRequestInfo) {
        this.mLoginRequestInfo = mLoginRequestInfo;
    }

    public void saveLastLoginRequest() {
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                "share_name_file", "user_Info_local", mLoginRequestInfo);
    }

    public LoginRequestInfo getLastLoginRequest() {
        // Any exception while reading or casting the stored value gives null, so null means
        // nothing usable was stored.
        try {
            mGetLoginRequestInfo = (LoginRequestInfo) SharepreferenceUtils
                    .jsonToClass(BaseApplication.getInstance(),
                            "share_name_file", "user_Info_local");
            return mGetLoginRequestInfo;
        } catch (Exception e) {
            return null;
        }
    }
}

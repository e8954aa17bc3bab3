package com.zalrezo.gundam.manager;

import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;

/**
 * QQ登录的用户信息交给登录回调（QQ 的 openid 即登录所用的 OpenID）
 */
public class QQUnionidManage {

    private static QQUnionidManage manage;

    public static QQUnionidManage getInstance() {
        if (manage == null) {
            manage = new QQUnionidManage();
        }
        return manage;
    }

    @SuppressWarnings("unchecked")
    public void getQQUnionid(QQUserInfo info, ThirdLoginCallback callback) {
        if (info == null || info.openid == null) {
            callback.getInfoFail();
            return;
        }
        callback.getInfoSuccess(info);
    }
}

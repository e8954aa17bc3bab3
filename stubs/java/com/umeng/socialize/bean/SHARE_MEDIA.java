/** Stand-in for the Umeng share/sign-in SDK: the share and sign-in platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, TENCENT
}

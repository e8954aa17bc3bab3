/*
 * Plain data holder filled by UMWXLoginHelp, with token fields from the authorization stage and
 * profile fields from the profile request; privilege is not assigned there.
 */
package com.zalrezo.gundam.tools.umeng.bean;

import java.util.List;

/**
 * @FileName:com.zalrezo.gundam.tools.umeng.bean.WXUserInfo.java
 */
public class WXUserInfo {
    public String openid;
    public String access_token;
    public String refresh_token;
    public String scope;
    public String unionid;
    public int expires_in;

    public List<?> privilege;

    public String city;
    public String country;
    public String headimgurl;
    public String language;
    public String nickname;
    public String province;
    public int sex;
}

package com.zalrezo.gundam.tools.umeng.bean;

/**
 * @FileName:com.zalrezo.gundam.tools.umeng.bean.QQUserInfo.java
 */
public class QQUserInfo {
    /**
     * UMQQLoginHelp fills ret with Integer.parseInt, so a missing value fails authorization
     * instead of leaving 0.
     */
    public int ret;// 0 表示成功，非 0 表示失败

    public int authority_cost;// 0 表示成功
    public String msg;// authority_cost 中 ret = 1 时，返回错误信息

    public int login_cost;// 获取QQ登陆状态  0 表示成功
    public int query_authority_cost;// 获取用户信息  0 表示成功

    // 如果是 ret = 1 的情况，这些下面字段可能为空或者 0。
    public String nickname;// 昵称，请注意有些昵称可能含有 emoji 表情。
    public String gender; // 性别。
    public String province; // 省(直辖市)。
    public String city; // 市(直辖市区)。
    public String yellow_vip_level;// 黄钻等级
    public int is_lost;// 是否丢失

    // 用户在QQ空间的头像 An http protocol url pointing to the user's avatar in
    // the QQ space
    // (if available), will be the original image on a 100px X100px canvas.
    public String figureurl;
    // 见file的url占位符说明，大小为30×30像素，上述链接为半角字符。
    public String figureurl_1;
    // 见file的url占位符说明，大小为50*50像素，上述链接为半角字符。
    public String figureurl_2;
    // 见file的url占位符说明，大小为100×100像素，上述链接为半角字符。
    public String figureurl_qq_1;
    // 见file的url占位符说明，大小为40×40像素，上述链接为半角字符。
    public String figureurl_qq_2;

    /**
     * vip, level and the is_yellow fields are kept as the raw strings from the profile map and are
     * not parsed.
     */
    public String vip;// QQ会员，0表示不是
    public String level;// 会员等级

    public String openid;// 开放平台OpenID，用户唯一标识
    public String access_token;

    public String pay_token;
    public String pf;
    public String pfkey;
    /**
     * Stays 0 until authorization fills it.
     */
    public int expires_in;// access_token 的有效时长，单位：秒
    public String is_yellow_year_vip;// 黄钻年费
    public String is_yellow_vip;// 黄砖
}

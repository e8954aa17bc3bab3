package com.drasalia.basecommonlib;

import android.text.TextUtils;

import com.drasalia.basecommonlib.bean.CommonConfigBean;
import com.drasalia.basecommonlib.bean.IntegralMemberBean;

/**
 * 全局配置：打包时的渠道信息，以及启动页从配置服务器取回后写入的协议、客服等配置。
 */
public class BmConstant {
    public static boolean DEBUG = false;

    /** 配置服务器地址列表，启动页依次尝试，返回可用的接口地址列表 (IpBean) */
    public static final String[] IP_CONFIG = {
            "http://config.example/config/ip.json",
            "http://config.example/config/ip_backup.json"
    };
    /** 未取到可用地址时使用的接口地址 */
    public static final String DEFAULT_API_URL = "http://api.example/";

    /** 打包渠道 */
    public static String FLAVOR = "hwrenyu";
    /** 当前运行的渠道，hwrenyu1/hwrenyu4 为云手机渠道 */
    public static String CURRENT_FLAVOR = FLAVOR;
    public static final int PRODUCT_ID = 38;
    public static String APP_NAME = "人与助手";
    /** 云手机平台 id，0 表示还未识别 */
    public static int CLOUD_ID = 0;
    /** 由盒子启动时传入的盒子包名 */
    public static String RY_BOX_PACKAGE;
    /** 是否同时支持 root 与沙盒运行 */
    public static boolean ROOT_AND_SHAHE = true;
    public static boolean isEmulator;
    /** 非 wifi 下是否允许下载（用户确认一次后置为 true） */
    public static boolean isNotWifiDownload;
    /** 首页是否显示活动入口 */
    public static boolean ACTIVITY_GROUP;

    /** 无障碍服务名 */
    public static final String WZA_SERVICE = "com.lanberix.assistant/com.zaldetec.kaifaban.guagua.wza.WzaService";

    public static String USER_PROTOCOL = "";
    public static String PRIVACY_PROTOCOL = "";
    public static String HELP = "";
    public static String QQ_SERVICE = "";
    public static String QQ_DEVELOPER_GROUP = "";

    public static int XF_ICON = R.drawable.guagua_xf_main2;
    public static int XF_ICON2 = R.drawable.guagua_xf_main3;

    /** 会员价格（积分配置未取到时使用） */
    public static double VIP_PRICE = 30;
    public static double SVIP_PRICE = 50;
    public static double CIP_PRICE = 20;
    /** 积分与会员价格配置，首页取回后写入 */
    public static IntegralMemberBean INTEGRAL_CONFIG;

    /**
     * 写入启动配置，空值不覆盖已有配置
     */
    public static void init(CommonConfigBean bean) {
        if (bean == null) {
            return;
        }
        USER_PROTOCOL = valueOr(bean.getUserProtocol(), USER_PROTOCOL);
        PRIVACY_PROTOCOL = valueOr(bean.getPrivacyProtocol(), PRIVACY_PROTOCOL);
        HELP = valueOr(bean.getHelp(), HELP);
        QQ_DEVELOPER_GROUP = valueOr(bean.getQqDeveloperGroup(), QQ_DEVELOPER_GROUP);
        ACTIVITY_GROUP = bean.isActivityGroup();
    }

    /**
     * 客服 QQ
     */
    public static void initQq(String qq) {
        if (!TextUtils.isEmpty(qq)) {
            QQ_SERVICE = qq.trim();
        }
    }

    private static String valueOr(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }
}

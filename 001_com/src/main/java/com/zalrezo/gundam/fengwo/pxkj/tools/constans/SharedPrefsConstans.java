/*
 * Collects the shared-preference file name and the keys stored in it; PXKJCommonManager reads
 * TYPE_LHP_TIPS and TYPE_RESOLUTION from COMMON_SHARED_FILE to decide whether its screen dialogs
 * appear.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.constans;

public class SharedPrefsConstans {

    public final static String SHARE_UUID_NODE = "share_uuid_node";
    public final static String NODE_LOCAL_APPDATA = "node_local_appdata";
    /**
     * The stored key is the string value, so changing a value makes data saved under the old key
     * unreachable.
     */
    public final static String TYPE_ENGIN_DISX = "TYPE_ENGIN_DISX";
    public final static String TYPE_ENGIN_DISY = "TYPE_ENGIN_DISY";
    public final static String TYPE_NOTCH_HEIGHT = "NOTCH_HEIGHT";
    /**
     * 厂商
     */
    public final static String TYPE_PREINSTALL_PHONE_MANUFACTURER = "PREINSTALL_PHONE_MANUFACTURER";
    /**
     * 手机品牌
     */
    public final static String TYPE_PREINSTALL_PHONE_BRAND = "PREINSTALL_PHONE_BRAND";
    /**
     * 机型
     */
    public final static String TYPE_PREINSTALL_PHONE_MODEL = "PREINSTALL_PHONE";
    /**
     * 第一次登陆
     */
    public final static String TYPE_ISFIRST_LOGIN = "ISFRIST_LOGIN";

    /**
     * File name that PXKJCommonManager passes together with TYPE_LHP_TIPS and TYPE_RESOLUTION.
     */
    public final static String COMMON_SHARED_FILE = "common_shared_file";
    /**
     * 屏幕大小提示
     */
    public final static String TYPE_SCREEN_TIPS = "TYPE_SCREEN_TIPS";

    /**
     * 是否刘海屏
     */
    public final static String TYPE_IS_LHP = "TYPE_IS_LHP";
    /**
     * 屏幕刘海提示
     */
    public final static String TYPE_LHP_TIPS = "TYPE_LHP_TIPS";

    /**
     * Read as an int with default 0 by addScrennAllDialog; only a stored 0 lets that dialog
     * appear.
     */
    public final static String TYPE_RESOLUTION="type_resolution";

    public static final String HELP_URL_YDL_SCRIPT_LIST = "help_url_ydl_script_list";
    public static final String CLOUD_HOME_TIPS_LIST = "cloud_home_tips_list";
    public static final String HELP_URL = "help_url";
    /**
     * 游戏群链接
     */
    public static final String QQ_GROUP_URL = "qq_group_url";
}

package com.zalrezo.gundam.utils;

/**
 * 常量值
 */
public class MyValues {

    private static MyValues myValues;

    public static MyValues getInstance() {
        if (myValues == null) {
            myValues = new MyValues();
        }
        return myValues;
    }

    /** 请求超时 */
    public final int TIME_OUT = 15000;
    public final int TIME_OUT2 = 5000;

    /** 上次登录的帐号密码 */
    public final String USER_LOGIN_NAME = "user_login_name";
    public final String USER_LOGIN_PSWD = "user_login_pswd";

    /** 广告弹窗不再提示的标志,后接页码 */
    public final String AD_WINDOW_INDEX_BTN = "ad_window_index_btn_";
    /** 广告跳转类型 */
    public final int AD_TO_TOPIC_TEM = 1;
    public final int AD_TO_TOPIC_ACT = 2;
    public final int AD_TO_OUT_OF_BROWSER = 3;
    public final int AD_TO_RED_PACKET = 4;
    public final int AD_TO_TOPIC_PACKET = 5;
    /** 专题网页(TopicsInfo)、红包页来源 */
    public final String TOPIC_TO_HTML5_INTENT = "topic_to_html5_intent";
    public final String WHERE_TO_REDPAGE = "where_to_redpage";

    /** 广播 */
    public final String INDEX_EXIT_USER_RECEIVER = "com.zalrezo.gundam.index_exit_user_receiver";
    public final String INSTALL_APP_RESULT = "com.zalrezo.gundam.install_app_result";
    public final String INSTALL_APP_RESULT_DEMO = "install_app_result_demo";
    public final String VIP_PAY_RESULT_RECEIVIER = "com.zalrezo.gundam.vip_pay_result_receiver";
    public final String UPLOAD_PROGRESS = "com.zalrezo.gundam.upload_progress";

    public final String VISITOR_ONLY_KEY = "visitor_only_key";
    public final String TO_OPEN_LOGINPHONE_PAGE = "to_open_loginphone_page";
    /** 脚本界面设置(.uicfg)所在目录, 与 PXKJScriptManager 存放的相同 */
    public static final String SCRIPT_UICONFIG_PATH = com.zalrezo.gundam.fengwo.pxkj.tools.constans.FileConfig.SCRIPT_UICONFIG_PATH;
    public final String IF_IS_AUTHOR = "if_is_author";
    public final String HOT_SEARCH_WORLD = "hot_search_world";
    public final String NOW_APP_VERSION_NAME = "now_app_version_name";
    public final String IS_HAVE_NEW_GAME = "is_have_new_game";
    public final String FLOAT_SCRIPT_NAME = "float_script_name";
    public final String APP_INSTALL_JM = "app_install_jm";
    public final int IMAGELODER_WIDTH_720 = 720;

    /** 数据埋点: 脚本运行来源 */
    public final String ShuJuMaiDian_Script_run_01 = "01";
    public final String ShuJuMaiDian_Script_run_03 = "03";

    /** 软件状态: 0 正常, 1 启动, 2 运行 */
    public String SOFT_STATUS = "1";
}

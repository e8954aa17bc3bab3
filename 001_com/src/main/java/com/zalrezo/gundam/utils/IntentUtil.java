package com.zalrezo.gundam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.HookInfo;

/**
 * 页面跳转
 */
public class IntentUtil {

    /** 登录成功后要打开的页面 */
    public static Intent mLoginIntent;
    /** mLoginIntent 是否待打开 */
    public static boolean mLoginStatus;
    /** 登录成功后是否回到主页 */
    public static boolean mLoginSuccessIsToIndexView;
    /** 从悬浮窗"返回应用"时打开的页面 */
    public static Class<?> homeResutClass;

    /** 用户信息更新的广播 */
    public static final String UPDATE_USER_ACTION = "com.zalrezo.gundam.update_user_action";
    public static final String UPDATE_USER_TYPE_KEY = "update_user_type_key";

    private static final String GUNDAM_MAIN_ACTIVITY = "com.zalrezo.gundam.activity.GunDamMainActivity";
    private static final String CLOUD_HOOK_HOME_PAGE = "com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage";
    private static final String CLOUD_HOOK_CHOOSE_GAME = "com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookChooseGameActivity";
    private static final String LOGIN_PHONE_ACTIVITY = "com.zalrezo.gundam.activity.login.LoginPhoneActivity";
    private static final String MY_MESSAGE_ACTIVITY = "com.zalrezo.gundam.activity.MyMessageActivity";
    private static final String SCRIPT_NEW_RUN_ACTIVITY = "com.zalrezo.gundam.activity.ScriptNewRunActivity";
    private static final String SCRPIT_STATISTICS_ACTIVITY = "com.zalrezo.gundam.activity.ScrpitStatisticsActivity";
    private static final String DEVELOPERS_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.DevelopersActivity";
    private static final String TOPIC_INFO_ACTIVITY = "com.zalrezo.gundam.activity.TopicInfoActivity";
    private static final String HOOK_LIST_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.HookListActivity";

    private static Intent intentFor(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开主页并显示 viewClassName 对应的页面
     */
    public static void toGunDamMainActivity(Context context, String viewClassName) {
        Intent intent = intentFor(context, GUNDAM_MAIN_ACTIVITY);
        intent.putExtra("main_view_class_key", viewClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * 云挂机选择游戏页
     */
    public static void toCloudHookGameChooseActivity(Context context, String chooseGameSource) {
        Intent intent = intentFor(context, CLOUD_HOOK_CHOOSE_GAME);
        intent.putExtra("ChooseGameSource", chooseGameSource);
        start(context, intent);
    }

    /**
     * 云挂机主页
     */
    public static void toCloudHookWebViewActivity(Context context, long gameId, int from) {
        Intent intent = intentFor(context, CLOUD_HOOK_HOME_PAGE);
        intent.putExtra("gameId", gameId);
        intent.putExtra("FROM", from);
        start(context, intent);
    }

    /**
     * 云挂机推送消息打开的云挂机主页
     */
    public static Intent hookMsgToCloudHookHomePageIntent(Context context, HookInfo hookInfo, int from) {
        Intent intent = intentFor(context, CLOUD_HOOK_HOME_PAGE);
        intent.putExtra("FROM", from);
        intent.putExtra("HookInfo", hookInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void toLoginPhoneActivity(Context context, int whereToHere) {
        Intent intent = intentFor(context, LOGIN_PHONE_ACTIVITY);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, whereToHere);
        start(context, intent);
    }

    /**
     * 切换到登录页
     */
    public static void toLoginChangeActivity(Context context) {
        toLoginChangeActivity(context, 0);
    }

    public static void toLoginChangeActivity(Context context, int whereToHere) {
        toLoginPhoneActivity(context, whereToHere);
    }

    /**
     * 登录等页面返回：回到主页，由主页打开登录前待打开的页面(mLoginIntent)
     */
    public static void handleBackEvent(Context context) {
        Intent intent = intentFor(context, GUNDAM_MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void toMyMessageActivity(Context context) {
        start(context, intentFor(context, MY_MESSAGE_ACTIVITY));
    }

    public static void toScriptNewRunActivity(Context context) {
        start(context, intentFor(context, SCRIPT_NEW_RUN_ACTIVITY));
    }

    public static void toScrpitStatisticsActivity(Context context) {
        start(context, intentFor(context, SCRPIT_STATISTICS_ACTIVITY));
    }

    public static void toDevelopersActivity(Context context) {
        start(context, intentFor(context, DEVELOPERS_ACTIVITY));
    }

    /**
     * 话题详情(帖子列表)
     */
    public static void toSearchForTopicResultActivity(Context context, long topicId, int fromWhere) {
        Intent intent = intentFor(context, TOPIC_INFO_ACTIVITY);
        intent.putExtra("topic_id_key", topicId);
        intent.putExtra("FROM_WHERE", fromWhere);
        start(context, intent);
    }

    /**
     * 脚本统计详情
     */
    public static void toScrpitStatisticsDetailActivity(Context context, String scrpitName, String onlyId) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.fengwo.ui.activity.ScrpitStatisticsDetailActivity");
        intent.putExtra("scrpitname", scrpitName);
        intent.putExtra("onlyid", onlyId);
        start(context, intent);
    }

    /**
     * 全部脚本的昨日统计
     */
    public static void toScriptStatisticsAllDataActivity(Context context) {
        toScrpitStatisticsActivity(context);
    }

    /**
     * 某天某平台的脚本日活列表
     */
    public static void toScriptStatisticsDetailActivity(Context context, java.io.Serializable requestInfo) {
        Intent intent = intentFor(context, SCRIPT_STATISTICS_DETAIL_ACTIVITY);
        intent.putExtra("request_info", requestInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 我制作的脚本(开发者中心)
     */
    public static void toMakedActivity(Context context) {
        toDevelopersActivity(context);
    }

    /**
     * 我制作的脚本; gameNoticeNum 为游戏数据的新消息数
     */
    public static void toMakedActivity(Context context, int gameNoticeNum) {
        toDevelopersActivity(context);
    }

    public static void toHookListActivity(Context context) {
        start(context, intentFor(context, HOOK_LIST_ACTIVITY));
    }

    /**
     * 通知各页面刷新用户信息
     */
    public static void toUpdateUserBroadcast(Context context, int type) {
        Intent intent = new Intent(UPDATE_USER_ACTION);
        intent.putExtra(UPDATE_USER_TYPE_KEY, type);
        context.sendBroadcast(intent);
    }

    public static void updateUserInfo() {
        toUpdateUserBroadcast(BaseApplication.getInstance(), 1);
    }

    // 首页各页（gundam-tabs）打开的页面；目标页面尚未在本程序中时不跳转
    private static final String LOGIN_REGISTER_WEB_ACTIVITY = "com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity";
    private static final String VIP_HOME_RESULT_PAY_ACTIVITY = "com.zalrezo.gundam.wxapi.WXPayEntryActivity";
    private static final String TWITTER_CONTENT_ACTIVITY = "com.zalrezo.gundam.activity.TwitterContentActivity";
    private static final String SCRIPT_STATISTICS_DETAIL_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.ScriptStatisticsDetailActivity";
    private static final String SEND_TWITTER_ACTIVITY = "com.zalrezo.gundam.activity.SendTwitterActivity";
    private static final String ONE_KEY_HOOK_ACTIVITY = "com.zalrezo.gundam.activity.OneKeyHookActivity";
    private static final String COC_PAGE_ACTIVITY = "com.zalrezo.gundam.coc.activity.CocPageActivity";
    public static final String RED_GUI_ACTIVITY = "com.zalrezo.gundam.redenvelop.activity.RedGuiActivity";
    private static final String MY_GAME_VOUCHERS_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.MyGameVouchersActivity";
    private static final String TWITTER_LIST_ACTIVITY = "com.zalrezo.gundam.activity.TwitterListActivity";
    private static final String GAME_TWITTER_CONTENT_ACTIVITY = "com.zalrezo.gundam.activity.GameTwitterContentActivity";
    private static final String ACCOUNT_INSURE_ACTIVITY = "com.zalrezo.gundam.vip.view.activity.AccountInsureActivity";
    private static final String SEARCH_ACTIVITY = "com.zalrezo.gundam.activity.SearchActivity";
    private static final String SWEEP_CODE_ACTIVITY = "com.zalrezo.gundam.activity.SweepCodeActivity";
    private static final String MATCHING_LOCAL_GAME_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.MatchingLocalGameActivity";
    private static final String ASSISTANT_LIB_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.AssistantLibActivity";

    public static void startIfDeclared(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            start(context, intent);
        }
    }

    /**
     * 注册页
     */
    public static void toLoginRegisterActivity(Context context, int whereToHere) {
        Intent intent = intentFor(context, LOGIN_REGISTER_WEB_ACTIVITY);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, whereToHere);
        startIfDeclared(context, intent);
    }

    public static void toLoginRegisterActivity(Context context, int whereToHere, boolean isFengwoLogin) {
        Intent intent = intentFor(context, LOGIN_REGISTER_WEB_ACTIVITY);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, whereToHere);
        intent.putExtra("isFengwoLogin", isFengwoLogin);
        startIfDeclared(context, intent);
    }

    /**
     * 忘记密码(与注册同一网页, whereToHere 为 2)
     */
    public static void toLoginForgetActivity(Context context, int whereToHere, boolean isFengwoLogin) {
        toLoginRegisterActivity(context, whereToHere, isFengwoLogin);
    }

    /**
     * 开通/续费VIP的支付页
     */
    public static void toVipHomeResultPayActivity(Context context, String title) {
        Intent intent = intentFor(context, VIP_HOME_RESULT_PAY_ACTIVITY);
        intent.putExtra("title", title);
        startIfDeclared(context, intent);
    }

    /**
     * 帖子(脚本)详情
     */
    public static void toTwitterContentActivity(Context context, long twitterId, int showType, boolean isComment) {
        Intent intent = intentFor(context, TWITTER_CONTENT_ACTIVITY);
        intent.putExtra("twitter_id_key", twitterId);
        intent.putExtra("show_type_key", showType);
        intent.putExtra("is_comment_key", isComment);
        startIfDeclared(context, intent);
    }

    /**
     * 在话题中发帖
     */
    public static void toSendTwitterActivity(Context context, com.zalrezo.gundam.model.TopicInfo topicInfo) {
        Intent intent = intentFor(context, SEND_TWITTER_ACTIVITY);
        intent.putExtra("topic_info_key", topicInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 一键挂机(挂机方案 taskPId)
     */
    public static void toOneKeyHookActivityByTaskPId(Context context, long taskPId, int from) {
        Intent intent = intentFor(context, ONE_KEY_HOOK_ACTIVITY);
        intent.putExtra("task_pid_key", taskPId);
        intent.putExtra("FROM", from);
        startIfDeclared(context, intent);
    }

    /**
     * 一键挂机(代练方案 taskPId, 方案名 taskName)
     */
    public static void toOneKeyHookActivityByTaskPId(Context context, String taskPId, String taskName) {
        Intent intent = intentFor(context, ONE_KEY_HOOK_ACTIVITY);
        intent.putExtra("task_pid_key", taskPId);
        intent.putExtra("task_name_key", taskName);
        startIfDeclared(context, intent);
    }

    /**
     * COC 工具页
     */
    public static void toCoCpageIntent(Context context) {
        startIfDeclared(context, intentFor(context, COC_PAGE_ACTIVITY));
    }

    /**
     * 红包页(type 2 为微信抢红包)
     */
    public static void toActivity(Context context, int type) {
        Intent intent = intentFor(context, RED_GUI_ACTIVITY);
        intent.putExtra("type", type);
        startIfDeclared(context, intent);
    }

    /**
     * 我的代金券
     */
    public static void toMyGameVouchersActivity(Context context) {
        startIfDeclared(context, intentFor(context, MY_GAME_VOUCHERS_ACTIVITY));
    }

    /**
     * 某用户的帖子列表
     */
    public static void toTwitterListActivity(Context context, com.zalrezo.gundam.model.UserInfo userInfo) {
        Intent intent = intentFor(context, TWITTER_LIST_ACTIVITY);
        intent.putExtra("user_info_key", userInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 从悬浮窗打开某用户的帖子列表
     */
    public static void PoptoTwitterListActivity(Context context, com.zalrezo.gundam.model.UserInfo userInfo) {
        toTwitterListActivity(context, userInfo);
    }

    /**
     * 游戏分享帖的详情
     */
    public static void toGameTwitterContentActivity(Context context, long twitterId, int showType, boolean isComment) {
        Intent intent = intentFor(context, GAME_TWITTER_CONTENT_ACTIVITY);
        intent.putExtra("twitter_id_key", twitterId);
        intent.putExtra("show_type_key", showType);
        intent.putExtra("is_comment_key", isComment);
        startIfDeclared(context, intent);
    }

    /**
     * 账号保险(重新申请), info 为审核消息
     */
    public static void toAccountInsureActivity(Context context, android.os.Parcelable info) {
        Intent intent = intentFor(context, ACCOUNT_INSURE_ACTIVITY);
        intent.putExtra("info", info);
        startIfDeclared(context, intent);
    }

    public static void toSearchActivity(Context context) {
        startIfDeclared(context, intentFor(context, SEARCH_ACTIVITY));
    }

    /**
     * 扫一扫
     */
    public static void toSweepCodeActivity(Context context) {
        startIfDeclared(context, intentFor(context, SWEEP_CODE_ACTIVITY));
    }

    /**
     * 添加本地游戏
     */
    public static void toMatchingLocalGameActivity(Context context) {
        startIfDeclared(context, intentFor(context, MATCHING_LOCAL_GAME_ACTIVITY));
    }

    /**
     * 游戏库
     */
    public static void toAssistantLibActivity(Context context) {
        startIfDeclared(context, intentFor(context, ASSISTANT_LIB_ACTIVITY));
    }

    private static final String SCRIPT_SERVICE = "com.zalrezo.gundam.service.ScriptService";

    /**
     * 向脚本服务发送命令 (ScriptService.SCRIPT_SETVICE_KEY)
     */
    public static void toScriptService(Context context, int key) {
        Intent intent = intentFor(context, SCRIPT_SERVICE);
        intent.putExtra("script_setvice_key", key);
        context.startService(intent);
    }

    /**
     * 沙盒内游戏页面显示时向虚拟空间的脚本服务发送命令, 带返回的主页 (class_key) 和类型
     */
    public static void toScriptServiceForPxkj(Context context, Class homeClass, int type, int key) {
        Intent intent = new Intent(context, com.zalrezo.gundam.fengwo.pxkj.script.service.ScriptService.class);
        intent.putExtra(com.zalrezo.gundam.fengwo.pxkj.script.service.ScriptService.SCRIPT_SETVICE_KEY, key);
        intent.putExtra("class_key", homeClass);
        intent.putExtra("pxkj_type_key", type);
        context.startService(intent);
    }

    /**
     * 向脚本服务发送游戏画面的偏移量
     */
    public static void toSSUptDis(Context context, int dis, int key) {
        Intent intent = intentFor(context, SCRIPT_SERVICE);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra("pxkj_dis_key", dis);
        context.startService(intent);
    }

    /**
     * 向脚本服务发送命令, 带脚本目录名 (COC 的引擎命令传 0 和 "")
     */
    public static void toScriptService(Context context, int type, String dirName, int key) {
        Intent intent = intentFor(context, SCRIPT_SERVICE);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra("md5_down_url_key", dirName);
        context.startService(intent);
    }

    /**
     * 让脚本服务运行 COC 脚本 (CocServiceHelper 按类名取出 info)
     */
    public static void toScriptService(Context context, com.zalrezo.gundam.coc.model.CocTjScriptInfo info, int key) {
        Intent intent = intentFor(context, SCRIPT_SERVICE);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra(com.zalrezo.gundam.coc.model.CocTjScriptInfo.class.getSimpleName(), info);
        context.startService(intent);
    }

    public static final String ACTION_COC_SCRIPT = "com.zalrezo.gundam.coc.action.SCRIPT";
    public static final String COC_SCRIPT_IS_START_KEY = "coc_script_is_start";

    /**
     * 广播 COC 脚本的启动/停止和脚本的 optionCode
     */
    public static void toCocScriptBr(Context context, boolean isStart, int optionCode) {
        Intent intent = new Intent(ACTION_COC_SCRIPT);
        intent.putExtra(COC_SCRIPT_IS_START_KEY, isStart);
        intent.putExtra("coc_key_option_script", optionCode);
        context.sendBroadcast(intent);
    }

    /**
     * 从悬浮窗/服务打开页面
     */
    public static Intent toHomeResutIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void toHomeResutActivity(Context context, Class<?> cls) {
        context.startActivity(toHomeResutIntent(context, cls));
    }

    /**
     * 用外部浏览器打开
     */
    public static void toOutOfBrowser2(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        start(context, intent);
    }

    private static final String VIP_INSTRUCTIONS_ACTIVITY = "com.zalrezo.gundam.vip.view.activity.VipInstructionsActivity";
    private static final String HOOK_DREDGE_VS_SERVICE_ACTIVITY = "com.zalrezo.gundam.wxapi.HookDredgeVSServiceActivity";

    /**
     * VIP特权说明
     */
    public static void toVipInstructionsActivity(Context context) {
        start(context, intentFor(context, VIP_INSTRUCTIONS_ACTIVITY));
    }

    /**
     * VIP充值记录(网页)
     */
    public static void toVipPayRecordActivity(Context context) {
        String url = com.zalrezo.gundam.utils.http.HttpConstants.API_VIPORDERS + "UserID="
                + com.zalrezo.gundam.manager.LoginManager.getInstance().getUid();
        toHookDredgeVsServiceActivity(context, "充值记录", url, false);
    }

    private static final String HOOK_DETAIL_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.HookDetailActivity";
    private static final String CLOUD_HOOK_SCRIPT_SET_DETAIL_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookScriptSetDetailActivity";

    /**
     * 代练/挂机详情网页
     */
    public static void toHookDetailActivity(Context context, String url, String title) {
        Intent intent = intentFor(context, HOOK_DETAIL_ACTIVITY);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startIfDeclared(context, intent);
    }

    public static void toHookNextDetailActivity(Context context, String url, String title) {
        toHookDetailActivity(context, url, title);
    }

    /**
     * 代练选择游戏(网页)
     */
    public static void toHookChooseGame(Context context, String url) {
        toHookDetailActivity(context, url, "");
    }

    /**
     * 一键挂机(网页地址 url)
     */
    public static void toOneKeyHookActivity(Context context, String url) {
        Intent intent = intentFor(context, ONE_KEY_HOOK_ACTIVITY);
        intent.putExtra("url", url);
        startIfDeclared(context, intent);
    }

    /**
     * 云挂机脚本设置
     */
    public static void toCloudHookScriptSetDetailActivity(Context context, java.io.Serializable scriptInfo,
                                                          com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo info, long gameId) {
        Intent intent = intentFor(context, CLOUD_HOOK_SCRIPT_SET_DETAIL_ACTIVITY);
        intent.putExtra("script_info", scriptInfo);
        intent.putExtra("request_info", info);
        intent.putExtra("gameId", gameId);
        startIfDeclared(context, intent);
    }

    /**
     * 收银台(代练服务、商城), isPay 为 true 时是支付页
     */
    public static void toHookDredgeVsServiceActivity(Context context, String title, String url, boolean isPay) {
        Intent intent = intentFor(context, HOOK_DREDGE_VS_SERVICE_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isPay", isPay);
        startIfDeclared(context, intent);
    }

    // 广告(AdOnClick)、网页(JsCallAndroid)、悬浮窗(pop*)打开的页面；目标页面尚未在本程序中时不跳转
    public static final String SUMMER_WEB_ACTIVITY = "com.zalrezo.gundam.activity.SummerWebActivity";
    public static final String TOPIC_SEARCH_INFO_ACTIVITY = "com.zalrezo.gundam.activity.TopicSearchInfoActivity";
    private static final String APP_MARKET_LIST_ACTIVITY = "com.zalrezo.gundam.fengwo.appmarket.activity.AppMarketListActivity";
    private static final String APP_MARKET_GAME_DETAIL_ACTIVITY = "com.zalrezo.gundam.fengwo.appmarket.activity.AppMarketGameDetailActivity";
    private static final String TODAY_NEW_SERVER_ACTIVITY = "com.zalrezo.gundam.fengwo.appmarket.activity.TodayNewServerActivity";

    /**
     * 按类名建立"从悬浮窗/服务打开页面"的 Intent
     */
    public static Intent toHomeResutIntent(Context context, String className) {
        Intent intent = intentFor(context, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * 用内嵌网页打开广告(临时页面)
     */
    public static void toTemporary(Context context, com.zalrezo.gundam.model.AdResultInfoItem info, int where) {
        com.drasalia.basecommonlib.ui.CommonWebViewActivity.startWebView(context, info.getAdUrl(), info.getAdName());
    }

    /**
     * 从悬浮窗用内嵌网页打开广告
     */
    public static void popToTemporary(Context context, com.zalrezo.gundam.model.AdResultInfoItem info, int where) {
        toTemporary(context, info, where);
    }

    /**
     * 用手机浏览器打开
     */
    public static void toOutOfBrowser(Context context, String url) {
        toOutOfBrowser2(context, url);
    }

    public static void toOutOfBrowser1(Context context, String url) {
        toOutOfBrowser2(context, url);
    }

    public static void popToOutOfBrowser1(Context context, String url) {
        toOutOfBrowser2(context, url);
    }

    /**
     * 脚本专题
     */
    public static void toStidPage(Context context, long stid, int where) {
        Intent intent = intentFor(context, TOPIC_SEARCH_INFO_ACTIVITY);
        intent.putExtra("where", where);
        intent.putExtra("STID", stid);
        startIfDeclared(context, intent);
    }

    public static void popToStidPage(Context context, long stid, int where) {
        toStidPage(context, stid, where);
    }

    public static void popToSearchForTopicResultActivity(Context context, long topicId, int fromWhere) {
        toSearchForTopicResultActivity(context, topicId, fromWhere);
    }

    /**
     * 活动专区(专题网页)
     */
    public static void toActTopic(com.zalrezo.gundam.model.TopicsInfo topicsInfo, Context context, int where) {
        Intent intent = intentFor(context, SUMMER_WEB_ACTIVITY);
        intent.putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, topicsInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 游戏专题/游戏分类
     */
    public static void toAppMarketListActivity(Context context, com.zalrezo.gundam.tools.ad.bean.AdBaseInfo adBaseInfo) {
        Intent intent = intentFor(context, APP_MARKET_LIST_ACTIVITY);
        intent.putExtra("ad_base_info", adBaseInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 游戏详情
     */
    public static void toAppMarketGameDetailActivity(Context context, String title, Integer gameId, String from) {
        Intent intent = intentFor(context, APP_MARKET_GAME_DETAIL_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("game_id", gameId.intValue());
        intent.putExtra("from", from);
        startIfDeclared(context, intent);
    }

    /**
     * 今日新服
     */
    public static void toTodayNewServerActivity(Context context, com.zalrezo.gundam.tools.ad.bean.AdBaseInfo adBaseInfo) {
        Intent intent = intentFor(context, TODAY_NEW_SERVER_ACTIVITY);
        intent.putExtra("ad_base_info", adBaseInfo);
        startIfDeclared(context, intent);
    }

    /**
     * 云挂机: 未登录时去登录页
     */
    public static void hookToLoginChangeActivity(Context context) {
        toLoginChangeActivity(context);
    }

    /**
     * 云挂机: 远程设备的实时画面(登录游戏), 剩余时长取 YDLManager 当前订单的
     */
    public static void toYDLCloudVisualizationActivity(Context context, long orderId, String packageName, int statue,
                                                       String sessionId, String serviceName, String servicePackageName) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudVisualizationActivity");
        intent.putExtra("INTENT_KEY_ORDER_ID", orderId);
        intent.putExtra("INTENT_KEY_STATUE", statue);
        intent.putExtra("INTENT_KEY_GAME_PACKAGE", packageName);
        intent.putExtra("INTENT_KEY_SECONDS_MILLONS", com.zalrezo.gundam.manager.ydl.YDLManager.getInstance().currentOrderTimeOut);
        intent.putExtra("INTENT_KEY_SESSION_ID", sessionId);
        intent.putExtra("INTENT_KEY_SERVICENAME", serviceName);
        intent.putExtra("INTENT_KEY_SERVICEPACKAGENAME", servicePackageName);
        start(context, intent);
    }

    /**
     * 云挂机截图的原图(看图页未声明时不打开)
     */
    public static void toHookNextDetailImgShowActivity(Context context, String imgUrl) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.activity.HookNextDetailImgShowActivity");
        intent.putExtra("imgUrl", imgUrl);
        startIfDeclared(context, intent);
    }

    /**
     * 云挂机: 选择代练方式(极速版/会员)
     */
    public static void toYDLCloudWhereasMethodActivity(Context context, long gameId, int from) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity");
        intent.putExtra("INTENT_KEY_GAME_ID", gameId);
        intent.putExtra("from", from);
        start(context, intent);
    }

    /**
     * 云挂机: 会员方式选择游戏渠道
     */
    public static void toYDLCloudHookChooseGameChannelActivity(Context context, long gameId) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity");
        intent.putExtra("INTENT_KEY_GAME_ID", gameId);
        start(context, intent);
    }

    // 旧版"我的"页面(UserCentreView)打开的页面
    private static final String ATTENTION_LIST_ACTIVITY = "com.zalrezo.gundam.activity.AttentionListActivity";
    private static final String FANS_ACTIVITY = "com.zalrezo.gundam.activity.FansActivity";

    /**
     * 我的关注
     */
    public static void toAttentionListActivity(Context context) {
        startIfDeclared(context, intentFor(context, ATTENTION_LIST_ACTIVITY));
    }

    /**
     * 我的粉丝
     */
    public static void toFansActivity(Context context) {
        startIfDeclared(context, intentFor(context, FANS_ACTIVITY));
    }

    /**
     * 我的脚本(最近运行)
     */
    public static void toMyScriptActivity(Context context, int index) {
        toScriptNewRunActivity(context);
    }
    // 云挂机(云手机信息弹窗)打开的充值/网页
    /**
     * 充值续费(支付页, 网页收银台)
     */
    public static void toPayActivity(Context context, String url, String title) {
        Intent intent = intentFor(context, VIP_HOME_RESULT_PAY_ACTIVITY);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startIfDeclared(context, intent);
    }

    /**
     * 普通网页
     */
    public static void toSimpleWebViewActivity(Context context, String url, String title) {
        Intent intent = intentFor(context, "com.zalrezo.gundam.activity.Html5PageActivity");
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startIfDeclared(context, intent);
    }
}

package com.zalrezo.gundam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.activity.FansActivity;
import com.zalrezo.gundam.activity.GameTwitterContentActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.HookNextDetailImgShowActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.MyMessageActivity;
import com.zalrezo.gundam.activity.OneKeyHookActivity;
import com.zalrezo.gundam.activity.ScriptNewRunActivity;
import com.zalrezo.gundam.activity.ScrpitStatisticsActivity;
import com.zalrezo.gundam.activity.SearchActivity;
import com.zalrezo.gundam.activity.SendTwitterActivity;
import com.zalrezo.gundam.activity.SummerWebActivity;
import com.zalrezo.gundam.activity.SweepCodeActivity;
import com.zalrezo.gundam.activity.TopicInfoActivity;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.activity.TwitterContentActivity;
import com.zalrezo.gundam.activity.TwitterListActivity;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.coc.activity.CocGuiActivity;
import com.zalrezo.gundam.fengwo.appmarket.activity.AppMarketGameDetailActivity;
import com.zalrezo.gundam.fengwo.appmarket.activity.AppMarketListActivity;
import com.zalrezo.gundam.fengwo.appmarket.activity.TodayNewServerActivity;
import com.zalrezo.gundam.fengwo.ui.activity.AssistantLibActivity;
import com.zalrezo.gundam.fengwo.ui.activity.DevelopersActivity;
import com.zalrezo.gundam.fengwo.ui.activity.HookDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.HookListActivity;
import com.zalrezo.gundam.fengwo.ui.activity.MatchingLocalGameActivity;
import com.zalrezo.gundam.fengwo.ui.activity.MyGameVouchersActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ScriptStatisticsDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ScrpitStatisticsDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookChooseGameActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookScriptSetDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudVisualizationActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudWhereasMethodActivity;
import com.zalrezo.gundam.fwin.ui.ac.FtMyAttentionActivity;
import com.zalrezo.gundam.redenvelop.activity.RedGuiActivity;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.vip.view.activity.AccountInsureActivity;
import com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity;
import com.zalrezo.gundam.vip.view.activity.VipInstructionsActivity;
import com.zalrezo.gundam.wxapi.HookDredgeVSServiceActivity;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;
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


    private static Intent intentFor(Context context, Class<?> cls) {
        return new Intent(context, cls);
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
        Intent intent = intentFor(context, GunDamMainActivity.class);
        intent.putExtra("main_view_class_key", viewClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * 云挂机选择游戏页
     */
    public static void toCloudHookGameChooseActivity(Context context, String chooseGameSource) {
        Intent intent = intentFor(context, CloudHookChooseGameActivity.class);
        intent.putExtra("ChooseGameSource", chooseGameSource);
        start(context, intent);
    }

    /**
     * 云挂机主页
     */
    public static void toCloudHookWebViewActivity(Context context, long gameId, int from) {
        Intent intent = intentFor(context, CloudHookHomePage.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("FROM", from);
        start(context, intent);
    }

    /**
     * 云挂机推送消息打开的云挂机主页
     */
    public static Intent hookMsgToCloudHookHomePageIntent(Context context, HookInfo hookInfo, int from) {
        Intent intent = intentFor(context, CloudHookHomePage.class);
        intent.putExtra("FROM", from);
        intent.putExtra("HookInfo", hookInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void toLoginPhoneActivity(Context context, int whereToHere) {
        Intent intent = intentFor(context, LoginPhoneActivity.class);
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
        Intent intent = intentFor(context, GunDamMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void toMyMessageActivity(Context context) {
        start(context, intentFor(context, MyMessageActivity.class));
    }

    public static void toScriptNewRunActivity(Context context) {
        start(context, intentFor(context, ScriptNewRunActivity.class));
    }

    public static void toScrpitStatisticsActivity(Context context) {
        start(context, intentFor(context, ScrpitStatisticsActivity.class));
    }

    public static void toDevelopersActivity(Context context) {
        start(context, intentFor(context, DevelopersActivity.class));
    }

    /**
     * 话题详情(帖子列表)
     */
    public static void toSearchForTopicResultActivity(Context context, long topicId, int fromWhere) {
        Intent intent = intentFor(context, TopicInfoActivity.class);
        intent.putExtra("topic_id_key", topicId);
        intent.putExtra("FROM_WHERE", fromWhere);
        start(context, intent);
    }

    /**
     * 脚本统计详情
     */
    public static void toScrpitStatisticsDetailActivity(Context context, String scrpitName, String onlyId) {
        Intent intent = intentFor(context, ScrpitStatisticsDetailActivity.class);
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
        Intent intent = intentFor(context, ScriptStatisticsDetailActivity.class);
        intent.putExtra(com.zalrezo.gundam.constants.Constants.SCRIPT_DAU_DETAIL_LIST_REQUEST_INFO, requestInfo);
        start(context, intent);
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
        start(context, intentFor(context, HookListActivity.class));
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

    // 首页各页（gundam-tabs）打开的页面

    /**
     * 注册页
     */
    public static void toLoginRegisterActivity(Context context, int whereToHere) {
        Intent intent = intentFor(context, LoginRegisterWebActivity.class);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, whereToHere);
        start(context, intent);
    }

    public static void toLoginRegisterActivity(Context context, int whereToHere, boolean isFengwoLogin) {
        Intent intent = intentFor(context, LoginRegisterWebActivity.class);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, whereToHere);
        intent.putExtra("isFengwoLogin", isFengwoLogin);
        start(context, intent);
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
        Intent intent = intentFor(context, WXPayEntryActivity.class);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * 帖子(脚本)详情
     */
    public static void toTwitterContentActivity(Context context, long twitterId, int showType, boolean isComment) {
        Intent intent = intentFor(context, TwitterContentActivity.class);
        intent.putExtra("twitter_id_key", twitterId);
        intent.putExtra("show_type_key", showType);
        intent.putExtra("is_comment_key", isComment);
        start(context, intent);
    }

    /**
     * 在话题中发帖
     */
    public static void toSendTwitterActivity(Context context, com.zalrezo.gundam.model.TopicInfo topicInfo) {
        Intent intent = intentFor(context, SendTwitterActivity.class);
        intent.putExtra("topic_info_key", topicInfo);
        start(context, intent);
    }

    /**
     * 一键挂机(挂机方案 taskPId)
     */
    public static void toOneKeyHookActivityByTaskPId(Context context, long taskPId, int from) {
        Intent intent = intentFor(context, OneKeyHookActivity.class);
        intent.putExtra("task_pid_key", taskPId);
        intent.putExtra("FROM", from);
        start(context, intent);
    }

    /**
     * 一键挂机(代练方案 taskPId, 方案名 taskName)
     */
    public static void toOneKeyHookActivityByTaskPId(Context context, String taskPId, String taskName) {
        Intent intent = intentFor(context, OneKeyHookActivity.class);
        intent.putExtra("task_pid_key", taskPId);
        intent.putExtra("task_name_key", taskName);
        start(context, intent);
    }

    /**
     * COC 工具页
     */
    public static void toCoCpageIntent(Context context) {
        start(context, intentFor(context, CocGuiActivity.class));
    }

    /**
     * 微信抢红包页, where 为来源
     */
    public static void toActivity(Context context, int where) {
        Intent intent = intentFor(context, RedGuiActivity.class);
        intent.putExtra(MyValues.getInstance().WHERE_TO_REDPAGE, where);
        start(context, intent);
    }

    /**
     * 我的代金券
     */
    public static void toMyGameVouchersActivity(Context context) {
        start(context, intentFor(context, MyGameVouchersActivity.class));
    }

    /**
     * 某用户的帖子列表
     */
    public static void toTwitterListActivity(Context context, com.zalrezo.gundam.model.UserInfo userInfo) {
        Intent intent = intentFor(context, TwitterListActivity.class);
        intent.putExtra("user_info_key", userInfo);
        start(context, intent);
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
        Intent intent = intentFor(context, GameTwitterContentActivity.class);
        intent.putExtra("twitter_id_key", twitterId);
        intent.putExtra("show_type_key", showType);
        intent.putExtra("is_comment_key", isComment);
        start(context, intent);
    }

    /**
     * 账号保险(重新申请), info 为审核消息
     */
    public static void toAccountInsureActivity(Context context, android.os.Parcelable info) {
        Intent intent = intentFor(context, AccountInsureActivity.class);
        intent.putExtra("info", info);
        start(context, intent);
    }

    public static void toSearchActivity(Context context) {
        start(context, intentFor(context, SearchActivity.class));
    }

    /**
     * 扫一扫
     */
    public static void toSweepCodeActivity(Context context) {
        start(context, intentFor(context, SweepCodeActivity.class));
    }

    /**
     * 添加本地游戏
     */
    public static void toMatchingLocalGameActivity(Context context) {
        start(context, intentFor(context, MatchingLocalGameActivity.class));
    }

    /**
     * 游戏库
     */
    public static void toAssistantLibActivity(Context context) {
        start(context, intentFor(context, AssistantLibActivity.class));
    }


    /**
     * 向脚本服务发送命令 (ScriptService.SCRIPT_SETVICE_KEY)
     */
    public static void toScriptService(Context context, int key) {
        Intent intent = intentFor(context, ScriptService.class);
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
        Intent intent = intentFor(context, ScriptService.class);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra("pxkj_dis_key", dis);
        context.startService(intent);
    }

    /**
     * 向脚本服务发送命令, 带脚本目录名 (COC 的引擎命令传 0 和 "")
     */
    public static void toScriptService(Context context, int type, String dirName, int key) {
        Intent intent = intentFor(context, ScriptService.class);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra("md5_down_url_key", dirName);
        context.startService(intent);
    }

    /**
     * 让脚本服务运行下载好的脚本: 运行统计信息和脚本解压目录名, 结算后回到首页
     */
    public static void toScriptService(Context context, com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo info, String dirName, int key) {
        Intent intent = intentFor(context, ScriptService.class);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra("class_key", GunDamMainActivity.class);
        intent.putExtra("scriptruntjrequest_info_key", info);
        intent.putExtra("md5_down_url_key", dirName);
        context.startService(intent);
    }

    /**
     * 让脚本服务运行 COC 脚本 (CocServiceHelper 按类名取出 info)
     */
    public static void toScriptService(Context context, com.zalrezo.gundam.coc.model.CocTjScriptInfo info, int key) {
        Intent intent = intentFor(context, ScriptService.class);
        intent.putExtra("script_setvice_key", key);
        intent.putExtra(com.zalrezo.gundam.coc.model.CocTjScriptInfo.class.getSimpleName(), info);
        context.startService(intent);
    }

    /**
     * 让脚本服务启动 COC 游戏(包名 packageName)并监测其运行 (CocServiceHelper.COC_IS_GAME_RUN)
     */
    public static void toScriptServiceForCocGame(Context context, String packageName) {
        Intent intent = intentFor(context, ScriptService.class);
        intent.putExtra("script_setvice_key", com.zalrezo.gundam.coc.service.CocServiceHelper.COC_IS_GAME_RUN);
        intent.putExtra("packageName", packageName);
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


    /**
     * VIP特权说明
     */
    public static void toVipInstructionsActivity(Context context) {
        start(context, intentFor(context, VipInstructionsActivity.class));
    }

    /**
     * VIP充值记录(网页)
     */
    public static void toVipPayRecordActivity(Context context) {
        String url = com.zalrezo.gundam.utils.http.HttpConstants.API_VIPORDERS + "UserID="
                + com.zalrezo.gundam.manager.LoginManager.getInstance().getUid();
        toHookDredgeVsServiceActivity(context, "充值记录", url, false);
    }


    /**
     * 代练/挂机详情网页
     */
    public static void toHookDetailActivity(Context context, String url, String title) {
        Intent intent = intentFor(context, HookDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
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
        Intent intent = intentFor(context, OneKeyHookActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    /**
     * 云挂机脚本设置
     */
    public static void toCloudHookScriptSetDetailActivity(Context context, java.io.Serializable scriptInfo,
                                                          com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo info, long gameId) {
        Intent intent = intentFor(context, CloudHookScriptSetDetailActivity.class);
        intent.putExtra("script_info", scriptInfo);
        intent.putExtra("request_info", info);
        intent.putExtra("gameId", gameId);
        start(context, intent);
    }

    /**
     * 收银台(代练服务、商城), isPay 为 true 时是支付页
     */
    public static void toHookDredgeVsServiceActivity(Context context, String title, String url, boolean isPay) {
        Intent intent = intentFor(context, HookDredgeVSServiceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isPay", isPay);
        start(context, intent);
    }

    // 广告(AdOnClick)、网页(JsCallAndroid)、悬浮窗(pop*)打开的页面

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
        Intent intent = intentFor(context, TopicSearchInfoActivity.class);
        intent.putExtra("where", where);
        intent.putExtra("STID", stid);
        start(context, intent);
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
        Intent intent = intentFor(context, SummerWebActivity.class);
        intent.putExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, topicsInfo);
        start(context, intent);
    }

    /**
     * 游戏专题/游戏分类
     */
    public static void toAppMarketListActivity(Context context, com.zalrezo.gundam.tools.ad.bean.AdBaseInfo adBaseInfo) {
        Intent intent = intentFor(context, AppMarketListActivity.class);
        intent.putExtra("ad_base_info", adBaseInfo);
        start(context, intent);
    }

    /**
     * 游戏详情
     */
    public static void toAppMarketGameDetailActivity(Context context, String title, Integer gameId, String from) {
        Intent intent = intentFor(context, AppMarketGameDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("game_id", gameId.intValue());
        intent.putExtra("from", from);
        start(context, intent);
    }

    /**
     * 今日新服
     */
    public static void toTodayNewServerActivity(Context context, com.zalrezo.gundam.tools.ad.bean.AdBaseInfo adBaseInfo) {
        Intent intent = intentFor(context, TodayNewServerActivity.class);
        intent.putExtra("ad_base_info", adBaseInfo);
        start(context, intent);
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
        Intent intent = intentFor(context, YDLCloudVisualizationActivity.class);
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
     * 云挂机截图的原图
     */
    public static void toHookNextDetailImgShowActivity(Context context, String imgUrl) {
        Intent intent = intentFor(context, HookNextDetailImgShowActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        start(context, intent);
    }

    /**
     * 云挂机: 选择代练方式(极速版/会员)
     */
    public static void toYDLCloudWhereasMethodActivity(Context context, long gameId, int from) {
        Intent intent = intentFor(context, YDLCloudWhereasMethodActivity.class);
        intent.putExtra("INTENT_KEY_GAME_ID", gameId);
        intent.putExtra("from", from);
        start(context, intent);
    }

    /**
     * 云挂机: 会员方式选择游戏渠道
     */
    public static void toYDLCloudHookChooseGameChannelActivity(Context context, long gameId) {
        Intent intent = intentFor(context, YDLCloudHookChooseGameChannelActivity.class);
        intent.putExtra("INTENT_KEY_GAME_ID", gameId);
        start(context, intent);
    }

    // 旧版"我的"页面(UserCentreView)打开的页面

    /**
     * 我的关注
     */
    public static void toAttentionListActivity(Context context) {
        start(context, intentFor(context, FtMyAttentionActivity.class));
    }

    /**
     * 我的粉丝
     */
    public static void toFansActivity(Context context) {
        start(context, intentFor(context, FansActivity.class));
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
        Intent intent = intentFor(context, WXPayEntryActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * 普通网页
     */
    public static void toSimpleWebViewActivity(Context context, String url, String title) {
        Intent intent = intentFor(context, Html5PageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }
}

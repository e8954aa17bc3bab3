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
    private static final String VIP_HOME_RESULT_PAY_ACTIVITY = "com.zalrezo.gundam.vip.view.activity.VipHomeResultPayActivity";
    private static final String SEARCH_ACTIVITY = "com.zalrezo.gundam.activity.SearchActivity";
    private static final String SWEEP_CODE_ACTIVITY = "com.zalrezo.gundam.activity.SweepCodeActivity";
    private static final String MATCHING_LOCAL_GAME_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.MatchingLocalGameActivity";
    private static final String ASSISTANT_LIB_ACTIVITY = "com.zalrezo.gundam.fengwo.ui.activity.AssistantLibActivity";

    private static void startIfDeclared(Context context, Intent intent) {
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

    /**
     * 开通/续费VIP的支付页
     */
    public static void toVipHomeResultPayActivity(Context context, String title) {
        Intent intent = intentFor(context, VIP_HOME_RESULT_PAY_ACTIVITY);
        intent.putExtra("title", title);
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
}

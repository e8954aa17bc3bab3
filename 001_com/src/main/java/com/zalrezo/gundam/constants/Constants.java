/*
 * Collects app-wide constants: fixed external storage paths, ad-click type tags, intent and bundle
 * key strings, integer codes that tell a screen where it was opened from, and broadcast action
 * names. Most fields are compile-time constants, but the storage paths and three string lists are
 * built on first class initialization, when the static block reads localized strings through
 * BaseApplication. Integer codes are unique only within their own group.
 */
package com.zalrezo.gundam.constants;

import android.os.Environment;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {

	/**
	 * 微信appID
	 */
	public final static String WX_APP_ID = "YOUR_WX_APP_ID";

	/**
	 * Computed once at class initialization from the external storage root, so a storage change
	 * later in the process is not picked up; the trailing separator lets the paths below append a
	 * folder name directly, e.g. root R gives R/fengwo/.
	 */
	public static final String FENGWO_FILE = Environment
			.getExternalStorageDirectory().getPath() + File.separatorChar
			+ "fengwo" + File.separatorChar;

	/**
	 * Builds on FENGWO_FILE, so for root R this is R/fengwo/apk/, again ending in a separator so a
	 * file name can be appended as is.
	 */
	public static final String APK_FILE = FENGWO_FILE + "apk"
			+ File.separatorChar;

	/**
	 * app数据
	 */
	public static final String APK_TXT_FILE = FENGWO_FILE + "file"
			+ File.separatorChar;

	/**
	 * 广告申请
	 */
	public final static String AD_CLICK_APP = "APP";
	/**
	 * 滑屏注册
	 */
	public final static String AD_CLICK_HB = "HB";
	/**
	 * 页面互跳类型
	 */
	/**
	 * 游戏新闻详情
	 */
	public final static String AD_CLICK_ZQ = "ZQ";
	/**
	 * 游戏戮力开荒
	 */
	public final static String AD_CLICK_WL = "WL";
	/**
	 * 游戏攻略-专题详情
	 */
	public final static String AD_CLICK_XF = "XF";
	/**
	 * 游戏攻略-游戏分类
	 */
	public final static String AD_CLICK_WGFL = "YXFL";
	/**
	 * 游戏攻略-文章专题
	 */
	public final static String AD_CLICK_WGZT = "YXZT";
	/**
	 * These tags are compared by value, not by field name, and several values differ from their
	 * names, for example AD_CLICK_WGFL holds YXFL and AD_CLICK_WGZT holds YXZT.
	 */
	public final static String AD_CLICK_NL = "NL";
	/**
	 * 专题
	 */
	public final static String AD_CLICK_ZT = "ZT";
	/**
	 * 游戏详情
	 */
	public final static String AD_GAME_DETAIL = "YXXQ";
	/**
	 * 退出所有login相关页面
	 */
	/**
	 * 上一个页面
	 */
	public final static int LOGIN_CHANGE_TO_FIND_VALUE = 1;
	/**
	 * 退出application
	 */
	public final static int LOGIN_CHANGE_EXIT_APP_VALUE = 2;
	/**
	 * 结束当前
	 */
	public final static int LOGIN_CHANGE_FINSH_VALUE = 3;
	/**
	 * 登录changeactivity的type
	 */
	public static final String LOGIN_CHANGE_TYPE_KEY = "login_change_type_key";
	/**
	 * Keys in this run are plain strings; the side that stores a value under one and the side that
	 * reads it back must use the same constant, or the read finds nothing.
	 */
	public static final String TOPIC_INFO_KEY = "topic_info_key";
	public static final String TOPIC_ID_KEY = "topic_id_key";
	public static final String TWITTER_INFOS_KEY = "twitter_infos_key";
	public static final String TWITTER_SHOW_TYPE = "twitter_show_type";
	public static final String LOGIN_CHECK_KEY = "login_check_key";
	public static final String LOGIN_REQUESTINFO_KEY = "login_requestinfo_key";
	public static final String USER_INFO_KEY = "user_info_key";
	public static final String UMESSAGE_KEY = "umessage_key";
	public static final String EVENT_ID = "event_id";
	/**
	 * 返回桌面后关闭程序
	 */
	public final static int BACK_TO_HOME = 1;
	/**
	 * 返回桌面后不关闭程序
	 */
	public final static int BACK_TO_FINISH = 2;
	public final static String SEND_TWITTER_ISSHARE_KEY = "send_twitter_isshare_key";
	/**
	 * 主界面传递的maininfo的key
	 */
	public final static String PAGE_INFO_KEY = "page_info_key";
	/**
	 * 主界面跳转具体activity的class对象的key
	 */
	public final static String CLASS_KEY = "class_key";
	/**
	 * 对方的userid
	 */
	public final static String TWITTER_USER_ID_KEY = "twitter_user_id_key";
	/**
	 * 此条数据的id
	 */
	public final static String TWITTER_ID_KEY = "twitter_id_key";
	/**
	 * 在微吧详情中操作之后需要传回上一页的newnums数据
	 */
	public final static String TWITTER_COMMENT_NUMS = "twitter_comment_nums";
	/**
	 * 主界面跳转具体activity的的requestinfo
	 */
	public final static String MAIN_VIEW_CLASS_KEY = "main_view_class_key";
	/**
	 * 分享之后发送广播的action
	 */
	public final static String ACTION_REFRESH_COPMMENT = "action_refresh_comment";

	/**
	 * 红点显示与清除的广播action
	 */
	public static final String ACTION_SHOW_POINT_RESULT = "action_show_point_result";
	/**
	 * These action strings are bare names with no package prefix, unlike ACTION_PUSH_MSG in
	 * BroadcastConstants, and a receiver registered for one matches only that exact string, so the
	 * MY variants are separate actions from the plain ones.
	 */
	public static final String ACTION_DELECT_RED_POINT_RESULT = "action_delect_red_point_result";
	public static final String ACTION_MY_SHOW_POINT_RESULT = "action_my_show_point_result";
	public static final String ACTION_MY_DELECT_RED_POINT_RESULT = "action_my_delect_red_point_result";

	public static final String ATTENTION_KEY = "attention_key";
	public final static String URL_KEY = "url_key";
	public final static String DOWDINFO_KEY = "dowdinfo_key";
	/**
	 * 审核md5
	 */
	public static final String MD5_DOWN_URL_KEY = "md5_down_url_key";
	/**
	 * 审核录入
	 */
	public final static String WEIBO_CONTENT_INFO_KEY = "weibo_content_info_key";
	/**
	 * 输入状态
	 */
	public static final String SHOW_INPUT_MODE_KEY = "show_input_mode_key";
	public static final String USER_TITLE_TYPE_KEY = "user_title_type_key";
	/**
	 * 审核剧本
	 */
	public static final String SCRIPTRUNTJREQUEST_INFO_KEY = "scriptruntjrequest_info_key";
	/**
	 * intent key 通知用户 启动应用 判断用户是否领取了创建订单的特权,创建订单 创建订单返回Key
	 */
	public final static String INTENT_KEY_STATUE = "INTENT_KEY_STATUE";
	/**
	 * intent key 通知用户 启动应用 判断用户是否领取了创建订单的特权
	 */
	public final static String INTENT_KEY_GAME_ID = "INTENT_KEY_GAME_ID";
	public final static String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";
	public final static String INTENT_KEY_SERVICEPACKAGENAME = "INTENT_KEY_SERVICEPACKAGENAME";
	public final static String INTENT_KEY_SERVICENAME = "INTENT_KEY_SERVICENAME";
	public final static String INTENT_KEY_SESSION_ID = "INTENT_KEY_SESSION_ID";
	public final static String INTENT_KEY_GAME_PACKAGE = "INTENT_KEY_GAME_PACKAGE";
	public final static String INTENT_KEY_SECONDS_MILLONS = "INTENT_KEY_SECONDS_MILLONS";
	// ==================================标签请求
	// ================================================
	/**
	 * 标签关注，粉丝头的显示标识
	 */
	public static List<String> attention_array = new ArrayList<String>();
	/**
	 * 剧本栏目-制作完成 游戏、
	 */
	public static List<String> maked_finish_array = new ArrayList<String>();
	/**
	 * 剧本栏目-统计 游戏、
	 */
	public static List<String> statistics_array = new ArrayList<String>();

	static {
		// Runs during class initialization, after the three lists above have been created. Each
		// getString call goes through BaseApplication.getInstance(), so the application object
		// must exist before anything first touches a non-constant field of Constants.
		attention_array.add(BaseApplication.getInstance().getString(
				R.string.attention_topic));
		// Fixes the index order: position 0 holds the attention_topic string and position 1 the
		// attention_person string, and any reader indexing this list relies on that order.
		attention_array.add(BaseApplication.getInstance().getString(
				R.string.attention_person));

		// The strings are resolved once with the locale active at class initialization, so a later
		// language change does not refresh them; this list and statistics_array each get script
		// then game, in that order.
		maked_finish_array
				.add(BaseApplication.getInstance().getString(R.string.script));
		maked_finish_array
				.add(BaseApplication.getInstance().getString(R.string.game));

		statistics_array
				.add(BaseApplication.getInstance().getString(R.string.script));
		statistics_array
				.add(BaseApplication.getInstance().getString(R.string.game));

	}

	public static final String ANDROID_STATE = "android_state";
	/**
	 * 搜索结果页面的类型
	 */
	public final static String SEARCH_RESULT_KEY = "search_result_key";
	/**
	 * 未找到用户
	 */
	public final static int SEARCH_RESULT_LOGIN_VALUE = 1;
	/**
	 * The three search-result codes 1, 2 and 3 are distinct, so a receiver can switch on the value
	 * read under SEARCH_RESULT_KEY.
	 */
	public final static int SEARCH_RESULT_REGISTER_VALUE = 2;
	/**
	 * 找到用户
	 */
	public final static int SEARCH_RESULT_VALUE = 3;
	public final static String HEART_DOMAIN_NAME_PATH = "http://config.example/Config/AppSetting/appconfig.txt";

	public final static String SHARE_PREPARA_NODE = "coc_share_prepara_node";
	public final static String SHARE_PREPARA_FILE = "coc_share_prepara_file";

	/**
	 * 来自
	 */
	public final static String FROM_WHERE = "FROM_WHERE";
	/**
	 * 左上角
	 */
	public final static int WHERE_INDEX = 1;
	/**
	 * 左下角
	 */
	public final static int WHERE_CLOSE = 2;
	/**
	 * 分享后关闭自己
	 */
	public final static int WHERE_CLOSE_SELF = 3;

	/**
	 * 标签搜索
	 */
	public final static int SEARCH_LOAD_DEFAULT = 0;
	/**
	 * 输入密码后的下一步
	 */
	public static final int TYPE_NAMEPWD = 2;
	/**
	 * qq
	 */
	public static final int TYPE_QQ_LOGIN = 3;
	/**
	 * 微信
	 */
	public static final int TYPE_WX_LOGIN = 4;
	public static final String ONLYID = "onlyid";
	public static final String SCRPITNAME = "scrpitname";
	public static final String GAMEID = "gameid";
	/**
	 * appName
	 */
	public static final String GAMENAME = "gamename";
	/**
	 * Unlike most keys here this value is camel-cased, and key matching is case-sensitive, so it
	 * must be copied exactly.
	 */
	public static final String CARD_GROUP_ADAPTER_DECKIDLISTBEAN = "deckIDListBean";
	/**
	 * 过滤password
	 */
	public final static String PWD_MATCHING = "^[a-zA-Z0-9\\!\\@\\#\\￥\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";
	/**
	 * With TYPE_NAMEPWD, TYPE_QQ_LOGIN and TYPE_WX_LOGIN this completes the codes 1 to 4, each
	 * distinct, so one int can tell the login kinds apart.
	 */
	public static final int TYPE_SINA = 1;

	/**
	 * 登录或者注册成功返回
	 */
	public static final int ACTIVITY_RESULT_CODE = 200;
	/**
	 * YDL提交参数
	 */
	public static final String JS_CALL_RESULT = "JS_CALL_RESULT";
	/**
	 * 首页订单详情
	 */
	public static final int YGJ2_ORDER_DETAIL_HOME = 1;
	/**
	 * Detail codes use 1 to 4, 9 and 20, creation codes use 5 to 8, 10 and 21, and
	 * YDL_CLOUD_HOME_ADD_GAME uses 11; all thirteen values in this group are distinct, so a single
	 * int can carry any of them.
	 */
	public static final int YGJ2_ORDER_DETAIL_ROOT = 2;
	public static final int YGJ2_ORDER_DETAIL_GAME_TOPIC = 3;
	public static final int YGJ2_ORDER_DETAIL_SCRIPT_LIST = 4;

	/**
	 * 中间创建订单
	 */
	public static final int YGJ2_CREATE_ORDER_HOME_CHOOSE_GAME = 5;
	public static final int YGJ2_ORDER_DETAIL_FROM_POWERLEVELING = 20;
	public static final int YGJ2_ORDER_CREATE_FROM_POWERLEVELING = 21;

	public static final int YGJ2_CREATE_ORDER_ROOT = 6;
	public static final int YGJ2_CREATE_ORDER_GAME_TOPIC = 7;
	public static final int YGJ2_CREATE_ORDER_SCRIPT_LIST = 8;
	public static final int YGJ2_ORDER_DETAIL_FROM_PUSH = 9;
	public static final int YGJ2_CREATE_ORDER_XBY_CHANNELS_GAME = 10;
	public static final int YDL_CLOUD_HOME_ADD_GAME = 11;
	/**
	 * 商城 脚本商城，特权商城
	 */
	public static final int MALL_FROM_HOME_SHORT_CUTS = 1;
	/**
	 * The mall codes 1 and 2 reuse numbers from the order group above, so they only have meaning
	 * together with the key they are passed under.
	 */
	public static final int MALL_FROM_BUY_SUCCESS = 2;

	/**
	 * root工具的包名
	 */
	public static final String ROO_TOOL_PACK_NAME = "com.zhiqupk.root";

	/**
	 * 购买插入广告脚本
	 */
	public static final String SCRIPT_WEB_VIEW_ACTION = "com.zalrezo.gundam.POP_AD_CLICK";

	public static final String HOME_TOU_TIAO = "Home_Tou_Tiao";

	/**
	 * 云挂机或破解版展示时，点击详情 跳转到详情
	 */
	public static final String VOUCHER_LIST_TO_DETAIL = "voucherListToDetail";
	public static final String VOUCHER_LIST_TO_DETAIL_BATCH_INFO = "voucherListToDetailBatchInfo";
	public static final String VOUCHER_LIST_TO_DETAIL_FROM = "from_page";

	public static final String SCRIPT_DAU_DETAIL_LIST_REQUEST_INFO = "scriptDAUDetailListRequestInfo";

	/**
	 * 挂机宝 登载详情事件ID(友盟打点使用)
	 */
	// 云挂机首页界面 右上角 加号按钮
	public static final String CLOUD_HOOK_UMENG_EVENT = "cloudHookUMengOnEvent";
	// 点击添加 进行云挂机的 汇总列表
	public static final String CLOUD_HOOK_SCRIPT_LIST_INTENT = "cloudHookScriptListIntent";
}

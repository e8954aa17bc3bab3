/*
 * Holds the analytics event-code strings and the mutable static state used to tag each event with
 * a page id and the event that came before it. getLastEventCode pushes each new code onto a shared
 * stack and returns the previous one, while resetGuidNull clears the page id and pops the stack so
 * the earlier code becomes current again. getGuid creates a random UUID page id on demand. The
 * four factory methods bundle start, failure and completion codes into a CollectDownloadInfo for
 * download tracking. All state is static, so every caller in the process shares one stack, one id
 * and one timer.
 */
package com.zalrezo.gundam.tools.collectdata;

import android.text.TextUtils;

import com.zalrezo.gundam.tools.collectdata.bean.CollectDownloadInfo;

import java.util.Stack;
import java.util.UUID;

public class CollectDataConstant {
	
	// 当前页面停留时间
	public static String PageLT = "";

	// 全局埋点id，当前页面id
	public static String FGUID = "";

	// 上个页面的事件code
	public static String BeforeEventCode = "";

	// 事件code栈
	public static Stack<String> eventCodeStack = new Stack<String>();

	public static final String APP_CODE = "fengwo";
	public static final String APP_KEY = "fengwo";
	

	/**
	 * Codes in this class are not declared in numeric order (1054 sits after 1079, and 1004 to
	 * 1006 appear much further down), so search the whole class before choosing a new value.
	 */
	public static final String EVENT_CODE_LOGIN_SHOW = "1049";
	
	public static final String EVENT_CODE_LOGIN_CLICK_QQ = "1050";
	public static final String EVENT_CODE_LOGIN_CLICK_WECHAT = "1051";
	
	public static final String EVENT_CODE_LOGIN_CLICK_REGISTER = "1052";

	public static final String EVENT_CODE_GAME_DJQ = "1053";// 统计代金券领取按钮点击
	public static final String EVENT_CODE_DJQ_DOWN_BTN_CLICK = "1055";

	public static final String EVENT_CODE_DJQ_DOWN_COMPLETE = "1056";
	public static final String EVENT_CODE_DJQ_GET = "1057";
	public static final String EVENT_CODE_YGJ2_PAY = "1059";
	public static final String EVENT_CODE_YGJ2_MODIFY = "1060";
	public static final String EVENT_CODE_YGJ2_START_HOOK = "1061";
	public static final String EVENT_CODE_YGJ2_ENTER_GAME = "1062";
	public static final String EVENT_CODE_YGJ2_ADD_GAME = "1063";
	public static final String EVENT_CODE_YGJ2_CHOOSE_GAME = "1064";
	public static final String EVENT_CODE_YGJ2_MINE = "1065";
	public static final String EVENT_CODE_YGJ2_START_YGJ = "1066";

	public static final String EVENT_CODE_GJB270_CHECK_SHOW = "1067";
	public static final String EVENT_CODE_GJB270_BTN_VIP = "1068";
	public static final String EVENT_CODE_GJB270_BTN_VIP_DOWN = "1069";
	public static final String EVENT_CODE_GJB270_BTN_DOWN = "1070";

	public static final String EVENT_CODE_ENTRY_COLLECT = "1071";
	public static final String EVENT_CODE_YDL_ENTRY = "1072";
	public static final String EVENT_CODE_YDL_OPEN = "1073";
	public static final String EVENT_CODE_YDL_PAY = "1074";
	public static final String EVENT_CODE_YDL_SETTING = "1075";
	public static final String EVENT_CODE_YDL_SUBMIT = "1076";
	public static final String EVENT_CODE_YDL_LOGIN = "1077";
	public static final String EVENT_CODE_YDL_START = "1078";
	public static final String EVENT_CODE_BOTTOM_TAB_CLICK = "1079";

	public static final String EVENT_CODE_ACCOUNT_SAFE = "1054";

	public static final String EVENT_CODE_CLICK_ITEM_HELP_CARD = "1080";
	public static final String EVENT_CODE_CLICK_ITEM_HELP_BTN_YGJ = "1081";
	public static final String EVENT_CODE_CLICK_ITEM_HELP_BTN_START_HOOK = "1082";
	public static final String EVENT_CODE_CLICK_POP_DISCOUNT = "1083";
	public static final String EVENT_CODE_CLICK_POP_FREE = "1084";
	public static final String EVENT_CODE_CLICK_ITEM_TOUTIAO_CARD = "1085";
	public static final String EVENT_CODE_CLICK_ITEM_TOUTIAO_BTN = "1086";

	public static final String EVENT_CODE_CLICK_BTN_CONTINUE_PAY = "1087";
	public static final String EVENT_CODE_CLICK_ZT_LIST = "1088";

	public static final String EVENT_CODE_INSIDE_MSG = "1037";

	/**
	 * Each call builds a new CollectDownloadInfo. The codes it uses are declared further down,
	 * which works because they are compile-time constants.
	 */
	public static CollectDownloadInfo getAppMarketCollectInfo() {
		CollectDownloadInfo info = new CollectDownloadInfo();
		info.downloadStart = EVENT_CODE_APPMARKET_DOWN_START;
		info.downloadFaild = EVENT_CODE_APPMARKET_DOWN_FAILD;
		info.downloadCompleted = EVENT_CODE_APPMARKET_DOWN_COMPLETED;

		return info;
	}

	public static CollectDownloadInfo getOtherRootCollectInfo() {
		CollectDownloadInfo info = new CollectDownloadInfo();
		info.downloadStart = EVENT_CODE_OTHER_ROOT_DOWN_BTN_START;
		info.downloadFaild = EVENT_CODE_OTHER_ROOT_DOWN_BTN_FAILD;
		info.downloadCompleted = EVENT_CODE_OTHER_ROOT_DOWN_BTN_COMPLETED;

		return info;
	}

	public static CollectDownloadInfo getReserveGameDownloadInfo() {
		CollectDownloadInfo info = new CollectDownloadInfo();
		info.downloadStart = EVENT_CODE_RESERVE_START_GAME;
		info.downloadFaild = EVENT_CODE_RESERVE_GAME_FAILD;
		info.downloadCompleted = EVENT_CODE_RESERVE_GAME_COMPLETE;

		return info;
	}

	public static CollectDownloadInfo getCrackGameCollectDownloadInfo() {
		CollectDownloadInfo info = new CollectDownloadInfo();
		info.downloadStart = EVENT_CODE_CRACK_GAMES_START_GAME;
		info.downloadCompleted = EVENT_CODE_CRACK_GAMES_GAME_COMPLETE;
		info.downloadFaild = EVENT_CODE_CRACK_GAMES_GAME_FAILD;

		return info;
	}

	/**
	 * Milliseconds from System.currentTimeMillis, with 0 meaning unset. getPageLT only reassigns
	 * it when it is already non-zero, so it stays 0 until a caller sets it.
	 */
	public static long lastTime = 0;

	/**
	 * Returns "0" while lastTime is 0 and leaves lastTime untouched. Otherwise it returns the
	 * elapsed milliseconds and moves lastTime forward to now. Example: lastTime 1000 and now 1500
	 * gives "500", and lastTime becomes 1500.
	 */
	public static String getPageLT() {
		String pageLt;
		if (lastTime == 0) {
			pageLt = "0";
		} else {
			long curTime = System.currentTimeMillis();
			pageLt = String.valueOf(curTime - lastTime);
			lastTime = curTime;
		}
		return pageLt;
	}

	public static void createGuid() {
		UUID uuid = UUID.randomUUID();
		FGUID = uuid.toString();
	}

	/**
	 * The pop must come before the peek so that BeforeEventCode becomes the entry below the one
	 * being left. If the stack is empty after the pop, BeforeEventCode keeps its old value.
	 */
	public static void resetGuidNull() {
		FGUID = "";
		if (eventCodeStack.size() > 0) {
			eventCodeStack.pop();
		}
		if (eventCodeStack.size() > 0) {
			BeforeEventCode = eventCodeStack.peek();
		}
	}

	/**
	 * The id is created lazily, so the first call after resetGuidNull starts a new page id, while
	 * repeated calls return the same one.
	 */
	public static String getGuid() {
		if (TextUtils.isEmpty(FGUID)) {
			createGuid();// 重新赋予新的guid
		}
		return FGUID;
	}

	/**
	 * Swaps in the new code and returns the old one. Example: with BeforeEventCode "1007", a call
	 * with "1015" returns "1007", sets BeforeEventCode to "1015" and pushes "1015". A following
	 * call with "5005" clears the stack to just "5005" and returns "", because an app-market home
	 * code starts a fresh chain with no predecessor.
	 */
	public static String getLastEventCode(String nowEventCode) {
		String last = BeforeEventCode;
		BeforeEventCode = nowEventCode;

		if (isAppMarketHome(nowEventCode)) { // 如果是Appmarket的首页list列表则清空事件栈
			eventCodeStack.clear();
			eventCodeStack.push(nowEventCode);
			last = "";
		} else {
			eventCodeStack.push(nowEventCode);
		}
		return last;
	}

	/**
	 * 判读一个事件Code是不是Appmarket相关的特征页
	 */
	private static boolean isAppMarketHome(String nowEventCode) {
		boolean result = false;
		int appMarketHomeCode = 0;

		// A non-numeric code, or null (Integer.parseInt throws NumberFormatException for it),
		// leaves the value at 0, so such codes never reset the stack.
		try {
			appMarketHomeCode = Integer.parseInt(nowEventCode);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Matches 5003 and 5005 through 5013 inclusive, but not 5004. For example, "5008" resets
		// the stack while "5004" and "5014" only push.
		if (appMarketHomeCode == 5003 || (appMarketHomeCode >= 5005 && appMarketHomeCode <= 5013)) {
			result = true;
		}
		return result;
	}

	public static final String EVENT_CODE_OTHER_ROOT_HOOK_BTN = "5017";

	public static final String EVENT_CODE_OTHER_ROOT_BTN = "5018";
	
	public static final String EVENT_CODE_OTHER_ROOT_DOWN_BTN_START = "5019";
	
	public static final String EVENT_CODE_OTHER_ROOT_DOWN_BTN_FAILD = "5020";
	
	public static final String EVENT_CODE_OTHER_ROOT_DOWN_BTN_COMPLETED = "5021";


	public static final String EVENT_CODE_APPMARKET_DOWN_START = "5022";
	
	public static final String EVENT_CODE_APPMARKET_DOWN_FAILD = "5023";
	
	public static final String EVENT_CODE_APPMARKET_DOWN_COMPLETED = "5024";

	public static final String EVENT_CODE_APPMARKET_LIST_DOWN_BTN = "5025";

	public static final String EVENT_CODE_APPMARKET_LIST_UPDATE_BTN = "5026";

	public static final String EVENT_CODE_APPMARKET_LIST_TO_DETAIL = "5027";

	public static final String EVENT_CODE_APPMARKET_NEW_SERVER_DETAIL = "5028";
	
	
	public static final String EVENT_CODE_SCRIPT_ROOT = "1003";

	public static final String POSITION_SCRIPT_ROOT = "1004";

	public static final String EVENT_CODE_CLICK_WELCOME_SKIP = "5001";

	public static final String EVENT_CODE_CLICK_WELCOME_INTO = "5002";
	
	public static final String EVENT_CODE_CLICK_FL_NAVIGATION = "5003";
	
	
	public static final String EVENT_CODE_CLICK_FL_SINGLE_APP = "5005";
	
	public static final String EVENT_CODE_CLICK_FL_SINGLE_APP_DOWN = "5006";
	
	public static final String EVENT_CODE_CLICK_FL_SINGLE_APP_UPDATA = "5007";
	
	
	public static final String EVENT_CODE_CLICK_FL_DETAIL_UPDATE = "5004";
	
	
	/**** 工具应用 ****/
	/**
	 * 点击工具名进入详情后触发
	 */
	public static final String EVENT_CODE_CLICK_FL_HOLIST_APP_DETAAL = "5008";
	
	public static final String EVENT_CODE_CLICK_FL_HOLIST_APP_MORE = "5009";
	
	public static final String EVENT_CODE_CLICK_FL_NOMAL_APP_DETAIL = "5011";
	
	public static final String EVENT_CODE_CLICK_FL_NOMAL_APP_DOWN = "5012";
	
	public static final String EVENT_CODE_CLICK_FL_NOMAL_APP_UPDATA = "5013";
	
	
	/**** 工具APP介绍 ****/
	public static final String EVENT_CODE_CLICK_FL_DETAIL_IMAGE = "5014";
	
	
	/**** 工具APP下载 ****/
	public static final String EVENT_CODE_CLICK_FL_DETAIL_DOWN = "5016";
	
	
	/**
	 * Position codes share numeric values with event codes: "1004" is both POSITION_SCRIPT_ROOT
	 * and EVENT_CODE_RESERVE_START_GAME, and "1002" serves both install constants. Comparing the
	 * strings alone cannot tell them apart.
	 */
	public static final String POSITION_CODE_RESERVE_GAME = "1001";
	/* 预约游戏点击下载 */
	public static final String EVENT_CODE_RESERVE_START_GAME = "1004";
	/* 预约游戏下载完成 */
	public static final String EVENT_CODE_RESERVE_GAME_COMPLETE = "1005";
	/* 预约游戏下载失败 */
	public static final String EVENT_CODE_RESERVE_GAME_FAILD = "1006";
	/* 进入首页 */
	public static final String EVENT_CODE_SHOW_HOME = "1007";
	public static final String EVENT_CODE_SHOW_TOPIC = "1008";
	/* 脚本控制台 */
	public static final String EVENT_CODE_SHOW_FLOAT_SCRIPT_LIST = "1009";
	public static final String EVENT_CODE_CLICK_HOME_FZ_OPEN_BTN = "1010";	//首页点击打开按钮
	public static final String EVENT_CODE_CLICK_CARD_FZ_HOME = "1011";
	public static final String EVENT_CODE_CLICK_CARD_FZ_LIST = "1012"; 	//列表页-二级卡片点击埋点
	public static final String EVENT_CODE_CLICK_CARD_FIND_RESULT = "1013";	//卡片内发现方案点击埋点
	public static final String EVENT_CODE_CLICK_ATTENTION_TOPIC = "1014";				//关注话题点击埋点
	public static final String EVENT_CODE_CLICK_SCRIPT_SETTING = "1015";					//设置点击埋点
	public static final String EVENT_CODE_CLICK_CARD_FLOAT_SCRIPT_LIST = "1016";			//脚本控制台脚本类型点击埋点
	public static final String EVENT_CODE_CLICK_RUN_TOPIC = "1017";
	public static final String EVENT_CODE_CLICK_RUN_AUTHOR_HOME = "1018";
	public static final String EVENT_CODE_CLICK_RUN_SCRIPT_LIST = "1020";
	public static final String EVENT_CODE_CLICK_RUN_SEARCH_RESULT = "1019";
	public static final String EVENT_CODE_SHOW_ROOT_SHOW = "1021";
	public static final String EVENT_CODE_CLICK_HOME_AD = "1023";
	public static final String EVENT_CODE_ENTRY_H5_GAME = "1022";

	
	public static final String EVENT_CODE_INSTALL_APP = "1002";	//安装应用
	public static final String POSITION_CODEINSTALL_APP = "1002";
	/**
	 * These three crack-game codes are the values getCrackGameCollectDownloadInfo uses for start,
	 * completion and failure.
	 */
	public static final String EVENT_CODE_CRACK_GAMES_START_GAME = "2002";
	public static final String EVENT_CODE_CRACK_GAMES_GAME_COMPLETE = "2003";
	public static final String EVENT_CODE_CRACK_GAMES_GAME_FAILD = "2004";
	public static final String EVENT_CODE_CLICK_HOT_ACT_NOTE = "2005";

	/* 会员弹层相关流量点 */
	// 激活页弹层
	public static final String EVENT_CODE_VIP_SHOW_VIP_VIEW = "1024";
	// 有会员时范围点击按钮事件
	public static final String EVENT_CODE_VIP_CLICK_ACTIVITY = "1025";
	// 设置页面点击按钮事件
	public static final String EVENT_CODE_VIP_CLICK_SCRIPT_SETTING = "1026";
	// 弹层内点击试运行
	public static final String EVENT_CODE_VIP_CLICK_TRY = "1027";
	// 弹层内点击打开会员的广告栏
	public static final String EVENT_CODE_VIP_CLICK_AD = "1028";


	/**会员过期相关流量点*/
	public static final String EVENT_CODE_REPAY_SHOW_ACTIVITY = "1029";
	public static final String EVENT_CODE_REPAY_CLICK_VIP_VIEW = "1030";
	public static final String EVENT_CODE_REPAY_CLICK_SCRIPT_CLICK = "1031";
	public static final String EVENT_CODE_REPAY_CLICK_EXPIRE = "1032";


	public static final String EVENT_CODE_SGB_SHOW = "1033";

	public static final String EVENT_CODE_SGB_CLICK_LEFT_MENU = "1034";

	public static final String EVENT_CODE_SGB_CLICK_OPEN_VIP = "1035";

	public static final String EVENT_CODE_SGB_CLICK_VIP_REPAY = "1036";

	// 注册登录界面
	public static final String EVENT_CODE_REGISTER_LOGIN_SHOW = "1038";

	// 注册页面
	public static final String EVENT_CODE_REGISTER_SHOW = "1039";

	// 注册登录界面 -> 左侧面板未登录状态点击
	public static final String EVENT_CODE_REGISTER_CLICK_LEFT_MENU_UNLOGIN = "1040";

	// 注册登录页面-点击注册
	public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_REGISTER = "1041";

	// 注册登录页面-点击登录
	public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_LOGIN = "1042";

	// 注册登录页面-qq登录
	public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_QQ = "1043";

	// 注册登录页面-微信登录
	public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_WECHAT = "1044";

	// 注册页面-qq注册
	public static final String EVENT_CODE_REGISTER_CLICK_QQ = "1045";

	// 注册页面-微信注册
	public static final String EVENT_CODE_REGISTER_CLICK_WECHAT = "1046";

	// 注册页面-用户名已存在点击
	public static final String EVENT_CODE_REGISTER_CLICK_USERNAME = "1047";

	// 注册页面-点击登录
	public static final String EVENT_CODE_REGISTER_CLICK_LOGIN = "1048";
	
	
	/**
	 * From here on, the constants are parameter keys whose text equals the constant name. The
	 * trailing notes give each key's value type, and most of them use 0 for no and 1 for yes.
	 */
	public static final String IsAuth = "IsAuth";//	Int	是否已经授予脚本引擎SU权限 0-否 1-是
	public static final String Runs = "Runs";//	Int	脚本运行次数
	public static final String RunTime = "RunTime";//	Int	脚本运行时间
	public static final String UserLocalAppName = "UserLocalAppName";//	String	用户当前的App名称
	public static final String UserLocalAppPackageName = "UserLocalAppPackageName";//	String	用户当前脚本包名
	public static final String IsRoot = "IsRoot";//	Int	是否已经获取Root权限 0-否 1-是
	public static final String IsTempRoot = "IsTempRoot";//	Int	是否捕鸟ROOT权限0-否 1-是
	public static final String IsForverRoot = "IsForverRoot";//	Int	是否软件后门ROOT权限 0-否 1-是
	public static final String IsRootSucess = "IsRootSucess";//	Int	是否root成功 0-否 1-是
	public static final String IsFWPC = "IsFWPC";//	是否PC ROOT权限0-否 1-是
	public static final String IsFWRootTool = "IsFWRootTool";//	是否工具ROOT，0-否 1-是
	public static final String IsRunScript = "IsRunScript";//	是否运行脚本0-否 1-是
	public static final String IsRepeatOp = "IsRepeatOp";//	是否重复操作 0-否 1-是
}

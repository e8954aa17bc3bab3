/*
 * Names stored-data files and the entries inside them; following the existing comments, a FILE
 * constant names a storage file and a NODE constant an entry within it. Saved data is found by
 * these exact strings, so changing a value leaves anything saved under the old string unread.
 */
package com.zalrezo.gundam.constants;

public class SharepreferenConstants {

	/**
	 * 下载管理页面
	 */
	public final static String DATA_FILE = "data_file";
	/**
	 * 设备信息的加载的节点
	 */
	public final static String NEW_PRO_DATA_NODE = "new_pro_data_node";

	/**
	 * 用户信息的存储节点
	 */
	public final static String USER_INFO_NODE = "user_Info";
	/**
	 * 分享部分的节点
	 */
	public final static String SHARE_SCRIPT_FILE = "share_script_file";
	/**
	 * 分享的开关文件
	 */
	public final static String SHARE_NAME_FILE = "share_name_file";
	/**
	 * Unlike its neighbours this value is upper case and equals its field name; keep it exactly as
	 * written.
	 */
	public final static String SHARE_AD_FILE = "SHARE_AD_FILE";

	/**
	 * 外部显示的menu的存储
	 */
	public final static String BOTTOM_TAB_MENU_INFO = "bottom_tab_menu_info_";

	/**
	 * 热词搜索
	 */
	public final static String HOT_SEARCH_WORLD = "HOT_SEARCH_WORLD";

	/**
	 * 投诉配置文件
	 */
	public final static String WX_CFG_FILE = "WX_CFG_FILE";
	/**
	 * 投诉中点击投诉后，把未发送请求前的信息缓存
	 */
	public final static String WX_CFG_INFO = "WX_CFG_INFO";
	/**
	 * 异常关闭点
	 */
	public final static String CS_AUTO_CLEAR_MEMORY = "CS_AUTO_CLEAR_MEMORY";

	/**
	 * 根据IP获取省份
	 */
	public final static String CURRENT_PROVINCE = "CURRENT_PROVINCE_BY_IP";

	public final static String CURRENT_WELCOME_INFO = "current_welcome_info";

	// 《--------------- 云挂机 节点 ----------------------》
	// 缓存云挂机已经拥有的脚本列表 文件名
	public static final String CLOUD_HOOK_SCRIPT_INFO_FILE = "cloudHookScriptInfoFile";
	// 缓存云挂机已经拥有的脚本列表 节点名
	public static final String CLOUD_HOOK_SCRIPT_INFO_NODE = "cloudHookScriptInfoNode";

	// 缓存 云挂机页面 点击加号 弹出提示 隐藏 标识（即：已经弹出过该提示，下次不用再弹了）
	public static final String CLOUD_HOOK_TIP_HINT = "cloudHookTipHint";

	// 缓存 用户使用云挂机进行脚本添加的个数, 即：第一次添加脚本时，弹出提示，之后每添加一个脚本，弹出一次
	public static final String CLOUD_HOOK_ALREADY_HAS = "cloudHookAlreadyHas";
	public final static String CHOOSE_FILTER_POSITION = "choose_filter_position";
	public final static String START_APP_NUMS = "start_app_nums";
	/**
	 * 缓存indexlist的节点
	 */
	public final static String INDEXLIST_CACHE_DATA_NODE = "indexlist_cache_data_node";
	/**
	 * 搜索相关缓存
	 */
	public final static String SEARCH_CACHE_DATA_NODE = "search_cache_data_node";

	/**
	 * 搜索 气泡显示控制
	 */
	public static final String SEARCH_BUBBLE_SHOW = "search_bubble_show";

	/**
	 * 广告相关
	 */
	public final static String AD_INFO_NODE = "AD_INFO_NODE";

	public final static String DEL_CACHE_NODE = "del_cache_node";

	/**
	 * 主题广场缓存
	 */
	public static final String TOPICINFO_CACHE_NODE = "topicinfo_cache_node";
	/**
	 * Read together with TOPICINFO_CACHE_NODE above: under the FILE/NODE convention this names the
	 * storage file and that one the entry.
	 */
	public final static String TOPICINFO_CACHE_FILE = "topicinfo_cache_file";
	/**
	 * A separate entry from TOPICINFO_CACHE_NODE, so writing one never replaces the other.
	 */
	public final static String TOPICINFO_LOCAL_CACHE_NODE = "topicinfo_local_cache_node";

	/**
	 * Paired with SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE below; each value equals its own field
	 * name.
	 */
	public static final String SHARE_FILE_NAME_FOR_WELCOME_FILE = "SHARE_FILE_NAME_FOR_WELCOME_FILE";
	/**
	 * welcome分享图片地址
	 */
	public static final String SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE = "SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE";

	/**
	 * 隐藏的topic主题的缓存数据
	 */
	public static final String TOPICINFO_LOCAL_HIDE_CACHE_NODE = "topicinfo_local_hide_cache_node";

	/**
	 * 主题版本
	 */
	public static final String TOPICINFO_VERSION_NODE = "topicinfo_version_node";

	/**
	 * 保存点赞信息的文件名，数据变更后重置，用于去重
	 */
	public static final String SAVE_LIKES_INFO = "save_likes_info";
	/**
	 * 上次保存点赞信息的日期，如果与当前日期不一致，点赞信息map置空存储。
	 */
	public static final String SAVE_LIKES_INFO_CURRENT_TIME = "save_likes_info_current_time";

	public static final String FLOAT_SET_FILE = "float_set_file";
	public static final String YOURS_HELP_TOAST = "YOURS_HELP_TOAST";
	/**
	 * Kept apart from YOURS_HELP_TOAST, so clearing one leaves the other.
	 */
	public static final String YOURS_HELP_TOAST_FIRST_SHOW = "YOURS_HELP_TOAST_FIRST_SHOW";
	/**
	 * 开启华为悬浮窗功能提示
	 */
	public static final String FLOAT_HUAWEI_OPEN_HINT_NODE = "float_huawei_open_hint_node";
	/**
	 * 开启小米悬浮窗功能提示
	 */
	public static final String FLOAT_XIAOMI_OPEN_HINT_NODE = "float_xiaomi_open_hint_node";
	/**
	 * 开启魅族悬浮窗功能提示
	 */
	public static final String FLOAT_MEIZU_OPEN_HINT_NODE = "float_meizu_open_hint_node";
	/**
	 * 云脚本里，记录自动执行的游戏的列表，主要为了退出软件时，关闭正在执行的脚本、自动断开连接
	 */
	public static final String AUTO_PLAY_GAMES_LIST_FILE = "autoPlayGamesListFile";
	/**
	 * Paired with AUTO_PLAY_GAMES_LIST_FILE above; this pair and the leveling pair below use
	 * camel-case values, unlike the snake-case values elsewhere, so copy them exactly.
	 */
	public static final String AUTO_PLAY_GAMES_LIST_NODE = "autoPlayGamesListNode";
	/**
	 * 云脚本 记录已开启过的游戏戮力开荒的游戏列表
	 */
	public static final String LEVELING_GAME_OPENED_LIST_FILE = "levelingGameOpenedListFile";
	/**
	 * Same FILE/NODE pairing as the auto-play list but with different names, so the two lists
	 * never share storage.
	 */
	public static final String LEVELING_GAME_OPENED_LIST_NODE = "levelingGameOpenedListNode";

	public static final String HOOK_USER_INFO = "hook_user_info";
	/**
	 * 点赞礼券相关
	 */
	public static final String GAME_VOUCHER_ACTIVITY_EXIST = "gameVoucherListActivityExist";
	/**
	 * As with GAME_VOUCHER_ACTIVITY_EXIST above, whose value gameVoucherListActivityExist adds
	 * List to its field name, these entries are matched by value, not by field name.
	 */
	public static final String GAME_VOUCHER_DETAIL_ACTIVITY_EXIST = "gameVoucherDetailActivityExist";
	public static final String GAME_VOUCHER_BATCH_ID = "gameVoucherBatchId";
	/**
	 * A separate entry from GAME_VOUCHER_BATCH_ID, so the two batch ids can hold different values
	 * at the same time.
	 */
	public static final String GAME_VOUCHER_BATCH_ID_FOR_REQUEST = "gameVoucherBatchIdForRequest";

	/**
	 * The value TOU_TIAO_LOCAL_DATA differs from the field name TOUTIAO_LOCAL_DATA by an
	 * underscore; only the value matters for stored data.
	 */
	public static final String TOUTIAO_LOCAL_DATA = "TOU_TIAO_LOCAL_DATA";
	public static final String SAVE_NEW_AD_LIST = "save_new_ad_list";
	/**
	 * 会员到期时，显示优惠的日期(精确到天)
	 */
	public static final String VIP_EXPIRE_WARN_RECENT_DATE = "vipExpireWarnRecentDate";
}

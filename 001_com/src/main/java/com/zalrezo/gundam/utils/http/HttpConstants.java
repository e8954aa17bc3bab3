/*
 * Holds the endpoint addresses the app's HTTP layer calls, as string constants built by joining a
 * few host bases with fixed paths. Most endpoint strings end in "?" so a caller appends an encoded
 * query such as "uid=5&token=x" directly. Share links end in "=" so an id is appended, and the
 * WebSite pages already carry a moduleName parameter, so further parameters need a leading "&".
 * Bases differ in whether they end with "/", and each path is written to match its base, so a new
 * constant must follow the convention of the base it joins. Fields that are static final with a
 * constant initializer are compile-time constants that Java inlines into the classes reading them,
 * so changing one means recompiling those callers; the three fields declared without final are
 * read at runtime and any code can reassign them.
 */
package com.zalrezo.gundam.utils.http;

/**
 * Every member is a public static String field and there are no methods, so the class has no state
 * beyond these values and callers read the fields directly when building requests.
 */
public class HttpConstants {

    public static final String API_BASE_URL = "http://app.gamehelper.example";
    public static final String API_BASE_URL2 = "http://www.gamehelper.example";
    /**
     * Partner host without a trailing slash, matching the main host's convention; each "_SGUO"
     * constant joins it with the same "/api/..." path its non-suffixed counterpart uses on the
     * main host.
     */
    public static final String API_BASE_URL_SGUO = "http://fwapp.partnerhub.example";
    /**
     * Tool base already ends in "/api/", so endpoint names are appended with no leading slash, as
     * GetPreSetList is.
     */
    public static final String API_TOOL_URL = "http://tool.gamehelper.example/api/";
    /**
     * Base for the order and hosting endpoints under the Order/, Game/ and XBY/ paths, which,
     * unlike most constants here, end without "?", so a caller sending query parameters must add
     * the "?" itself.
     */
    public static final String API_YDL_BASE_URL = "http://ydl.gamehelper.example/";

    /**
     * Base ending in "/api/" used only by ScanExtractionCode; as with the tool base, names are
     * joined without a leading slash.
     */
    public static final String API_ANJIANURL = "http://app.keyassist.example/api/";
    /** 二级Url */
    public static final String APP_SECOND_URL = API_BASE_URL + "/api/";
    /**
     * Partner-host counterpart to APP_SECOND_URL, ending in "/api/" so that an endpoint name such
     * as "Name?" is appended without a leading slash.
     */
    public static final String APP_SECOND_URL_SGUO = API_BASE_URL_SGUO + "/api/";
    public static final String CHECK_BASE_URL = "http://check.gamehelper.example";
    /** 二级Url */
    public static final String CHECK_SECOND_URL = CHECK_BASE_URL + "/api/";
    public static final String DATA_BASE_UTL = "http://data.gamehelper.example/api/";
    /**
     * The only base here using https; the account-insurance constants append
     * "UserGameAccountInsure/..." paths to it, and because the base already ends in "/api/" those
     * paths carry no leading slash.
     */
    public static final String DATA_BASE_URL_SGUO = "https://user.partnerhub.example/api/";

    /** 首页活动及广告告示信息 */
    public static final String API_GETNOTICEMSG = API_BASE_URL + "/api/GetNoticeMsg?";

    /** 欢迎页 */
    public static final String API_GETWELCOMEV5 = API_BASE_URL + "/api/GetWelcomeV5?";
    /**
     * Kept alongside the V5 welcome endpoint, so each version has its own constant and a caller
     * picks one by name rather than by a version parameter.
     */
    public static final String API_GETWELCOMEV6 = API_BASE_URL + "/api/GetWelcomeV6?";
    
    /** 注册消息 */
    public static final String API_SEND_REG_MSG = API_BASE_URL + "/api/SendRegMsg?";
    public static final String API_SEND_REG_MSG_SGUO = API_BASE_URL_SGUO + "/api/SendRegMsg?";

    /** 注册V1 api/SendRegMsgV1 */
    public static final String API_SEND_REG_MSG_V1 = API_BASE_URL + "/api/SendRegMsgV1?";

    /** 注册 */
    public static final String API_REG = API_BASE_URL + "/api/Reg?";
    /** 注册v8 */
    public static final String API_REG_V8 = API_BASE_URL + "/api/RegV9?";
    public static final String API_REG_V8_SGUO = API_BASE_URL_SGUO + "/api/RegV8?";

    /** 手机发送验证码 */
    public static final String API_SEND_GET_PASSWORD_MSG = API_BASE_URL + "/api/SendGetPassWordMsg?";
    /**
     * Partner-host variant of the password-reset SMS endpoint; only the host differs from
     * API_SEND_GET_PASSWORD_MSG, so a query built for one fits the other.
     */
    public static final String API_SEND_GET_PASSWORD_MSG_SGUO = API_BASE_URL_SGUO + "/api/SendGetPassWordMsg?";

    /** 重置密码 */
    public static final String API_RESET_PASSWORD = API_BASE_URL + "/api/ResetPassWord?";
    /** 重置密码v8 */
    public static final String API_RESET_PASSWORD_v8 = API_BASE_URL + "/api/ResetPassWordV8?";
    /**
     * Partner-host counterpart of API_RESET_PASSWORD_v8, using the same ResetPassWordV8 path on
     * the partner host.
     */
    public static final String API_RESET_PASSWORD_v8_SGUO = API_BASE_URL_SGUO + "/api/ResetPassWordV8?";

    /*检查用户名*/
    public static final String API_CHECK_USER_NAME = API_BASE_URL + "/api/CheckUserName?";
    public static final String API_CHECK_USER_NAME_SGUO = API_BASE_URL_SGUO + "/api/CheckUserName?";

    /** 登陆 */
    public static final String API_LOGIN = API_BASE_URL + "/api/LoginV1?";
    /**
     * Login on the partner host through the same LoginV1 path as API_LOGIN, so choosing the host
     * comes down to choosing between these two constants.
     */
    public static final String API_LOGIN_SGUO = API_BASE_URL_SGUO + "/api/LoginV1?";

    /** 退出登录 */
    public static final String API_LOGOUT = API_BASE_URL + "/api/Logout?";
    
    /** 绑定手机 step1 */
    public static final String API_BINDPHONESENDSMS = API_BASE_URL + "/api/BindPhoneSendSMS?";
    
    /** 绑定手机 step2 */
    public static final String API_BINDPHONE = API_BASE_URL + "/api/BindPhone?";

    /** 第三方登录 */
    public static final String API_LOGIN_THRID = API_BASE_URL + "/api/ThirdLogin?";

    /** 自动登录 */
    public static final String API_LOGIN_AUTO = API_BASE_URL + "/api/AutoLogin?";
    
    /** 活动地址 */
    public static final String API_DEFAULTPAGE = API_BASE_URL + "/api/DefaultPage?";
    /** 更新后活动地址 */
    public static final String API_DEFAULTPAGEV7 = API_BASE_URL + "/api/DefaultPageV7?";
    
    /** 用户信息 */
    public static final String API_USERINFO = API_BASE_URL + "/api/UserInfo?";

    /** 搜索 */
    public static final String API_SEARCHV7 = API_BASE_URL + "/api/SearchV7?";

    /** 礼包申请 */
    public static final String API_CARDAPPLY = API_BASE_URL + "/api/CardApply?";

    /** 积分兑礼包 */
    public static final String API_CARDEXCHANGE = API_BASE_URL + "/api/CardExchange?";

    /** 版本更新 */
    public static final String API_GETVERSIONV4 = API_BASE_URL + "/api/GetVersionV4?";

    /** 反馈消息 */
    public static final String API_COMMIT_COMMENT = API_BASE_URL + "/api/FeedBack?";

    /** 脚本反馈 */
    public static final String API_SCRIPTFEEDBACK = API_BASE_URL + "/api/ScriptFeedBack?";

    /** 游戏反馈 */
    public static final String API_GAMEFEEDBACK = API_BASE_URL + "/api/GameFeedBack?";

    /** 日志上报 */
    public static final String API_COLLECT_LOG = API_BASE_URL + "/api/Log?";

    /** 获取应用列表 */
    public static final String API_GETAPPLIST = API_BASE_URL + "/api/GetAppList?";

    /** 获取应用排行列表 */
    public static final String API_GETPOPAPPLIST = API_BASE_URL + "/api/GetPopAppList?";
    
    /** 获取随机应用列表 */
    public static final String API_GETAPPQUEUE_LIST = API_BASE_URL + "/api/GetAppQueue?";

    /** 预设脚本列表 */
    public static final String API_GETPRESETLIST = API_TOOL_URL + "GetPreSetList?";

    /** 我的动态列表 */
    public static final String API_DTWITTERLISTV6 = API_BASE_URL + "/api/DTwitterListV6?";
    
    /** 我的发布列表 */
    public static final String API_MYRELEASELISTV7 = API_BASE_URL + "/api/MyReleaseListV7?";


    /** 动态详情 */
    public static final String API_TWITTERCONTENTV5 = API_BASE_URL + "/api/TwitterContentV5?";

    /** 动态或谈论点赞*/
    public static final String API_TWITTER_LIKES = API_BASE_URL + "/api/Likes?";

    /** 动态预设脚本点击 */
    public static final String API_STCLICK = API_BASE_URL + "/api/STClick?";

    /** 预设脚本列表 */
    public static final String API_GETSTLIST = API_BASE_URL + "/api/GetSTListV1?";

    /** 分享动态 */
    public static final String API_SHARETWITTERV4 = API_BASE_URL + "/api/ShareTwitterV4?";

    /** 预设脚本详情 */
    public static final String API_GETSTDETAIL_V7 = API_BASE_URL + "/api/GetSTDetailV7?";

    /** 游戏详情页 */
    public static final String API_GAMETERCONTENTV = API_BASE_URL + "/api/GameTwitterContent?";

    
    /**发布动态*/
    public static final String API_RELEASE_TWRITTER = API_BASE_URL + "/api/ReleaseTwitter?";

    /**发动游戏动态*/
    public static final String API_RELEASE_GAME_TWITTER = API_BASE_URL + "/api/ReleaseGameTwitter?";

    /**修改游戏动态*/
    public static final String API_MODIFYGAME_GAME_TWITTER = API_BASE_URL + "/api/ModifyGameTwitter?";

    /** 最近脚本 */
    public static final String API_LASTSCRIPT = API_BASE_URL + "/api/LastScript?";

    /** 删除脚本 */
    public static final String API_DELETE_TOOL = API_BASE_URL + "/api/DeleteScript?";

    /** 获取所有话题 */
    public static final String API_GETALLTOPIC = API_BASE_URL + "/api/GetAllTopic?";

    /** 图片上传 */
    public static final String API_UPLOAD_IMG_OF_SEND_GAME = API_BASE_URL + "/api/UpLoadImg?";

    /** 给游戏或动态发起谈论 */
    public static final String API_SEND_COMMENT = API_BASE_URL + "/api/Reply?";

    /** 获取谈论列表 */
    public static final String API_GET_COMMENT_LIST = API_BASE_URL + "/api/ReplyList?";

    /**  获取用户游戏信息*/
    public static final String API_GET_USER_GAME_INFO = API_BASE_URL + "/api/GetUserGameInfo?";
    
    /** 获取IP所在省份*/
    public static String GET_TAOBAOIP_PROVINCE = "http://ip.taobao.com/service/getIpInfo.php?ip=";
    
    /** 更新用户信息*/
    public static final String API_UPDATEUSERINFO = API_BASE_URL + "/api/UpdateUserInfo?";

    /** 获取我的脚本信息 */
    public static final String API_GET_MAKED_INFO = API_BASE_URL + "/api/MyScriptListV1?";

    /** 通知服务器删除已开发脚本 */
    public static final String API_DELETE_MAKED_TWITTER = API_BASE_URL + "/api/DelProduceScript?";


    /** 获取脚本列表 */
    public static final String API_GET_SCRIPT_LISTV1 = API_BASE_URL + "/api/GetScriptListV1?";
    /** 扫描提取码 */
    public static final String API_SCANEXTRACTIONCODE = API_ANJIANURL + "ScanExtractionCode?";

    /** 获取搜索关键字*/
    public static final String API_GETSEARCHKEY = API_BASE_URL + "/api/GetSearchKey?";

    /**挂机室 钓鱼室  圈圈房 人数*/
    public static final String API_YESTERDAYLIVINGV6 = API_BASE_URL + "/api/YesterdayLivingV6?";

    /**监听是否在线*/
    public static final String API_MUTUALKICK = API_BASE_URL + "/api/MutualKick?";

    /**活动广告信息*/
    public static final String API_NEW_AD = API_BASE_URL + "/api/AppAd?";

    /***检查脚本运行权限*/
    public static final String API_GETRUNPERM = API_BASE_URL + "/api/GetRunPerm?";

    /**关闭脚本时候 调用  驱动 运行时*/
    public static final String API_HOME_KEY_LITENTER = API_BASE_URL + "/api/CloseSys?";

    /**赠送会员*/
    public static final String API_VIPORDERS = API_BASE_URL + "/api/VipOrders?";

    /**脚本上传信息*/
    public static final String API_ONOFFSET = API_BASE_URL + "/api/OnOffSet?";

    /** 活动推送设置*/
    public static final String API_SHARE_JPUSH = API_BASE_URL + "/api/ShareJPush?";

    /** 获取屏幕广播广告列表*/
    public static final String API_GET_AD_LIST = API_BASE_URL + "/api/AdList?";

    /** 游戏关注添加*/
    public static final String API_ADD_ATTENTION = API_BASE_URL + "/api/AddAttention?";

    /** 关注列表*/
    public static final String API_GET_ATTENTION_LIST = API_BASE_URL + "/api/AttentionList?";

    /** 游戏话题*/
    public static final String API_GETSCRIPTSBYTOPIC = API_BASE_URL + "/api/GetScriptsByTopic?";

    /** 游戏话题关注*/
    public static final String API_TOPICATTENTION = API_BASE_URL + "/api/TopicAttention?";

    /** 话题关注列表*/
    public static final String API_TOPICATTENTIONLIST = API_BASE_URL + "/api/TopicAttentionList?";

    /** 我关注的游戏*/
    public static final String API_MYATTENTIONLIST = API_BASE_URL + "/api/MyAttentionList?";

    /** 我的粉丝*/
    public static final String API_MYFANSLIST = API_BASE_URL + "/api/MyFansList?";

    /**
     * Message-box endpoint on the main host, following the usual "/api/Name?" pattern so the query
     * is appended directly after the "?".
     */
    public static final String API_GETMSGBOXV4 = API_BASE_URL + "/api/GetMsgBoxV4?";

    /** 获取用户应用*/
    public static final String GET_USER_APP = DATA_BASE_UTL + "GetApp?";

    /**删除动态*/
    public static final String API_DELETE_TWITTER = API_BASE_URL + "/api/DelTwitter?";

    /**问题列表*/
    public static final String API_QUESTION_LIST = API_BASE_URL + "/api/GQuestionList?";

    /**应用下载统计*/
    public static final String DATA_STATISTICS_APP_STORE = DATA_BASE_UTL + "AppDown?";

    /** 获取所有话题及提示*/
    public static final String API_GETALLTOPICSANDTIPS = API_BASE_URL + "/api/GetAllTopicsAndTips?";

    /** 作者游戏列表*/
    public static final String API_AUTHOR_GAMELIST = API_BASE_URL + "/api/AuthorGameList?";

    /** 模块统计*/
    public static final String WX_OPEN_STATISTICS = API_BASE_URL + "/api/StatisticsModule?";

    /** 工具配置信息*/
    public static final String WX_TOOL_CONFIG_INFO = API_BASE_URL + "/api/ToolConfigInfo?";

    /** 动态列表*/
    public static final String API_TWITTERLISTV7 = API_BASE_URL + "/api/TwitterListV7?";

    /** 游戏简介  */
    public static final String API_LivingDetailV1 = API_BASE_URL + "/api/LivingDetailV1?";


    /** 预约游戏  */
    public static final String API_RESERVEGAME = API_BASE_URL + "/api/ReserveGame?";

    /** 获取预约游戏列表  */
    public static final String API_GETRESERVATIONGAMES = API_BASE_URL + "/api/GetReservationGames?";

    /** 我的收藏     */
    public static final String API_MYFAVORITELISTV5 = API_BASE_URL + "/api/MyFavoriteListV5?";

    /** 删除动态 v6.5     */
    public static final String API_DELETE_TWITTER_V65 = API_BASE_URL + "/api/DeleteTwitterV65?";

    /** 我的关注页 关注v6.5     */
    public static final String API_GET_ATTENTION_LIST_V65 = API_BASE_URL + "/api/AttentionListV65?";


    /**  游戏下载详情统计    */
    public static final String API_COUNT_GAME_DETAIL_DATA = API_BASE_URL + "/api/GameDownDetail?";

    /**  详情数据统计    */
    public static final String API_COUNT_DETAIL_DATA_API = API_BASE_URL + "/api/LivingDetail?";

    /**  昨日数据统计    */
    public static final String API_COUNT_DATA_APIV5 = API_BASE_URL + "/api/YesterdayLivingV5?";

    /**  游戏下载   */
    public static final String API_GAME_DOWN = API_BASE_URL + "/api/GameDown?";

    /**  游戏下载  游戏库  */
    public static final String API_GAME_DOWN_COUNT = API_BASE_URL + "/api/GameDownCount?";

    /**  支付   */
    public static final String API_VIP_PAY = API_BASE_URL + "/RedirectToPay?";

    /**
     * Built from the same host and path as API_VIP_PAY, so both fields hold equal strings and
     * reach the same RedirectToPay address; the two names resolve to the same request.
     */
    public static final String API_VIP_SGB = API_BASE_URL + "/RedirectToPay?";

    /** 云中心 */
    public static final String CLOUD_CENTER = API_BASE_URL + "/CloudCenter?";

    /** 查询一键任务领取收利、连续签到次数   */
    public static final String HOOK_GetUserInfo = "http://onekeytask.gamehelper.example/AppApi/GetUserInfo?";

    /**  查一键任务列表   */
    public static final String HOOK_GetDefaultPageContent = "http://onekeytask.gamehelper.example/AppApi/GetDefaultPageContent?";

    /** 一键任务H5页面地址 */
    public static final String HOOK_HOME_URL = API_BASE_URL + "/WebSite?moduleName=onekeyhook";

    /** 一键任务玩家反馈申请书H5页面地址 */
    public static final String HOOK_SUBMIT_FEEDBACK_URL = API_BASE_URL + "/WebSite?moduleName=SubmitFeedback";

    /** 一键任务订单列表H5页面地址  */
    public static final String HOOK_ORDER_URL = API_BASE_URL + "/WebSite?moduleName=toorder";

    /** 去购买  */
    public static final String HOOK_TO_BUY = API_BASE_URL + "/WebSite?moduleName=tobuy";

    /** 一键任务详情 */
    public static final String HOOK_DETAIL_URL = API_BASE_URL + "/WebSite?moduleName=hooklist";

    /** 创建订单   */
    public static final String API_YGJ_YDL_CREATEORDER = API_YDL_BASE_URL + "Order/CreateOrder";

    /** 订单详情   */
    public static final String API_YGJ_YDL_ORDERDETAIL = API_YDL_BASE_URL + "Order/OrderDetail";

    /** 订单删除   */
    public static final String API_YGJ_YDL_ORDERDELETE = API_YDL_BASE_URL + "Order/OrderDelete";

    /** 游戏列表   */
    public static final String API_YGJ_YDL_GAMES = API_YDL_BASE_URL + "Game/Games";

    /** 渠道列表   */
    public static final String API_YGJ_YDL_CHANNELS = API_YDL_BASE_URL + "Game/Channels";

    /** 托管模式列表   */
    public static final String API_YGJ_YDL_HOOK_MODE = API_YDL_BASE_URL + "Game/HookMode";

    /** 云挂机账号托管状态检测   */
    public static final String API_YGJ_YDL_HOOKCHECK = API_YDL_BASE_URL + "XBY/HookCheck";

    /** 托管日志   */
    public static final String API_YGJ_YDL_HOOKLOG = API_YDL_BASE_URL + "XBY/HookLog";

    /** 订单领取   */
    public static final String API_YGJ_YDL_ORDERRECEIPT = API_YDL_BASE_URL + "XBY/OrderReceipt";

    /** 托管   */
    public static final String API_YGJ_YDL_ONHOOK = API_YDL_BASE_URL + "XBY/OnHook";

    /** 订单列表   */
    public static final String API_YGJ_YDL_ORDERLIST = API_YDL_BASE_URL + "Order/OrderList";


    /**     托管   */
    public static final String API_YGJ_ONHOOK = APP_SECOND_URL + "YGJOnHook?";

    /**     创建订单   */
    public static final String API_YGJ_CREATE_ORDER = APP_SECOND_URL + "YGJCreateOrder?";

    /**     托管记录   */
    public static final String API_YGJ_HOOK_LOG = APP_SECOND_URL + "YGJHookLog?";

    /**     工具心跳   */
    public static final String API_TOOLHEARTBEAT= CHECK_SECOND_URL + "ToolHeartbeat?";

    /**     获取检测游戏列表   */
    public static final String GET_DETECT_GAMES = API_BASE_URL + "/api/GetDetectGames?";

    /** 更新登录信息    */
    public static final String API_UPDATE_LOGIN_INFO = APP_SECOND_URL + "YGJUpdateLoginInfo?";

    /** 获取公告列表    */
    public static final String YGJ3_GET_NOTICE_MSG = APP_SECOND_URL + "YGJBulletins?";

    /**  获取订单管理用户游戏列表    */
    public static final String CLOUD_HOOK_MANAGE_GAME_LIST = APP_SECOND_URL + "YGJOrderList?";

    /**  获取云控端任务脚本列表    */
    public static final String CLOUD_HOOK_SCRIPT_LIST = APP_SECOND_URL + "CloudsScriptsByTopic?";

    /**  获取云控端话题列表    */
    public static final String CLOUD_HOOK_TOPIC_LIST = APP_SECOND_URL + "CloudsTopicList?";

    /**  下载脚本设置    */
    public static final String CLOUD_HOOK_SCRIPT_DOWNLOAD = APP_SECOND_URL + "YGJScriptSetting?";

    /**  上传脚本设置    */
    public static final String CLOUD_HOOK_SCRIPT_UPLOAD = APP_SECOND_URL + "YGJUpdateScriptSetting?";

    /**   订单管理删除游戏    */
    public static final String CLOUD_HOOK_MANAGE_DEL = APP_SECOND_URL + "YGJOrderDelete?";


    /***分享     */
    public static final String API_SHARE_INDEX = API_BASE_URL2 + "/Share/Index.aspx?TwitterID=";

    /***游戏分享     */
    public static final String API_SHARE_INDEX_GAME = API_BASE_URL2 + "/Share/Share.aspx?Id=";

    /** 开服表  */
    public static final String API_FLOPEN_SERVICE_GAMES = API_BASE_URL + "/api/FLOpenServiceGames?";

    /** 开服榜  */
    public static final String API_FLOPEN_SERVICE_ORDER = API_BASE_URL + "/api/FLOpenServiceOrder?";

    /** 破解游戏信息  */
    public static final String CRACK_GAME_INFOS = APP_SECOND_URL + "CrackGames?";

    /** 福利分类游戏  */
    public static final String API_FL_CATEGORY_GAMES = API_BASE_URL + "/api/FLCategoryGames?";

    /** 福利专题游戏  */
    public static final String API_FLS_TOPICS_GAMES = API_BASE_URL + "/api/FLSTopicsGames?";

    /** 首页快捷入口  */
    public static final String GETHOME_SHORTCUTS = API_BASE_URL + "/api/GetHomeShortcuts?";

    /** 传收集分析数据  */
    public static final String API_COLLECT_DATA = DATA_BASE_UTL + "CollectData?";
    /** 获取收集分析参数  */
    public static final String API_GETDATACOLLECT = DATA_BASE_UTL + "GetDataCollect?";
    /** 获取埋点  */
    public static final String API_GETDATABURY = DATA_BASE_UTL + "GetDataBury?";


    /*添加收藏*/
    public static final String API_ADD_COLLECT = API_BASE_URL + "/api/AddFavorite?";
    /**
     * Download-click endpoint on the main host; like its neighbours it ends in "?" and expects the
     * caller to supply the whole query string.
     */
    public static final String API_DOWNLOADCLICK = API_BASE_URL + "/api/DownLoadClick?";


    public static final String API_COLLECT_RED_PACKET = API_BASE_URL + "/api/CollectRedPacket?";

    /*脚本运行统计*/
    public static final String API_SCRIPTRUNTJV4 = API_BASE_URL + "/api/ScriptRunTJV4?";

    /*轮播图*/
    public static final String API_CAROUSELFIGURES = API_BASE_URL + "/api/CarouselFigures?";


    /** 福利游戏信息  */
    public static String FL_GAMES_INFO = API_BASE_URL + "/api/FLGamesInfo?";

    /** 获取游戏信息  */
    public static final String GET_GAME_INFO = API_BASE_URL + "/api/GetGameInfo?";

    /** 福利首页  */
    public static String GET_GAME_WELFARE = API_BASE_URL + "/api/FLDefaultPage?";

    /** 获取防检测包版本  */
    public static final String API_GET_GJB_VERSIONV = API_BASE_URL + "/api/GetAntiDetectionPackage?";

    /** 我的代金券  */
    public static final String MY_GAME_VOUCHER_INFO = API_BASE_URL + "/api/MyVouchers?";

    /** 下载成功后通知服务器  */
    public static final String VOUCHERS_DOWNLOADED_NOTIFY = API_BASE_URL + "/api/DownLoadNotify?";

    /** vip 进度条  */
    public static final String VIP_INSURE_SCHEDULE = API_BASE_URL + "/VipInsureSchedule/?";

    /** vip 权益 高级权益  */
    public static final String VIP_ADVANCED_PRIVILEGES = API_BASE_URL + "/api/VIPAdvancedPrivileges?";

    /** 领取代金券  */
    public static final String RECEIVE_GAME_VOUCHERS = API_BASE_URL + "/api/ReceiveVouchers?";

    /** 代金券游戏列表  */
    public static final String VOUCHER_GAME_LIST = API_BASE_URL + "/api/VoucherGames?";

    /** 用户脚本日活信息  */
    public static final String USER_SCRIPT_DAU_INFO = API_BASE_URL + "/api/UserDAU?";

    /** 用户脚本日活列表  */
    public static final String USER_SCRIPT_DAU_LIST = API_BASE_URL + "/api/UserDAUList?";

    /** 用户脚本日活详情  */
    public static final String USER_SCRIPT_DAU_DETAIL = API_BASE_URL + "/api/UserDAUDetail?";

    /** 查询授权游戏账号保障  */
    public static final String FW_CHECK_INSURE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWCheckInsure?";

    /** 提交授权游戏账号保障  */
    public static final String FW_SUBMIT_INSURE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWSubmitInsure?";

    /** 开启或者解除授权时验证授权账号是否过期  */
    public static final String FW_ACCOUNT_STATE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWCheckUserInsureLimit?";

    /** vivo手机引导  */
    public static final String VIVO_GUIDE = "http://anzhuofaq.faqsite.example/text396.html";

    /**小米手机引导*/
    public static final String MIUI_GUIDE = "http://anzhuofaq.faqsite.example/text406.html";


}

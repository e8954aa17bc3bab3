package com.drasalia.basecommonlib.constant;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云手机模块的共享状态和常量
 */
public class BmConstant {
    /** 1 = 正式环境, other = 测试环境 */
    public static int CURRENT_NETWORK = 1;
    /** 设备 SDK 的用户标识 */
    public static String UCID = "";
    /** 个推 clientId, set when the push SDK reports it */
    public static String geTuiClientId = "";
    /** 无操作自动断开的分钟数 */
    public static int noOperationTimeOut = 30;
    /** 新设备赠送说明 (splash config) */
    public static String addDeviceContent;

    /** 当前用户的云手机列表 (shared cache of the list screens) */
    public static final List<CloudPhoneInfo.ContentBean> sPhoneParamsList = new ArrayList<>();
    public static final List<Object> sPhoneGroupList = new ArrayList<>();
    public static final List<String> sGetuiAuthorizeMessageList = new ArrayList<>();
    /** 上传队列中的文件 key */
    public static final List<String> sKeyList = new ArrayList<>();

    /** 上次退出连接页的时间, ms */
    public static long sFinishConnectTime;
    /** 上次刷新截图的时间, ms */
    public static long sRefreshScreenCapTime;
    public static boolean isConnectCloudPhoneForground;
    public static boolean deviceChanging;
    public static boolean notRefreshScreen;

    /** The app's one login state. */
    public static boolean isLogin() {
        return SPUtils.isLogin();
    }
}

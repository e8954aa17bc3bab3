package com.zalrezo.gundam.manager.ydl;

import android.content.Context;

import com.google.gson.Gson;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

import java.util.Locale;

/**
 * 云挂机的显示文本工具
 */
public class YDLHelper {

    /**
     * 剩余秒数 → "时:分:秒"(两位补零), 负数按 0
     */
    public static String getTimerFormat(long secondsLeft) {
        long seconds = Math.max(0, secondsLeft);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static String getBeginWhereasString() {
        return getString(R.string.ydl_begin_whereas);
    }

    public static String getEndWhereasString() {
        return getString(R.string.ydl_end_whereas);
    }

    public static String getCommitOrderString() {
        return getString(R.string.ydl_commit_order);
    }

    public static String getCommitingOrderString() {
        return getString(R.string.ydl_commiting_order);
    }

    public static String getLoginGameString() {
        return getString(R.string.ydl_login_game);
    }

    public static String getScriptSetInfoTipsString() {
        return getString(R.string.ydl_script_set_tips);
    }

    /*
     * 体验中的按钮文字与正式的相同: 首页按按钮文字判断操作, 体验时长另由 setHookTryTime 显示
     */
    public static String getBeginRetryString() {
        return getBeginWhereasString();
    }

    public static String getEndRetryString() {
        return getEndWhereasString();
    }

    public static String getCommitOrderRetryString() {
        return getCommitOrderString();
    }

    public static boolean isCommitOrderString(String text) {
        return getCommitOrderString().equals(text) || getCommitOrderRetryString().equals(text);
    }

    /**
     * 存下启动时间: 取回提交订单时存下的时间作为当前订单的创建时间, 没存过的用现在
     */
    public static void setYDLManagerTime(long orderId) {
        long createTime = SharepreferenceUtils.getSharedPreferencesToLong("YDLOrderCreateTime_" + orderId, 0);
        if (createTime <= 0) {
            createTime = System.currentTimeMillis();
            SharepreferenceUtils.setSharedPreferencesToLong("YDLOrderCreateTime_" + orderId, createTime);
        }
        YDLManager.getInstance().currentOrderCreateTime = createTime;
    }

    /**
     * 添加游戏后选代练方式: 打开代练方式页(极速版/会员), 返回 true
     */
    public static boolean loadPupDataYGJCreateOrder(Context context, CloudHookChooseGameInfo gameInfo) {
        IntentUtil.toYDLCloudWhereasMethodActivity(context, gameInfo.ID, 11);
        return true;
    }

    /**
     * 云调量(anbox 设备) websocket 的状态消息: 参数按序排成 JSON 数组(设备端各位的含义不在本工程中)
     */
    public static String getTTYWebSocketRequestJson(String a1, String a2, int a3, int a4, int a5, int a6, int a7, int a8,
                                                    int a9, int a10, Object a11, Object a12) {
        return new Gson().toJson(new Object[]{a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12});
    }
}

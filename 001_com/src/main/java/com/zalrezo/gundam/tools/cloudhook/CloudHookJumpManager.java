package com.zalrezo.gundam.tools.cloudhook;

import android.content.Context;

import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * 各入口跳转到云挂机: 带游戏时打开该游戏的云挂机主页, 否则打开选择游戏页
 */
public class CloudHookJumpManager {

    /**
     * 入口所在游戏的信息
     */
    public static class CloudJumpClass {
        public long GameID;
        public boolean SportXBY;
        public boolean SportYGJ;
        public int YGJScriptNum;
        public int XBYScriptNum;
        public String ImgPath;
        public String TopicName;
    }

    private static CloudHookJumpManager manager;
    private Context mContext;

    private CloudHookJumpManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static CloudHookJumpManager getInstance(Context context) {
        if (manager == null) {
            manager = new CloudHookJumpManager(context);
        }
        return manager;
    }

    /**
     * @param from     入口(1 首页, 2 话题详情, 4 脚本列表)
     * @param info     游戏, 为空时选择游戏
     * @param umEvent  统计事件
     */
    public void jumpCloudHook(int from, CloudJumpClass info, String umEvent) {
        UmStatistics(umEvent);
        if (info == null || info.GameID <= 0) {
            IntentUtil.toCloudHookGameChooseActivity(mContext, String.valueOf(from));
        } else {
            IntentUtil.toCloudHookWebViewActivity(mContext, info.GameID, from);
        }
    }

    public void UmStatistics(String event) {
        if (event != null) {
            UMManager.getInstance().onEvent(mContext, event);
        }
    }
}

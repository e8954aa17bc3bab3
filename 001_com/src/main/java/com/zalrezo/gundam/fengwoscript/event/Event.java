package com.zalrezo.gundam.fengwoscript.event;

/**
 * EventBus 事件
 */
public class Event {

    /**
     * 广告列表已更新
     */
    public static class AdUpdate {
    }

    /**
     * 支付页顶部标题更新
     */
    public static class VipPayTitleUpdate {
        public String title;

        public VipPayTitleUpdate(String title) {
            this.title = title;
        }
    }

    /**
     * 云挂机页刷新(type 1 开通代练, 2 充值成功)
     */
    public static class CloudHookUpdate {
        public int type;
        public String title;

        public CloudHookUpdate(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    /**
     * 打开新的脚本列表时通知退出当前脚本
     */
    public static class ScriptExit {
    }

    /**
     * 登录状态改变: flag 2 表示需要刷新界面
     */
    public static class LoginStatueEvent {
        public int flag;

        public LoginStatueEvent(int flag) {
            this.flag = flag;
        }
    }

    /**
     * 刷新当前游戏
     */
    public static class ReloadGameEvent {
    }

    /**
     * 脚本功能面板要显示的页面
     */
    public static class ScriptFuncCallBack {
        public int type;
        public android.view.View view;

        public ScriptFuncCallBack(int type, android.view.View view) {
            this.type = type;
            this.view = view;
        }

        public ScriptFuncCallBack(int type) {
            this(type, null);
        }
    }

    /**
     * 射击辅助: 狙击准星需要重新显示
     */
    public static class ShootAimedEvent {
    }
}

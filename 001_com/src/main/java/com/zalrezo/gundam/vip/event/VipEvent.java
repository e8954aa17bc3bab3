package com.zalrezo.gundam.vip.event;

import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;

import java.util.List;

/**
 * VIP、登录相关的EventBus事件
 */
public class VipEvent {

    /**
     * 登录状态事件
     * mType：1 登录成功，2 登录失败，3 取消登录，4 账号被挤，5 登录超时，7/8 账号异常，9 高级版验证
     */
    public static class LoginStatueEvent {
        public LoginResultV1Info mInfo;
        public int mType;
        public boolean isAutoLogin;

        public LoginStatueEvent(LoginResultV1Info info, int type) {
            this.mInfo = info;
            this.mType = type;
        }

        public LoginStatueEvent(LoginResultV1Info info, int type, boolean isAutoLogin) {
            this(info, type);
            this.isAutoLogin = isAutoLogin;
        }
    }

    /**
     * 刷新首页数据
     */
    public static class RefreshEvent {
    }

    /**
     * 首页标题栏消息红点
     */
    public static class HomeTitleReceiveRedEvent {
    }

    /**
     * 刷新VIP页面的用户信息
     */
    public static class VipViewRefreshEvent {
        public UserInfo info;

        public VipViewRefreshEvent() {
        }

        public VipViewRefreshEvent(UserInfo info) {
            this.info = info;
        }
    }

    /**
     * 专题列表更新
     */
    public static class RefreshTopicEvent {
        public List<TopicInfo> topicInfos;

        public RefreshTopicEvent(List<TopicInfo> topicInfos) {
            this.topicInfos = topicInfos;
        }
    }

    /**
     * 红点事件
     */
    public static class RedPointEvent {
        public int type;

        public RedPointEvent(int type) {
            this.type = type;
        }
    }

    /**
     * 运行脚本
     */
    public static class RunScript {
    }

    /**
     * 点击广告
     */
    public static class ClickAd {
        public int jumpType;

        public ClickAd(int jumpType) {
            this.jumpType = jumpType;
        }
    }

    /**
     * 广告轮播状态：1 恢复，2 暂停
     */
    public static class AdStatue {
        public int type;

        public AdStatue(int type) {
            this.type = type;
        }
    }

    public static class showMsgClose {
    }

    public static class AdCloseEvent {
    }

    /**
     * 屏幕方向改变
     */
    public static class onConfigurationChangedEvent {
        public int orientation;

        public onConfigurationChangedEvent(int orientation) {
            this.orientation = orientation;
        }
    }
}

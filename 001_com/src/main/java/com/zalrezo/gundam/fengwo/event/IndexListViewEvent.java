/*
 * Groups event message types for the home list screen: showing or hiding lists and games, adding
 * or removing apps, refresh and update signals, preload data and a VIP share result. Each nested
 * class is one event. The classes with bodies only store their constructor arguments, and the
 * empty ones carry meaning through their type alone.
 */
package com.zalrezo.gundam.fengwo.event;

import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.tools.preparadata.bean.PreparaLoadInfo;

public class IndexListViewEvent {

    public static class HideOrOpenEvent {
        /**
         * The false default is never observed, because the only constructor always overwrites it.
         */
        public boolean isOpen = false;

        public HideOrOpenEvent(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    public static class ShowBubble {
        public boolean showBubble = false;

        public ShowBubble(boolean showBubble) {
            this.showBubble = showBubble;
        }

    }

    public static class AddOrRemoveAppEvent {
        /**
         * Says whether packageName was added or removed. Both values come from the sender
         * unchecked.
         */
        public boolean isAdd;
        public String packageName;

        public AddOrRemoveAppEvent(boolean isAdd, String packageName) {
            this.isAdd = isAdd;
            this.packageName = packageName;
        }
    }

    public static class OpenAppEvent {
        public int position;

        public OpenAppEvent(int position) {
            this.position = position;
        }
    }

    public static class HideGame {
        /**
         * Written with a fully qualified name instead of an import. HideGame and AddHideGame carry
         * the same kind of payload.
         */
        public com.zalrezo.gundam.model.TopicInfo topicInfo;

        public HideGame(com.zalrezo.gundam.model.TopicInfo topicInfo) {
            this.topicInfo = topicInfo;
        }
    }

    public static class AddHideGame {
        public com.zalrezo.gundam.model.TopicInfo topicInfo;

        public AddHideGame(com.zalrezo.gundam.model.TopicInfo topicInfo) {
            this.topicInfo = topicInfo;
        }
    }

    /*
    是否打开或者隐藏指定的需求
     */
    public static class HideOrOpenLevelingGameEvent {
        /**
         * Like HideOrOpenEvent, the only constructor always overwrites this default.
         */
        public boolean isOpen = false;

        public HideOrOpenLevelingGameEvent(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    public static class OpenLevelingGameEvent {
        public int position;

        /**
         * Sent together with position, so a receiver gets both the list index and the game object.
         */
        public LevelingGameInfo gameInfo;

        public OpenLevelingGameEvent(int position, LevelingGameInfo gameInfo) {
            this.position = position;
            this.gameInfo = gameInfo;
        }
    }

    /**
     * An empty class, as are the other signal events below. Each is identified only by its type.
     */
    public static class RefreshLevelingGameEvent {

    }

    public static class RefreshSearchEvent {

    }

    public static class upDateSweepCode {

    }

    public static class ShowYoursHelpToast {

    }


    public static class UpdateData {
        /**
         * A free-form string. Nothing here restricts which update types may be sent.
         */
        public String updateType;

        public UpdateData(String updateType) {
            this.updateType = updateType;
        }
    }


    public static class UpdateTimeLimitDataEvent {

    }
    public static class SendPreData {

        /**
         * Holds the preload data reference exactly as passed to the constructor.
         */
        public PreparaLoadInfo mInfo;

        public SendPreData(PreparaLoadInfo info) {
            this.mInfo = info;
        }
    }

    /**
     * 分享后领取双倍VIP成功
     */
    public static class ShowDoubleFreeVipSuccessDialog {
        /**
         * Carries the share result object to the dialog unchanged. It is written with a fully
         * qualified type name.
         */
        public com.zalrezo.gundam.vip.bean.DayFreeVipShareResultInfo info;

        public ShowDoubleFreeVipSuccessDialog(com.zalrezo.gundam.vip.bean.DayFreeVipShareResultInfo info) {
            this.info = info;
        }
    }
}

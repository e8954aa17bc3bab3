/*
 * Groups event message types for the hosted-play order screens and the remote and anbox game
 * views. Each nested class is one event. Its constructor stores the given values as they are, with
 * no checks or copies. Classes without fields carry meaning only through their type.
 */
package com.zalrezo.gundam.fengwo.event;

import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.model.HookInfo;

/**
 * Has no members of its own and only serves to group the nested event classes.
 */
public class CloudHookEvent {
    public static class DelOrderEvent {
        public int position;
        /**
         * An int here, while YGJOrderInfo keeps GameID as a long, so a value copied across must be
         * narrowed with a cast.
         */
        public int GameID;
        public int size;
        public int methodType;

        public DelOrderEvent(int position, int GameID, int size, int methodType) {
            this.position = position;
            this.GameID = GameID;
            this.size = size;
            this.methodType = methodType;
        }
    }


    public static class LoadOrderByDelEvent {
        public int gameID;
        /**
         * Typed as Object, so a receiver has to cast it back to whatever type the sender stored.
         */
        public Object item;
        public boolean isEmpty;

        public LoadOrderByDelEvent(int gameID, Object item, boolean isEmpty) {
            this.gameID = gameID;
            this.item = item;
            this.isEmpty = isEmpty;
        }
    }


    public static class UpdateHookLogForOrderId {
        /**
         * A long, matching YGJOrderInfo.OrderID, so an order's ID can be passed without narrowing.
         */
        public long orderId;

        public UpdateHookLogForOrderId(long orderId) {
            this.orderId = orderId;
        }
    }


    public static class PushEvent {
        public HookInfo hookInfo;

        public PushEvent(HookInfo hookInfo) {
            this.hookInfo = hookInfo;
        }
    }

    public static class UpdateStatusValue {
        public int status;

        public UpdateStatusValue(int status) {
            this.status = status;
        }
    }

    public static class CloseRemind {
        public CloseRemind() {

        }
    }

    //直接切换订单
    public static class SelectOrderEvent {
        public CloudHookManageGameInfo gameInfo;

        public SelectOrderEvent(CloudHookManageGameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }
    }

    public static class CloudVisualizationControlViewEvent {
        public int type;
        /**
         * Intended values for type. The constructor accepts any int without checking it against
         * these.
         */
        public static final int TYPE_BACK = 0x1;
        public static final int TYPE_COMPLETE = 0x2;

        public CloudVisualizationControlViewEvent(int type) {
            this.type = type;
        }
    }

    public static class TimerFinishEvent {
        public TimerFinishEvent() {

        }
    }

    public static class CancleOrderEvent {
        public CancleOrderEvent() {

        }
    }

    //更新插件日志
    public static class UpdateHookLogEvent {
        public UpdateHookLogEvent() {

        }
    }

    public static class ShowAccountInfo {
        /**
         * Both references are stored as given, so sender and receiver share the same order and
         * account objects.
         */
        public UserGameInfoBean userGameInfoBean;
        public YGJOrderInfo ygjOrderInfo;

        public ShowAccountInfo(UserGameInfoBean userGameInfoBean, YGJOrderInfo ygjOrderInfo) {
            this.userGameInfoBean = userGameInfoBean;
            this.ygjOrderInfo = ygjOrderInfo;
        }
    }

    //改变本地脚本信息
    public static class CloudHookScriptReloadEvent {
        public CloudHookScriptReloadEvent() {

        }
    }

    public static class CloudHookScriptDialogShow {
        public boolean show;
        /**
         * Stored along with show. Nothing here ties it to a valid range.
         */
        public int curIndex;

        public CloudHookScriptDialogShow(boolean show, int curIndex) {
            this.show = show;
            this.curIndex = curIndex;
        }
    }


    public static class CloudHookHomeActivityFinish {
        public CloudHookHomeActivityFinish() {

        }
    }

    public static class HomePageEnableView {
        public boolean show;
        /**
         * A String rather than a boolean, despite its name.
         */
        public String success;

        public HomePageEnableView(boolean show, String success) {
            this.show = show;
            this.success = success;
        }
    }

    /*
     * 云调量画面(anbox 设备)的事件. 无字段的类只靠类本身表意.
     */
    public static class CloudVisualizationScriptConfigSetEvent {
        /**
         * The script configuration travels as a string next to the script it belongs to.
         */
        public String config;
        public SZScriptInfo szScriptInfo;

        public CloudVisualizationScriptConfigSetEvent(String config, SZScriptInfo szScriptInfo) {
            this.config = config;
            this.szScriptInfo = szScriptInfo;
        }
    }

    public static class CloudVisualizationShowScriptEvent {
        public CloudVisualizationShowScriptEvent() {
        }
    }

    public static class CloudVisualizationScriptCloseEvent {
        public CloudVisualizationScriptCloseEvent() {
        }
    }

    public static class CloudVisualizationFeedbackEvent {
        public CloudVisualizationFeedbackEvent() {
        }
    }

    public static class CloudVisualizationFeedbackCloseEvent {
        public CloudVisualizationFeedbackCloseEvent() {
        }
    }

    public static class CloudVisualizationStartRunScriptEvent {
        public CloudVisualizationStartRunScriptEvent() {
        }
    }

    public static class CloudVisualizationScriptSetBackEvent {
        public CloudVisualizationScriptSetBackEvent() {
        }
    }

    //选中脚本, 查看脚本详情
    public static class CloudVisualizationDetailsEvent {
        /**
         * Private with only a getter, so only the constructor sets it.
         */
        private SZScriptInfo szScriptInfo;

        public CloudVisualizationDetailsEvent(SZScriptInfo szScriptInfo) {
            this.szScriptInfo = szScriptInfo;
        }

        public SZScriptInfo getSzScriptInfo() {
            return szScriptInfo;
        }
    }

    //停止脚本, viewType 为发出停止的界面
    public static class CloudVisualizationScriptStopEvent {
        /**
         * Like the details event, it is readable only through its getter after construction.
         */
        private int viewType;

        public CloudVisualizationScriptStopEvent(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    //关闭画面, from == 1 为游戏画面加载超时
    public static class CloudVisualizationActivityCloseEvent {
        public int from;

        public CloudVisualizationActivityCloseEvent(int from) {
            this.from = from;
        }
    }

    //游戏切到后台
    public static class BackgroundEvent {
        public BackgroundEvent() {
        }
    }

    //anbox 画面事件, eventType == 1 为画面加载失败
    public static class AnboxHandleEvent {
        /**
         * Only the value 1 has a stated meaning. Any other int is stored unchanged.
         */
        public int eventType;
        public String msg;

        public AnboxHandleEvent(int eventType, String msg) {
            this.eventType = eventType;
            this.msg = msg;
        }
    }

    //云调量登录完成, 开始挂机
    public static class TTYStartWhereasEvent {
        public TTYStartWhereasEvent() {
        }
    }

    /*
     * 远程设备画面(XBY)的事件. 无字段的类只靠类本身表意.
     */
    //离开画面时截屏
    public static class onAutoShotScreen {
        public onAutoShotScreen() {
        }
    }

    //脚本设置弹窗关闭, 保存快照
    public static class XBYScriptDialogDismiss {
        public XBYScriptDialogDismiss() {
        }
    }

    //取消订单
    public static class CloudVisualizationCancleEvent {
        public CloudVisualizationCancleEvent() {
        }
    }

    //开始计时(押金倒计时)
    public static class CloudVisualizationScriptStartEvent {
        public CloudVisualizationScriptStartEvent() {
        }
    }

    //连接超时
    public static class CloudVisualizationYDLStartTimeOutEvent {
        public CloudVisualizationYDLStartTimeOutEvent() {
        }
    }

    //使用说明关闭
    public static class CloudVisualizationUseInstructionsDialogDismisEvent {
        public CloudVisualizationUseInstructionsDialogDismisEvent() {
        }
    }

    //检查画面是否加载
    public static class CloudVisualizationCheckVedioStatusEvent {
        public CloudVisualizationCheckVedioStatusEvent() {
        }
    }

    //开始托管
    public static class CloudVisualizationStartHostingEvent {
        public CloudVisualizationStartHostingEvent() {
        }
    }

}

/*
 * Drives the cloud-hook home page for one order at a time: user taps and EventBus events become
 * requests through three model objects, and their replies become calls on the
 * CloudHookHomePageView. Every order-detail reply passes through setYGJOrderDetailInfo, which
 * copies the order into fields and then lets setHookBtnAndShotByStatus choose the button text and
 * visible views from the status and from the shared YDLManager.methodType, where 1 and 2 select
 * two request paths. Fields such as orderID, status, gameID and szScriptInfo are reused by later
 * requests, so a reply acts on whichever order was loaded last. One Handler runs the screenshot
 * countdown, the delayed script load and two button lockouts. register must be called before
 * events can arrive, and unregister must be called when the page goes away; unregister also resets
 * methodType to 1.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.ui.YGJScriptSetDialog;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOnHookResultInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHomePageModel;
import com.zalrezo.gundam.fengwo.model.CloudHomePageXBYModel;
import com.zalrezo.gundam.fengwo.model.CloudHookCreateOrderModel;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.fengwo.ui.inf.CloudHookHomePageView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.zalrezo.gundam.fengwo.ui.view.popupwindow.YDLCloudHomeTopPop;
import com.zalrezo.gundam.fengwo.ui.widget.CloudHookAddGamePopupView;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.HookCheckRequestInfo;
import com.zalrezo.gundam.model.request.YDLCreateOrderRequestInfo;
import com.zalrezo.gundam.model.request.YDLOnHookRequestInfo;
import com.zalrezo.gundam.model.request.YGJOrderDetailRequestInfo;
import com.zalrezo.gundam.tempr.manage.ThreadPoolManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.db.XBYOrderInfoDao;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.dialog.CloudHomeBottomPop;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CloudHookHomePagePresenter {

    // 每次点击按钮的最短时间间隔
    private static final long DOUBLE_TIME_INTERVAL = 2000;

    /**
     * Message codes for mTimeHandler besides HANDLER_ID. While a HANDLER_SUBMIT_BTN message is
     * pending, hookDeal drops taps. HANDLER_LOAD_SCRIPT carries the SZScriptInfo that is shown
     * half a second after details load. HANDLER_START_YDL_TYPE makes the hook button clickable
     * again after a 5000 ms lockout.
     */
    private static final int HANDLER_SUBMIT_BTN = 3;
    private static final int HANDLER_LOAD_SCRIPT = 2;
    private static final int HANDLER_START_YDL_TYPE = 4;

    /**
     * The countdown ticks once every DELAYED_TIME milliseconds, starting from MAX_TIME. A
     * successful screenshot request therefore keeps the screenshot button disabled for about 60
     * seconds.
     */
    public static final int HANDLER_ID = 1;//用于计时的handler
    public static final int MAX_TIME = 60;//截图按钮的计时时间
    public static final int DELAYED_TIME = 1000;

    /**
     * The context is cast to CloudHookHomePage or Activity whenever the page must close, so it has
     * to be that activity.
     */
    private final CloudHookHomePageView iView;
    private final Context context;
    private final CloudHomePageModel cloudHomePageModel;     //首页model层
    private final CloudHomePageXBYModel xbyModel;            //极速版云挂机首页Model层
    private UserGameInfoBean mUserGameInfo;//账号信息
    private String gameConfigPath;//设定路径
    private String gameName;
    /**
     * setTabState treats 0 as no loaded order and skips the refresh; initPresenter asks for the
     * default order with id -1.
     */
    private long orderID;
    private long gameID;
    private String mOrderType;
    /**
     * Copied from orderID when a HomePageEnableView event reports onLoadSuccess. The script reload
     * handler compares it with orderID to choose between requesting the script dialog and
     * refilling the settings view directly.
     */
    private long lastSuccessOrderId = -1L;
    /**
     * Holds the op type of the most recent loadDataYGJOnHook call, because the shared listener
     * needs it to interpret a reply. A second request sent before the first is answered overwrites
     * it.
     */
    private int curOpType;

    private int mFromFlag;//区分从何处进入首页
    private YGJOrderInfo orderInfo;
    private YGJOrderDetailInfo ygjOrderDetailInfo;
    /**
     * Static copy of the last applied status, also written to YDLManager.currState. Every
     * presenter instance shares it.
     */
    public static int CurStatus;
    /**
     * Stays -100 until the first order is applied, so no status comparison in this class matches
     * before then.
     */
    private int status = -100;
    private SZScriptInfo szScriptInfo;
    private String scriptSettingInfo;
    private YDLCloudHomeTopPop mTopPopManagerGame;//管理游戏
    /**
     * Starts true and is only ever set to false, by updateHookState. From then on, detail loads
     * neither show the loading state nor dismiss and reload the script settings dialog.
     */
    private boolean showReLoadScriptInfo = true;
    /**
     * Seconds left in the screenshot countdown; 0 when no countdown is running.
     */
    private int mTime;
    private CloudHookCreateOrderModel mCreateOrderModel;

    /**
     * When false, setOrderInfo leaves the no-use view as it is instead of showing it for status -2
     * and hiding it otherwise.
     */
    private boolean isShowNoUseView = true;
    /**
     * Copied from the last XBY create request. The create listener uses it to chain a hook check
     * after success and to skip onLoadFailed after an error.
     */
    private boolean IsPersistence = false;//是否是连续挂机
    private String imgurl;
    /**
     * Set when a hook check is sent and cleared when the check fails. If the next applied status
     * is 6 while this flag is set, setHookBtnAndShotByStatus opens the game once and clears the
     * flag.
     */
    private boolean isCommitClick = false;
    /**
     * Records who asked for login: 0 from loginGame, 1 from the hook button and game management.
     * After a login event, 0 reopens the account bottom pop.
     */
    private int showAutoPopLoginGame = -1;//自动弹出登录游戏是触发源
    /**
     * When set on path 2, a status that allows submitting disables the hook button for 5 seconds.
     * It is set by a successful 2002 request, a matching push or an UpdateHookLogForOrderId event.
     * It is cleared by the unlock message, a new order selection, initPresenter and unregister.
     */
    private boolean isEndWhereasOrTimeOutClick = false;

    /**
     * Each presenter creates its own three model objects. The view and context are kept for the
     * presenter's whole lifetime.
     */
    public CloudHookHomePagePresenter(CloudHookHomePageView iView, Context context) {
        this.iView = iView;
        this.context = context;
        cloudHomePageModel = new CloudHomePageModel();
        mCreateOrderModel = new CloudHookCreateOrderModel();
        xbyModel = new CloudHomePageXBYModel();
    }

    // 开始截图倒计时，正在倒计时时不再请求
    private void startCountDownTime() {
        // A screenshot request goes out only when no countdown is running. The countdown itself
        // starts in mYGJOnHookListener after a 2001 request succeeds, not here.
        if (!inTimeCountDown()) {
            loadDataYGJOnHook(2001);
        }
    }

    /**
     * startCountDownTime uses this to drop screenshot taps. For example, mTime 60 gives true and
     * mTime 0 gives false.
     */
    public boolean inTimeCountDown () {
        // True only while 0 < mTime <= MAX_TIME.
        return mTime > 0 && mTime <= MAX_TIME;
    }

    private void sendCountDownTimeMsg() {
        // Removing any pending tick before restarting at 60 keeps two successes in a row from
        // running two tick chains, which would count down twice as fast.
        mTimeHandler.removeMessages(HANDLER_ID);
        mTime = MAX_TIME;
        iView.setShotBtnEnable(false);
        iView.setCountDown(mTime + "s");
        mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
    }

    //继续倒计时
    private void continueCountDown() {
        // Restores a countdown only when none is running. The stored value is an end time in epoch
        // seconds: if 1045 was saved and the time is now 1010, ticking resumes from 35. An end
        // time already in the past leaves the button as it is.
        if (mTime == 0) {
            long endEpochSeconds = SharepreferenceUtils.getSharedPreferencesToLong(getTimeCountKey(), 0);
            long between = endEpochSeconds - (System.currentTimeMillis() / 1000);
            if (between > 0) {
                mTime = (int) between;
                iView.setCountDown(mTime + "s");
                iView.setShotBtnEnable(false);
                mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
            }
        }
    }

    //结束、取消handler
    public void removeCountDownHandler() {
        // The pending tick is cancelled and the button label restored. The remaining seconds are
        // saved before mTime is cleared, so continueCountDown can resume from them later.
        mTimeHandler.removeMessages(HANDLER_ID);
        iView.setCountDown(context.getString(R.string.fw_ygj_game_img_btn_text));
        // A countdown is saved only in the state where the screenshot button is shown: status 4 on
        // path 2 or status 2 on path 1. The value saved is the current epoch second plus mTime.
        if ((YDLManager.getInstance().methodType == 2 && status == 4) || (YDLManager.getInstance().methodType == 1 && status == 2)) {
            SharepreferenceUtils.setSharedPreferencesToLong(getTimeCountKey(), System.currentTimeMillis() / 1000 + mTime);
        }
        mTime = 0;
    }

    //获取倒计时自动存储
    private String getTimeCountKey() {
        // Keyed by order type and id, so each order keeps its own countdown; for type XBY and
        // order 123 the key is Time_Remain_XBY_123. The key reads the current fields, so a save
        // must happen before orderID or mOrderType change.
        return String.format("Time_Remain_%s_%d", mOrderType, orderID);
    }

    public void register() {
        // Subscribes every onEventMainThread method below; EventBus delivers those events on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // Resets the shared methodType to 1 and cancels any pending button unlock before
        // unsubscribing.
        YDLManager.getInstance().methodType = 1;
        isEndWhereasOrTimeOutClick = false;
        mTimeHandler.removeMessages(HANDLER_START_YDL_TYPE);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point for every order-detail reply, and the argument must not be null. agreeSGBPay
     * decides whether the agree checkbox is overwritten with the server value; the XBY create
     * listener passes false, so the checkbox is left as it is.
     */
    private void setYGJOrderDetailInfo(YGJOrderDetailInfo ygjOrderDetailInfo, boolean agreeSGBPay) {
        this.ygjOrderDetailInfo = ygjOrderDetailInfo;
        this.orderInfo = ygjOrderDetailInfo.OrderInfo;
        this.szScriptInfo = ygjOrderDetailInfo.ScriptInfo;
        Notices notices = ygjOrderDetailInfo.notices;
        iView.setNoticeMsgNum(notices);
        IntentUtil.updateUserInfo();
        // When OrderInfo is null, the previous order fields and status are kept and only the
        // notices and script info change.
        if (orderInfo != null) {
            this.scriptSettingInfo = orderInfo.ScriptSettingInfo;
            setOrderInfo(orderInfo);
            if (agreeSGBPay) {
                iView.setAgreeCheck(orderInfo.AgreeSGBPay == 1);
            }
        }
        // Only before updateHookState has run is the dialog dismissed and the script queued on the
        // handler. The script then appears half a second after setOrderInfo has updated the view.
        if(showReLoadScriptInfo){
            YGJScriptSetDialog.dismissDialog();
        }
        if (showReLoadScriptInfo && szScriptInfo != null) {
            Message msg = mTimeHandler.obtainMessage(HANDLER_LOAD_SCRIPT, szScriptInfo);
            mTimeHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Copies the order into the fields that later requests read, then refreshes the title, the
     * no-use view and the button state. The status is copied to the static CurStatus and to
     * YDLManager.currState after the button logic has run.
     */
    private void setOrderInfo(YGJOrderInfo orderInfo) {
        this.mUserGameInfo = orderInfo.UserGameInfo;
        this.gameConfigPath = orderInfo.GameConfigPath;
        this.orderID = orderInfo.OrderID;
        this.mOrderType = orderInfo.OrderType;
        this.gameID = orderInfo.GameID;
        this.gameName = orderInfo.GameName;
        YDLManager.getInstance().timeTry = orderInfo.TryMinute;//保存体验剩余时间
        status = orderInfo.Status;

        setTitleName(false);
        if (isShowNoUseView) {
            iView.isShowNoUseView(status == -2);
        }
        setHookBtnAndShotByStatus();
        CurStatus = status;
        YDLManager.getInstance().currState = CurStatus;
        // A null log list is replaced by an empty one, so the view is always given a list.
        if (orderInfo.HookLogs != null) {
            iView.setHookLogs(orderInfo.HookLogs);
        } else {
            iView.setHookLogs(new ArrayList<>());
        }
    }

    /**
     * Any pending 5-second unlock is dropped and the button is made clickable first, so each call
     * starts from a clickable button and may disable it again below. The first part chooses text
     * and views by status for path 2 or for the other path. The second part adjusts the account,
     * price and screenshot views by login state.
     */
    private void setHookBtnAndShotByStatus() {//设置按钮类型
        mTimeHandler.removeMessages(HANDLER_START_YDL_TYPE);
        iView.setHookBtnClick();
        iView.hideLoginTipLayout();
        if (YDLManager.getInstance().methodType == 2) {//会员

            // The trial line shows only when TryMinute is positive and the status is not 0, 1, 5
            // or 6. For example, TryMinute 10 with status 2 shows it, while the same TryMinute
            // with status 1 hides it.
            iView.setHookTryTime(orderInfo.TryMinute > 0 && orderInfo.Status != 0 && orderInfo.Status != 1
                    && orderInfo.Status != 6 && orderInfo.Status != 5, orderInfo.TryTimeMsg);
            // On path 2, status 4 is the only state that shows the screenshot button, which is why
            // it resumes a saved countdown; every other status clears the countdown.
            if (status == 4) {//结束代练中
                isShowNoUseView = false;//清除四两拨千斤状态，不展开无用View
                continueCountDown();//存了继续倒计时
                iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getEndRetryString() : YDLHelper.getEndWhereasString());//设置体验带锁的文字
                iView.addViewOnSettingView();
                iView.showLoginGameView(false);//不显示登录游戏
                iView.showShotBtnEnabled(true);//显示截图按钮
            } else {

                removeCountDownHandler();//结束计时handler
                if (status == 0 || status == 5 || status == -2 || status == -1) {//提交中，审核失败，结束, 可以提交订单
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                            : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
                    // After a recent end or timeout, the submit button stays disabled until
                    // HANDLER_START_YDL_TYPE fires 5000 ms later.
                    if (isEndWhereasOrTimeOutClick && YDLManager.getInstance().methodType == 2) {//按钮不可用5s
                        mTimeHandler.sendEmptyMessageDelayed(HANDLER_START_YDL_TYPE, 5000);
                        iView.setHookBtnDisable();
                    }
                } else if (status == 1 || status == 6) {//待受理，审核中，需要登录游戏
                    iView.setHookBtnText(YDLHelper.getLoginGameString());//设置登录游戏无体验带锁
                    iView.showLoginTipLayout();
                    // After a submit, status 6 opens the game directly. Clearing isCommitClick
                    // keeps later refreshes from opening it again.
                    if (status == 6 && isCommitClick) {
                        loginGameEvent();
                        isCommitClick = false;
                    }
                } else if (status == 2) {//代练中,开始四两拨千斤
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getBeginRetryString()
                            : YDLHelper.getBeginWhereasString());//设置开始四两拨千斤
                    // Status 2 sends a 2003 request straight away, without a tap.
                    beginWhereasEvent();

                } else if (status == 3) {//需要手动结束,结束四两拨千斤
                    iView.hideLoginTipLayout();
                    iView.setHookBtnText(orderInfo.TryMinute > 0 ? YDLHelper.getEndRetryString() : YDLHelper.getEndWhereasString());//设置结束四两拨千斤无体验带锁
                }

                iView.showLoginGameView(true); //显示登录游戏
                iView.showShotBtnEnabled(false);//状态不对不显示截图
                iView.setHeadImg("");
            }
            iView.setTabState();
            iView.isShowHeadLoginBtn(View.GONE);
            iView.setTabStateText("代练进度");
            if (status == 1 || status == 6 || status == 2) {//存下启动时间
                YDLHelper.setYDLManagerTime(orderID);
            }
            iView.setPrice(orderInfo.PriceStr);
        } else {//非会员

            iView.hideLoginTipLayout();
            iView.setHookTryTime(orderInfo.TryMinute > 0, orderInfo.TryTimeMsg);
            // Statuses 0, 3, -2 and -1 offer the begin text. Every other status, including 1 and
            // 2, offers the end text.
            if (status == 0 || status == 3 || status == -2 || status == -1) {//未挂机，可以开始
                iView.setHookBtnText(YDLHelper.getBeginWhereasString());
            } else {
                iView.setHookBtnText(YDLHelper.getEndWhereasString());
            }
            iView.setTabState();

            // Status 2 is the only state on this path that shows the screenshot button, which
            // matches the state in which removeCountDownHandler saves a countdown.
            if (status == 2) {//挂机中
                isShowNoUseView = false;
                continueCountDown();
                iView.addViewOnSettingView();
                iView.showLoginGameView(false);//不显示登录游戏
                iView.showShotBtnEnabled(true);//设置截图可用
            } else {
                removeCountDownHandler();
                if (status == 1) {
                    iView.addViewOnSettingView();
                } else {

                    iView.removeViewOnSettingView();
                }
                iView.showShotBtnEnabled(false);//状态不对不显示截图
                iView.setHeadImg("");
            }
            iView.isShowHeadLoginBtn(View.VISIBLE);
            iView.setTabStateText("挂机进度");
            iView.setPrice(orderInfo.Price);
        }

        // When logged in, path 1 shows the bound game account if it has a login name, and
        // otherwise the login-game view. Path 2 hides the login-game view for statuses 2 to 6.
        if (LoginManager.getInstance().isLogin()) {
            if (YDLManager.getInstance().methodType == 1) {
                if (mUserGameInfo != null && mUserGameInfo.LoginName != null) {
                    iView.showLoginGameView(false); //不显示登录游戏Layout
                    iView.showNoShotView(true);//显示提示截图view
                    iView.pricePayAccountView();
                    iView.setAccountAndChannel(mUserGameInfo.LoginName, mUserGameInfo.ChannelName
                            + mUserGameInfo.LoginTypeName);
                } else {
                    iView.showLoginGameView(true); //非会员首页设置显示登录游戏
                    iView.pricePayView();
                }
                iView.setSGBNum(LoginManager.getInstance().getSGCoin(), LoginManager.getInstance().getHoney());//显示仙豆数据
            } else {
                if (orderInfo.Status == 2 || orderInfo.Status == 3 || orderInfo.Status == 4 || orderInfo.Status == 5 || orderInfo.Status == 6) {
                    iView.showLoginGameView(false); //设置不显示登录游戏
                    iView.showNoShotView(true);//显示提示截图view
                } else {
                    iView.showLoginGameView(true); //设置显示登录游戏
                }
                iView.pricePayAccountView();
            }

            // The screenshot URL is kept for showSourceImage for status 2 or 4. It is drawn only
            // in the current path's screenshot state: status 2 on path 1 or status 4 on path 2.
            if (!TextUtils.isEmpty(orderInfo.ScreenImg) && (status == 2 || status == 4)) {
                imgurl = orderInfo.ScreenImg;
                if (YDLManager.getInstance().methodType == 1 && status == 2) {
                    iView.setHeadImg(orderInfo.ScreenImg);//极速版设置image
                    iView.showNoShotView(false);
                } else if (YDLManager.getInstance().methodType == 2 && status == 4) {
                    iView.setHeadImg(orderInfo.ScreenImg);
                    iView.showNoShotView(false);
                }
            }

        } else {
            iView.priceView();
        }
    }

    /**
     * isExpand is true while the game management pop is open; its dismiss listener sets it back to
     * false.
     */
    private void setTitleName(boolean isExpand) {
        iView.hookTitleClick(isExpand, gameName);
    }

    //选择游戏
    public void toCloudHookGameChooseActivity() {
        // Stores the current game, so initPresenter can reuse it when the page is opened with
        // YGJ2_ORDER_CREATE_FROM_POWERLEVELING.
        YDLManager.getInstance().currentGameId = this.gameID;
        hideScriptSetDialog();
        CollectDataManager.getInstance().onEvent(context, "" + gameName, "我的云挂机添加游戏页", "1073");
        CloudHookAddGamePopupView.show(context, new CloudHookAddGameView.CloudHookAddItemClickInf() {
            @Override
            public void itemClickCall(CloudHookChooseGameInfo gameInfo) {
                // When the order is in its screenshot state, the remaining time is saved and then
                // resumed at once. For example, with 40 seconds left, now plus 40 is stored, mTime
                // drops to 0, and continueCountDown restarts from 40.
                removeCountDownHandler();
                if ((YDLManager.getInstance().methodType == 2 && status == 4) || (YDLManager.getInstance().methodType == 1 && status == 2)) {
                    continueCountDown();//存了继续倒计时
                }
                //编辑框提交之后，存储from
                YDLManager.getInstance().from = Constants.YDL_CLOUD_HOME_ADD_GAME;
                YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
                // When the helper call returns false, the page switches to path 1 and creates an
                // order for the chosen game here.
                if (!YDLHelper.loadPupDataYGJCreateOrder(context, gameInfo)) {
                    YDLManager.getInstance().methodType = 1;//走极速版逻辑
                    loadDataYGJCreateOrder(gameInfo.ID);
                }

                CloudHookAddGamePopupView.closePop();
            }
        }, iView.getCurIndex());
    }

    private void loadDataYGJCreateOrder(long gameID) {
        // gameID is updated before the request, so later requests and the login event use the new
        // game.
        this.gameID = gameID;
        iView.onLoadStart();
        mCreateOrderModel.loadData(mXTHOrderCreateListener, gameID);
    }

    /**
     * Code 1 applies the new order's details and shows the header login button. Code 0 only shows
     * the message, if one came back. Any other code, or a null reply, changes nothing except
     * ending the loading state.
     */
    private IUIDataListener mXTHOrderCreateListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            iView.onLoadSuccess();
            ResultWrapper<YGJOrderDetailInfo> resultWrapper = (ResultWrapper<YGJOrderDetailInfo>) o;
            if (resultWrapper != null) {
                if (resultWrapper.getCode() == 1) {
                    YGJOrderDetailInfo ygjOrderInfo = resultWrapper.getData();
                    setYGJOrderDetailInfo(ygjOrderInfo, true);
                    iView.isShowHeadLoginBtn(View.VISIBLE);
                } else if (resultWrapper.getCode() == 0 && !TextUtils.isEmpty(resultWrapper.getMsg())) {

                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            iView.onLoadFailed();
            volleyError.printStackTrace();
        }
    };

    public void hookDeal(TextView viewById) {

        // Taps are throttled. The first tap runs and posts HANDLER_SUBMIT_BTN with a 2000 ms
        // delay, and taps while that message is pending are dropped. For example, taps at 0 ms and
        // 1500 ms run once, and a third tap at 2100 ms runs again.
        if (!mTimeHandler.hasMessages(HANDLER_SUBMIT_BTN)) {

            oneTimeClick(viewById);
            mTimeHandler.sendEmptyMessageDelayed(HANDLER_SUBMIT_BTN, DOUBLE_TIME_INTERVAL);
        }
    }

    private void oneTimeClick(TextView textView) {

        // The action is chosen from the text that setHookBtnAndShotByStatus put on the button, so
        // that text must match the YDLHelper strings exactly.
        String text = textView.getText().toString();
        if (text.equals(YDLHelper.getBeginWhereasString()) && !isXBYOrder()) {
            CollectDataManager.getInstance().onEvent(context, gameName, YDLHelper.getBeginWhereasString(), "1061");
        }
        // Checks run in order. Without a login, the login page opens. Without a game account, path
        // 2 creates an order and the other path opens the account pop. After that come the path-2
        // submit and login-game texts, then the begin and end texts on either path.
        if (!LoginManager.getInstance().isLogin()) {//判断登录

            jumpToRegisterAndLoginActivity(1);
        } else if (mUserGameInfo == null) {//游戏账号信息
            if (YDLManager.getInstance().methodType == 2) {//如果会员
                loadDataXYBCreateOrder(gameID, true, YDLManager.getInstance().GameChannelId);
            } else {

                showCloudHomeBottomPop();
            }
        } else if (YDLManager.getInstance().methodType == 2 && YDLHelper.isCommitOrderString(text)) {
            commitOrderEvent();
        } else if (YDLManager.getInstance().methodType == 2 && text.equals(YDLHelper.getLoginGameString())) {
            loginGameEvent();
        } else if (text.equals(YDLHelper.getBeginWhereasString())) {//点击开始四两拨千斤
            beginWhereasEvent();
        } else if (text.equals(YDLHelper.getEndWhereasString())) {//点击结束四两拨千斤
            endWhereasEvent();
        }
    }

    private void endWhereasEvent() {
        // Sends op type 2002. On success, the listener reloads the order and, on path 2, arms the
        // 5-second submit lock.
        isShowNoUseView = false;
        loadDataYGJOnHook(2002);
    }

    private void beginWhereasEvent() {
        if (isXBYOrder()) {
            CollectDataManager.getInstance().onEvent(context, gameName, "开始代练", "1078");
        }
        // The script UI config is saved before the 2003 request reads the script's .uicfg file.
        ScriptManager.getInstance().saveUIConfig();
        isShowNoUseView = true;
        loadDataYGJOnHook(2003);
    }

    private void loginGameEvent() {
        CollectDataManager.getInstance().onEvent(context, gameName, "登录游戏", "1077");
        // Time left is TimeOutDuration seconds converted to milliseconds, minus the time since
        // currentOrderCreateTime. With a 600 s duration and a submit 120000 ms ago, 480000 ms
        // remain and the game opens; at zero or below, a toast asks for a new submit. orderInfo
        // and mUserGameInfo must be set.
        YDLManager.getInstance().currentOrderTimeOut = orderInfo.TimeOutDuration * 1000 - System.currentTimeMillis()
                + YDLManager.getInstance().currentOrderCreateTime;
        if (YDLManager.getInstance().currentOrderTimeOut > 0) {
            IntentUtil.toYDLCloudVisualizationActivity(context, orderID, mUserGameInfo.PackageName, orderInfo.Status,
                    orderInfo.SessionId, orderInfo.ServiceName, orderInfo.ServicePackageName);
        } else {
            ToastUtil.showToast(BaseApplication.getInstance(), "游戏加载失败，请重新提交订单");
        }
    }

    private void commitOrderEvent() {//点击提交订单

        // The button shows the submitting text while the request runs; every failure path of the
        // create and check listeners puts the submit text back.
        iView.setHookBtnText(YDLHelper.getCommitingOrderString());
        CollectDataManager.getInstance().onEvent(context, gameName, "提交订单", "1076");
        isShowNoUseView = true;
        // An order that already has an id only needs the hook check. Without an id, a persistent
        // XBY order is created first, and its listener then sends the hook check.
        if (orderID > 0) {
            requestXBYHookCheck(orderID);
            return;
        }
        loadDataXYBCreateOrder(gameID, true, YDLManager.getInstance().GameChannelId);

    }

    private void showCloudHomeBottomPop() {//展示修改弹窗
        // The script settings dialog is hidden before the bottom pop opens.
        hideScriptSetDialog();
        CloudHomeBottomPop.show(context, orderID, gameID, ygjOrderDetailInfo, iView.getCurIndex());
    }

    public void loadDataYGJOnHook(int opType) {
        // Only op type 2003 carries the game config and the script UI config. File content counts
        // as missing when it is empty or the literal text null.
        curOpType = opType;
        String gameConfigInfo = "", uiConfig = "";
        if (opType == 2003) {
            if (!TextUtils.isEmpty(gameConfigPath)) {

                gameConfigInfo = cloudHomePageModel.loadGameConfigInfoByPath(gameConfigPath, orderID, context);
            }

            if (szScriptInfo != null) {

                String path = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(szScriptInfo.OnlyID) + ".uicfg";
                String s = FileUtils.readFileContent(path);
                if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                    uiConfig = s;
                }
            }
        }

        // For 2001, the screenshot button stays disabled until a reply arrives. The listener
        // starts the countdown on success and enables the button again on failure.
        if (opType == 2001) {
            iView.setShotBtnEnable(false);
        }
        // Path 1 sends everything through cloudHomePageModel. Path 2 builds its own request, and
        // for 2003 an empty UI config stops it with a tip, so no begin request is sent without
        // script settings. Any other methodType sends nothing.
        if (YDLManager.getInstance().methodType == 1) {
            cloudHomePageModel.loadDataYGJOnHook(mYGJOnHookListener, opType, orderID, gameID, gameConfigInfo, szScriptInfo, uiConfig, iView.getAgreeSGBPay());
        } else if (YDLManager.getInstance().methodType == 2) {
            YDLOnHookRequestInfo info = new YDLOnHookRequestInfo();
            info.OpType = opType;
            info.OrderID = orderID;
            info.GameID = gameID;
            info.AgreeSGBPay = iView.getAgreeSGBPay();
            info.UserId = LoginManager.getInstance().getUid();
            if (opType == 2003) {
                info.ScriptSettingInfo = uiConfig;
                if (info.ScriptSettingInfo.length() <= 0) {
                    ToastUtil.showToast(BaseApplication.getInstance(), YDLHelper.getScriptSetInfoTipsString());
                    return;
                }
            }
            xbyModel.requestOnHook(mYGJOnHookListener, info);
        }
    }

    /**
     * On code 1, op types 2002 and 2003 reload the order. 2003 also deletes this order's stored
     * row and sets the end text at once, and 2001 starts the 60-second countdown. Code 0
     * re-enables the screenshot button for 2001 and shows any message. Any other code does
     * nothing.
     */
    private IUIDataListener mYGJOnHookListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            ResultWrapper<YGJOnHookResultInfo> resultWrapper = (ResultWrapper<YGJOnHookResultInfo>) o;
            if (resultWrapper != null) {
                if (resultWrapper.getCode() == 1) {
                    if (curOpType == 2002 || curOpType == 2003) {
                        updateHookState();
                        iView.setTabState();
                    }
                    if (curOpType == 2002) {
                        if (YDLManager.getInstance().methodType == 2) {
                            isEndWhereasOrTimeOutClick = true;
                        }
                    } else if (curOpType == 2003) {
                        // The database delete runs on a pool thread instead of the main thread.
                        ThreadPoolManager.execute(new Runnable() {
                            @Override
                            public void run() {
                                XBYOrderInfoDao.getInstance().deleteById(orderID);
                            }
                        });
                        iView.setHookBtnText(YDLHelper.getEndWhereasString());
                    } else if (curOpType == 2001) {
                        sendCountDownTimeMsg();
                    }
                } else if (resultWrapper.getCode() == 0) {
                    if (curOpType == 2001) {
                        iView.setShotBtnEnable(true);
                    }
                    if (!TextUtils.isEmpty(resultWrapper.getMsg())) {
                        ToastUtil.showToast(context, resultWrapper.getMsg());
                    }
                }
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            if (curOpType == 2001) {
                iView.setShotBtnEnable(true);
            }
            volleyError.printStackTrace();
        }
    };


    /**
     * Choosing the order already shown only closes the pop. Choosing another order sets the path
     * from its type (XTH gives 1, any other type gives 2) and saves the current countdown under
     * the old order's key before the new details are requested.
     */
    public void onEventMainThread(CloudHookEvent.SelectOrderEvent event) {
        CloudHookManageGameInfo gameInfo = event.gameInfo;
        if (gameInfo != null) {
            isCommitClick = false;
            isEndWhereasOrTimeOutClick = false;
            if (!gameInfo.OrderID.equals(String.valueOf(orderID))) {
                YDLManager.getInstance().methodType = gameInfo.OrderType.equals("XTH") ? 1 : 2;
                this.removeCountDownHandler();
                iView.setHeadImg("");
                // With mFromFlag set to -1, collectData matches no case, so this reload is not
                // reported as an entry.
                this.mFromFlag = -1;
                loadDetailDataByOrderId(Long.valueOf(gameInfo.OrderID), gameInfo.OrderType);
            }
        }

        closeTopGameManagerPop();
    }

    public void manageGame(View view) {
        // Without a login, the login page opens with source 1. Otherwise the order management pop
        // opens under the view, and the title stays expanded until the pop is dismissed.
        if (!LoginManager.getInstance().isLogin()) {
            jumpToRegisterAndLoginActivity(1);
        } else {
            hideScriptSetDialog();
            mTopPopManagerGame = new YDLCloudHomeTopPop(context, iView.getCurIndex());
            mTopPopManagerGame.showAsDropDown(view);
            mTopPopManagerGame.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setTitleName(false);
                }
            });
            mTopPopManagerGame.showAsDropDown(view);
            setTitleName(true);
        }
    }

    public void setTabSetting() {
        iView.setTabSetting();
        if (isXBYOrder()) {
            CollectDataManager.getInstance().onEvent(context, gameName, "辅助设置", "1075");
        }
        // This presenter is registered too, so its own CloudHookScriptReloadEvent handler receives
        // the post and shows either the script dialog or the settings view.
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptReloadEvent());
    }

    //设置Tab颜色,并获取订单展示信息
    public void setTabState(boolean updateUI) {
        iView.setTabState();
        // The refresh runs only when asked for and when an order is loaded; orderID 0 skips it.
        if (updateUI && orderID != 0) {
            isShowNoUseView = true;
            updateHookState();
        }
    }

    /**
     * Resets the per-page flags and views, reports the creation source, and then chooses by from.
     * Creation sources create an order on the current path, detail sources load the default order
     * with id -1, and a push loads the given order. The mOrderType parameter hides the field and
     * is only passed on.
     */
    public void initPresenter(long gameId, int from, final String mOrderType) {
        isCommitClick = false;
        isEndWhereasOrTimeOutClick = false;
        this.mFromFlag = from;
        iView.onLoadStart();
        iView.setTabState();
        iView.initPricePayAccountView();
        iView.setHeadImg("");

        if (!LoginManager.getInstance().isLogin()) {
            iView.showLoginGameView(true);
        }
        // Runs before the switch, so the stored creation source is reported and cleared even when
        // from leads to a detail load.
        collectDataInCreateOrder();

        // Case YGJ2_ORDER_CREATE_FROM_POWERLEVELING has no break on purpose: it replaces gameId
        // with the game chosen earlier (see toCloudHookGameChooseActivity), then creates an order
        // like cases 5 to 10.
        switch (from) {
            case Constants.YGJ2_ORDER_CREATE_FROM_POWERLEVELING:
                gameId = YDLManager.getInstance().currentGameId;
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
                if (YDLManager.getInstance().methodType == 2) {
                    loadDataXYBCreateOrder(gameId, false, YDLManager.getInstance().GameChannelId);
                } else {
                    loadDataYGJCreateOrder(gameId);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // An id of -1 with an empty type makes loadDetailDataByOrderId send an empty order
                // type.
                loadDetailDataByOrderId(-1, "");
                break;

            case Constants.YGJ2_ORDER_DETAIL_FROM_PUSH:
                // For source YGJ2_ORDER_DETAIL_FROM_PUSH, gameId carries an order id. Without a
                // login the page closes, which requires the context to be a CloudHookHomePage.
                if (LoginManager.getInstance().isLogin()) {
                    loadDetailDataByOrderId(gameId, mOrderType);
                } else {
                    ((CloudHookHomePage) context).finish();
                }
                break;

            default:
                loadDetailDataByOrderId(-1, "");
                break;
        }
    }

    //创建XBY订单
    private void loadDataXYBCreateOrder(long gameId, boolean persistent, long gameChannelId) {
        // persistent is sent to the server and kept in IsPersistence for the listener. The commit
        // paths pass true, which chains a hook check; page opening and login pass false.
        // LastReadTime falls back to a fixed default when none was stored.
        Log.i(CloudHookHomePagePresenter.class.getSimpleName(), "loadDataXYBCreateOrder");
        YDLCreateOrderRequestInfo requestInfo = new YDLCreateOrderRequestInfo();
        requestInfo.GameChannelId = gameChannelId;
        requestInfo.GameID = gameId;
        requestInfo.IsPersistence = persistent;
        this.IsPersistence = persistent;
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.OrderType = "XBY";
        requestInfo.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
        xbyModel.requestCreateOrder(mXBYOrderCreateListener, requestInfo);
    }

    /**
     * Code 1 applies the details without touching the checkbox. A persistent create also records
     * that an order exists and sends the hook check for the new order id, while a plain create
     * hides the header login button. Code 0 restores the submit text when an order is loaded and
     * shows any message.
     */
    private IUIDataListener mXBYOrderCreateListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object o) {
            iView.onLoadSuccess();
            ResultWrapper<YGJOrderDetailInfo> resultWrapper = (ResultWrapper<YGJOrderDetailInfo>) o;
            if (resultWrapper != null) {
                if (resultWrapper.getCode() == 1) {

                    YGJOrderDetailInfo ygjOrderInfo = resultWrapper.getData();
                    setYGJOrderDetailInfo(ygjOrderInfo, false);
                    if (IsPersistence) {
                        SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", true);
                        requestXBYHookCheck(resultWrapper.getData().OrderInfo.OrderID);
                    } else {
                        iView.isShowHeadLoginBtn(View.GONE);
                    }
                } else if (resultWrapper.getCode() == 0) {
                    if (orderInfo != null) {
                        iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                                : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
                    }
                    if (!TextUtils.isEmpty(resultWrapper.getMsg())) {
                        ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    }
                }
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            // A persistent create comes from the commit button on a loaded page, which stays.
            if (!IsPersistence) {
                iView.onLoadFailed();
            }
            if (orderInfo != null) {
                iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                        : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
            }
            volleyError.printStackTrace();
        }
    };

    private void requestXBYHookCheck(long orderId) {
        // Reads the UI config the same way as a 2003 request. An empty config only restores the
        // submit text; the check is still sent, with empty settings.
        String uiConfig = "";
        if (szScriptInfo != null) {
            String path = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(szScriptInfo.OnlyID) + ".uicfg";
            String s = FileUtils.readFileContent(path);
            if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                uiConfig = s;
            }
        }
        if (uiConfig.length() <= 0) {
            iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                    : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
        }
        // Set before sending, so the next applied status 6 opens the game unless the listener
        // clears the flag on failure.
        isCommitClick = true;
        HookCheckRequestInfo info = new HookCheckRequestInfo();
        info.UserId = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = orderId;
        info.ScriptSettingInfo = uiConfig;
        info.AgreeSGBPay = iView.getAgreeSGBPay();
        xbyModel.requestHookCheck(mXBYHookCheckListener, info);
    }

    /**
     * Code 1 sets status 6 locally, records the submit time and reloads the order; because
     * isCommitClick is still set, a reloaded status of 6 opens the game. Code 2 reloads details
     * for this order. Other codes and network errors clear isCommitClick and restore the submit
     * text.
     */
    private IUIDataListener mXBYHookCheckListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object o) {
            ResultWrapper resultWrapper = (ResultWrapper) o;
            if (resultWrapper.getCode() == 1) {
                iView.setHookBtnText(YDLHelper.getLoginGameString());//设置登录游戏无体验带锁
                orderInfo.Status = 6;
                // loginGameEvent measures the order timeout from this time.
                YDLManager.getInstance().currentOrderCreateTime = System.currentTimeMillis();
                status = orderInfo.Status;
                CurStatus = orderInfo.Status;
                updateHookState();
                if (orderInfo.Status == 1 || orderInfo.Status == 6) {//存下提交订单时间，启动计时
                    YDLManager.getInstance().submitOrderEvent(orderID, orderInfo.TimeOutDuration);
                }
            } else if (resultWrapper.getCode() == 2) {
                isCommitClick = false;
                iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                        : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
                loadDetailDataByOrderId(orderID, "");
            } else {
                isCommitClick = false;
                if (orderInfo != null) {
                    iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                            : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
                } else {
                    iView.setHookBtnText(YDLHelper.getCommitOrderString());
                }

                if (!TextUtils.isEmpty(resultWrapper.getMsg())) {
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                }
            }

        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            isCommitClick = false;
            iView.setHookBtnText(LoginManager.getInstance().isLoginV70() && orderInfo.TryMinute > 0 ? YDLHelper.getCommitOrderRetryString()
                    : YDLHelper.getCommitOrderString());//设置提交订单无体验带锁
            volleyError.printStackTrace();
        }
    };

    private void loadDetailDataByOrderId(long orderId, String orderType) {
        // The loading state shows only until updateHookState has first run.
        if (showReLoadScriptInfo) {
            iView.onLoadStart();
        }

        YGJOrderDetailRequestInfo requestInfo = new YGJOrderDetailRequestInfo();
        requestInfo.UserId = LoginManager.getInstance().getUid();
        requestInfo.OrderID = orderId;

        // An empty type with a positive id takes its type from the current path: 1 gives XTH,
        // anything else gives XBY. Otherwise the given type is sent as it is, so an id of -1 with
        // an empty type sends an empty type.
        if (TextUtils.isEmpty(orderType) && orderId > 0) {
            requestInfo.OrderType = YDLManager.getInstance().methodType == 1 ? "XTH" : "XBY";
        } else {
            requestInfo.OrderType = orderType;
        }
        requestInfo.LastReadTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
        xbyModel.requestOrderDetail(mYGJOrderDetailListener, requestInfo);
    }

    /**
     * The path is reset from the returned order type before the order is applied, so the status
     * branches run for the right path, and collectData reports the entry source once. A null reply
     * or a code other than 1 only ends the loading state.
     */
    private IUIDataListener mYGJOrderDetailListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            iView.onLoadSuccess();
            ResultWrapper<YGJOrderDetailInfo> resultWrapper = (ResultWrapper<YGJOrderDetailInfo>) o;
            if (resultWrapper != null && resultWrapper.getCode() == 1) {
                YGJOrderDetailInfo ygjOrderInfo = resultWrapper.getData();
                if (ygjOrderInfo.OrderInfo != null) {
                    YDLManager.getInstance().methodType = TextUtils.equals(ygjOrderInfo.OrderInfo.OrderType, "XTH") ? 1 : 2;
                    collectData();
                }
                setYGJOrderDetailInfo(ygjOrderInfo, true);
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            iView.onLoadFailed();
            volleyError.printStackTrace();
        }
    };

    //点击登录游戏按钮
    public void loginGame() {
        CollectDataManager.getInstance().onEvent(context, gameName, "登录游戏", "1062");
        // Source 0 makes the next login event open the account bottom pop.
        if (!LoginManager.getInstance().isLogin()) {
            jumpToRegisterAndLoginActivity(0);
        } else {
            showCloudHomeBottomPop();
        }
    }

    //截图操作
    public void getShot(View view) {
        // Goes through startCountDownTime, so taps during a running countdown send nothing.
        startCountDownTime();
    }

    private void jumpToRegisterAndLoginActivity(int source) {
        // Records the source for the login event and hides the script dialog before the login page
        // opens.
        showAutoPopLoginGame = source;
        hideScriptSetDialog();
        IntentUtil.hookToLoginChangeActivity(context);
    }

    //点击截图提示按钮
    public void hideShotHintView(View view) {
        iView.showNoShotView(false);
        startCountDownTime();
    }

    //点击充值
    public void sgbPay(View view) {
        // Clears IntentUtil.mLoginSuccessIsToIndexView before the pay page opens; the reported
        // event id differs by path.
        IntentUtil.mLoginSuccessIsToIndexView = false;
        if (isXBYOrder()) {
            CollectDataManager.getInstance().onEvent(context, gameName, "充值", "1074");
        } else {
            CollectDataManager.getInstance().onEvent(context, gameName, "充值", "1059");
        }
        IntentUtil.toVipHomeResultPayActivity(context, context.getString(R.string.account_pay_title));
    }

    private boolean isXBYOrder() {
        // True only on path 2; several collect calls choose their event id from it.
        return YDLManager.getInstance().methodType == 2;
    }

    //账号修改
    public void hookAccount(View view) {
        CollectDataManager.getInstance().onEvent(context, gameName, "修改", "1060");
        // Status 1 or 2 blocks account editing with a toast, on either path.
        if (status == 1 || status == 2) {
            ToastUtil.showToast(BaseApplication.getInstance(), "请先取消挂机");
        } else {
            showCloudHomeBottomPop();
        }
    }

    /**
     * Reloads the current order quietly. Clearing showReLoadScriptInfo first keeps the loading
     * state and the script reload out of this load and of every later detail load.
     */
    public void updateHookState() {
        this.showReLoadScriptInfo = false;
        loadDetailDataByOrderId(orderID, mOrderType);
    }

    public void showSourceImage() {
        // Opens the image only for an http URL and only in the current path's screenshot state,
        // the same states in which setHookBtnAndShotByStatus draws it.
        if (!TextUtils.isEmpty(imgurl) && imgurl.startsWith("http") &&
                ((YDLManager.getInstance().methodType == 1 && status == 2) ||
                (YDLManager.getInstance().methodType == 2 && status == 4))) {
            IntentUtil.toHookNextDetailImgShowActivity(context, imgurl);
        }
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Type 1 refreshes the price view and coin numbers, and source 0 reopens the account pop.
        // A login that was not automatic also creates an order for gameID on the current path.
        if (event.mType == 1) {
            iView.pricePayView();
            iView.setSGBNum(LoginManager.getInstance().getSGCoin(), LoginManager.getInstance().getHoney());//显示仙豆数据
            if (showAutoPopLoginGame == 0) {
                showCloudHomeBottomPop();
            }
            if (!event.isAutoLogin) {
                if (YDLManager.getInstance().methodType == 1) {
                    loadDataYGJCreateOrder(gameID);
                } else {
                    loadDataXYBCreateOrder(gameID, false, YDLManager.getInstance().GameChannelId);
                }
            }
        }
    }

    public void onEventMainThread(VipEvent.VipViewRefreshEvent event) {
        // The account price view shows only when a game account is bound; otherwise the plain pay
        // view shows.
        if (event.info != null) {
            iView.setSGBNum(event.info.getSGCoin(), event.info.getHoney());
            if (mUserGameInfo != null) {
                iView.pricePayAccountView();
            } else {
                iView.pricePayView();
            }
        }
    }

    public void onEventMainThread(CloudHookEvent.ShowAccountInfo event) {
        UserGameInfoBean userGameInfoBean = event.userGameInfoBean;
        // The new game account is bound both here and in the stored detail info, so later checks
        // of mUserGameInfo and the bottom pop see it.
        if (userGameInfoBean != null) {
            mUserGameInfo = userGameInfoBean;
            if (ygjOrderDetailInfo != null && ygjOrderDetailInfo.OrderInfo != null) {
                ygjOrderDetailInfo.OrderInfo.UserGameInfo = userGameInfoBean;
            }
            //首页账号，渠道号展示
            iView.setAccountAndChannel(userGameInfoBean.LoginName, userGameInfoBean.ChannelName
                    + userGameInfoBean.LoginTypeName);
            iView.pricePayAccountView();
            iView.showLoginGameView(false);
            iView.showShotBtnEnabled(false);
            iView.showNoShotView(true);
        }

        YGJOrderInfo eventOrderInfo = event.ygjOrderInfo;
        // Only the config path and order id are replaced; status and the other order fields stay
        // as they were.
        if (eventOrderInfo != null) {
            gameConfigPath = eventOrderInfo.GameConfigPath;
            orderID = eventOrderInfo.OrderID;
        }
    }

    public void onEventMainThread(CloudHookEvent.PushEvent event) {
        HookInfo hookInfo = event.hookInfo;
        if (hookInfo != null) {
            String orderId = hookInfo.orderId;
            long pushOrderId = 0;
            // An id that cannot be parsed leaves 0, which matches only when no order is loaded.
            try {
                pushOrderId = Long.parseLong(orderId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A push for the current order reloads it with the push's order type and arms the
            // 5-second submit lock.
            if (orderID == pushOrderId) {
                mFromFlag = Constants.YGJ2_ORDER_DETAIL_FROM_PUSH;
                isShowNoUseView = false;//清除四两拨千斤状态，不展开无用View
                mOrderType = hookInfo.orderType;
                isEndWhereasOrTimeOutClick = true;
                updateHookState();
            }
        }
    }

    public void onEventMainThread(CloudHookEvent.LoadOrderByDelEvent event) {
        // When every order is deleted, the flag that an order exists is cleared, the game choice
        // page opens, and this page closes.
        if (event.isEmpty) {//删除之后订单全部为0
            SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", false);
            CollectDataManager.getInstance().onEvent(context, "我的云挂机页", "我的云挂机页-删除全部订单进入", "1064");
            IntentUtil.toCloudHookGameChooseActivity(context, "来自删除全部订单");
            ((CloudHookHomePage) context).finish();
        } else {
            // Otherwise, if the deletion concerns the shown game, the order carried by the event
            // is loaded and the management pop closes.
            if (event.gameID == gameID) {
                CloudHookManageGameInfo info = (CloudHookManageGameInfo) event.item;
                if (info != null) {
                    loadDetailDataByOrderId(Long.valueOf(info.OrderID), info.OrderType);
                    closeTopGameManagerPop();
                }
            }
        }
    }

    private void closeTopGameManagerPop() {
        // The pop exists only after manageGame has run at least once.
        if (mTopPopManagerGame != null) {
            mTopPopManagerGame.dismiss();
        }
    }

    //fragment可用与不可用
    public void onEventMainThread(CloudHookEvent.HomePageEnableView event) {
        // Only an onLoadSuccess report marks the current order as shown; the enable state is
        // passed to the view either way.
        if (event.success.equals("onLoadSuccess")) {
            lastSuccessOrderId = this.orderID;
        }
        iView.setEnableView(event.show);
    }

    //脚本浮窗脚本设置事件
    public void onEventMainThread(CloudHookEvent.CloudHookScriptReloadEvent event) {
        // If a load success was reported for the current order, the script dialog is requested.
        // Otherwise the settings view is refilled directly, passing false where the delayed load
        // passes true.
        if (lastSuccessOrderId == orderID && lastSuccessOrderId != 0) {//当前页面onSuccess展示过
            EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, iView.getCurIndex()));
        } else if (szScriptInfo != null) {
            iView.refreshSettingView();
            iView.setScriptInfo(szScriptInfo, scriptSettingInfo, orderID, false);
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudHookHomeActivityFinish event) {
        // Closes the page; the context must be an Activity.
        if (context != null) {
            ((Activity) context).finish();
        }
    }

    public void hideScriptSetDialog() {
        // The dialog is addressed by the view's current index.
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(false, iView.getCurIndex()));
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        // A completion event hides the screenshot button and shows the screenshot tip.
        if (event.type == CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_COMPLETE) {
            iView.showShotBtnEnabled(false);
            iView.showNoShotView(true);
        }
    }

    //取消订单回传Event
    public void onEventMainThread(CloudHookEvent.CancleOrderEvent event) {
        // Sends a receipt with OpType 4 for the current order. The listener reloads the order
        // through UpdateHookLogEvent only on code 1, and errors are ignored.
        YDLOrderReceiptRequestInfo info = new YDLOrderReceiptRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = orderID;
        info.OpType = 4;
        xbyModel.requestOrderReceipt(mXBYCancleOrderListener, info);
    }

    private IUIDataListener mXBYCancleOrderListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {
            ResultWrapper resultWrapper = (ResultWrapper) o;
            if (resultWrapper != null && resultWrapper.getCode() == 1) {
                EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {

        }
    };

    public void onEventMainThread(CloudHookEvent.UpdateHookLogEvent event) {
        // Reloads quietly through updateHookState.
        updateHookState();
    }

    public void onEventMainThread(CloudHookEvent.UpdateHookLogForOrderId event) {
        // Only an event for the current order reloads it and arms the 5-second submit lock.
        if (orderID == event.orderId) {
            isEndWhereasOrTimeOutClick = true;
            updateHookState();
        }
    }

    public boolean fmCheckBoxDeal() {
        // Returns true, after a toast, while the order is busy: statuses 1 or 2 on path 1, or
        // statuses 1, 2, 3, 4 or 6 on path 2. For example, status 3 is refused on path 2 but
        // allowed on path 1.
        if (YDLManager.getInstance().methodType == 1) {
            if (status == 1 || status == 2) {
                ToastUtil.showToast(BaseApplication.getInstance(), "代练中无法修改，请先结束代练");
                return true;
            }
        } else {
            if (status == 1 || status == 2 || status == 3 || status == 4 || status == 6) {
                ToastUtil.showToast(BaseApplication.getInstance(), "代练中无法修改，请先结束代练");
                return true;
            }
        }
        return false;
    }

    /**
     * Reports which screen led to order creation, using a different event id on path 2.
     */
    private void collectDataInCreateOrder() {

        // Reads the entry source saved earlier, for example the YDL_CLOUD_HOME_ADD_GAME stored by
        // the add-game flow. It is reset to -1 at the end so one creation is counted once.
        YDLManager.getInstance().initFromShare();
        switch (YDLManager.getInstance().from) {
            case 5:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "首页", "首页-无云挂机订单进入", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "首页", "首页-无云挂机订单进入", "1064");
                }
                break;
            case 6:
                // Source 6 uses the title saved under scriptFloatJump and reports nothing when
                // that title is empty.
                String title_name = SharepreferenceUtils.getSharedPreferencesToString("scriptFloatJump", "");
                if (!TextUtils.isEmpty(title_name)) {
                    if (isXBYOrder()) {
                        CollectDataManager.getInstance().onEvent(context, title_name, title_name + "-创建", "1072");
                    } else {
                        CollectDataManager.getInstance().onEvent(context, title_name, title_name + "-创建", "1064");
                    }
                }
                break;
            case 7:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "专区页", "专区页-创建", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "专区页", "专区页-创建", "1064");
                }
                break;
            case 8:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表-创建", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表-创建", "1064");
                }
                break;
            case Constants.YDL_CLOUD_HOME_ADD_GAME:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "我的云挂机添加游戏",
                            "我的云挂机添加游戏-创建", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "我的云挂机添加游戏",
                            "我的云挂机添加游戏-创建", "1064");
                }
                break;

        }
        YDLManager.getInstance().from = -1;
    }

    /**
     * Reports the entry source of a detail load once, then clears mFromFlag so later reloads
     * report nothing. The push source and -1 match no case.
     */
    private void collectData() {

        switch (mFromFlag) {
            case 1:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "首页", "首页-详情", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "首页", "首页-详情", "1065");
                }
                break;
            case 2:
                String title_name = SharepreferenceUtils.getSharedPreferencesToString("scriptFloatJump", "");
                if (!TextUtils.isEmpty(title_name)) {
                    if (isXBYOrder()) {
                        CollectDataManager.getInstance().onEvent(context, title_name, title_name + "-详情", "1072");
                    } else {
                        CollectDataManager.getInstance().onEvent(context, title_name, title_name + "-详情", "1065");
                    }
                }
                break;
            case 3:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "专区页", "专区页-详情", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "专区页", "专区页-详情", "1065");
                }
                break;

            case 4:
                if (isXBYOrder()) {
                    CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表-详情", "1072");
                } else {
                    CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表-详情", "1065");
                }
                break;
        }
        mFromFlag = -1;
    }

    /**
     * Bound to the looper of the thread that builds the presenter; each message code does one job.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (HANDLER_ID == msg.what) {

                // Each tick lowers mTime by one and posts the next tick. At 0, the button is
                // enabled and its label restored, so a start at 60 gives 60 ticks.
                mTime--;
                if (mTime > 0) {

                    // 延迟 1s 后再次发送消息
                    iView.setCountDown(mTime + "s");
                    mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
                    iView.setShotBtnEnable(false);
                } else {

                    iView.setShotBtnEnable(true);
                    iView.setCountDown(context.getString(R.string.fw_ygj_game_img_btn_text));
                }
            } else if (msg.what == HANDLER_LOAD_SCRIPT) {

                // Delivered 500 ms after a detail load. It uses the script info held at delivery
                // time, which a newer load may have replaced.
                if (szScriptInfo != null) {
                    iView.refreshSettingView();
                    iView.setScriptInfo(szScriptInfo, scriptSettingInfo, orderID, true);
                }
            } else if (msg.what == HANDLER_SUBMIT_BTN) {
                // Does nothing when delivered; its only effect is that hookDeal treats taps as
                // repeats while it is pending.
                removeMessages(HANDLER_SUBMIT_BTN);
            } else if (msg.what == HANDLER_START_YDL_TYPE) {
                // Ends the 5-second lockout and clears the flag, so the next status update does
                // not lock the button again.
                iView.setHookBtnClick();
                isEndWhereasOrTimeOutClick = false;
                removeMessages(HANDLER_START_YDL_TYPE);
            }
            super.handleMessage(msg);
        }
    };

}

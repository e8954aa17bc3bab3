/*
 * Runs one remote app session for an order and the overlay UI drawn on top of its video. onStart
 * reads the order from the launching intent and registers for EventBus events. It then starts the
 * SDK, or reuses it if it is already set up, and either attaches to an existing session or starts
 * a new one. SDK callbacks and overlay events then move scriptType between 273 and 274, swap the
 * overlay views and send order receipts to the server through XBYLiveModel. The shared fields
 * opType and isSend decide whether a receipt goes out and how the view is closed when the response
 * arrives.
 */
package com.zalrezo.gundam.fengwo.ydl.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import garvalix.FengWooPlugin;
import garvalix.QCIDefinition;
import garvalix.QCIErr;
import garvalix.QCInterface;
import garvalix.SendMsgCallback;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.YDLPathUtils;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.utils.jsons.JsonUtil;
import com.zalrezo.gundam.fengwo.bean.request.YDLCommandXYBRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudBackVideoTouchView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlScriptView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlView1;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationFeedbackView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLLoadingView;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLErrorTipsDialog;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLScriptRunLoadingDialog;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLUseInstructionsDialog;
import com.zalrezo.gundam.fengwo.ydl.inf.XBYInitCallback;
import com.zalrezo.gundam.fengwo.ydl.inf.XBYLiveConstract;
import com.zalrezo.gundam.fengwo.ydl.manager.XBYManager;
import com.zalrezo.gundam.fengwo.ydl.manager.XBYScreenCheckManager;
import com.zalrezo.gundam.fengwo.ydl.model.XBYLiveModel;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLCommandManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.db.dao.XBYOrderInfoDao;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Presenter behind the live view; the view calls back into it, and the EventBus handler methods
 * below are found by their onEventMainThread name once registerEvent has run.
 */
public class XBYLivePresenter implements XBYLiveConstract.IPresenter {

    /**
     * Passed to the script overlay when it is created; set from the intent in onStart, or -1 when
     * the extra is absent.
     */
    public long gameID;
    /**
     * Order id sent in every receipt and record call and used as the app id for start and attach;
     * -1 when the intent lacks it.
     */
    public long orderID;
    /**
     * Launch status from the intent: 1 with a session id means attach, 3 or 4 skip the
     * instructions dialog, and 6 changes the rules in requestOrderReceipt.
     */
    public int statue;
    /**
     * Empty until onStart reads it or a successful start reports it; an empty value blocks
     * receipts unless statue is 6.
     */
    private String XBYSessionID;
    private SZScriptInfo szScriptInfoForIntent;
    private RelativeLayout rootlayout;
    private YGJOrderInfo ydjOrderInfo;//每次订单详情
    private XBYLiveModel xbyLiveModel;

    private IYDLCloudVisualizationScriptSetView scriptSetView;
    private YDLLoadingView loadingView;
    private YDLCloudVisualizationControlView1 controlView1;
    private YDLCloudVisualizationControlScriptView controlScriptView;
    private YDLCloudVisualizationFeedbackView feedbackView;
    /**
     * 273 when the last reported script state parsed as true or a start was confirmed, 274
     * otherwise; it picks the stop or start button and decides the timer-finish action.
     */
    private volatile     int scriptType = 274;
    private SZScriptInfo mSZScriptForXBY;
    /**
     * Read by orderReceiptListener when a response arrives, not when the request is built, so it
     * must be set before each request goes out.
     */
    private int opType;//日志的记录操作

    /**
     * Set by the stop event and read later in checkScriptStatusStop; value 1 switches the overlay
     * back to the script panel.
     */
    private volatile   int viewType;//启动停止的类型
    /**
     * Becomes true only through the start-timeout event and is then copied into every later
     * receipt.
     */
    private volatile boolean isTimeOut=false;//是否超时

    private  XBYLiveConstract.IView iView;
    /**
     * Guards receipts in requestOrderReceipt; once true, a status-6 session sends no further
     * receipts through that method.
     */
    private boolean isSend;
   public String packageName;

    /**
     * Hands itself to the view at once, so the view can call back into the presenter before
     * onStart runs.
     */
    public XBYLivePresenter(XBYLiveConstract.IView iView) {
        this.iView = iView;
        xbyLiveModel=new XBYLiveModel();
        iView.setPrensenter(this);
    }

    @Override
    public void onStart() {
        // Registered first so that events posted while the SDK starts further down are already
        // delivered here.
        registerEvent();
        szScriptInfoForIntent = iView.getCurrentIntent().getParcelableExtra("INTENT_KEY_SZSCRIPTIFNFO");
        // Missing extras default to statue 1, order id -1, game id -1 and a timeout of 0.
        statue = iView.getCurrentIntent().getIntExtra("INTENT_KEY_STATUE", 1);
        orderID = iView.getCurrentIntent().getLongExtra("INTENT_KEY_ORDER_ID", -1);
        gameID = iView.getCurrentIntent().getLongExtra("INTENT_KEY_GAME_ID", -1);
        XBYSessionID = iView.getCurrentIntent().getStringExtra("INTENT_KEY_SESSION_ID");
        ydjOrderInfo = (YGJOrderInfo) iView.getCurrentIntent().getParcelableExtra("INTENT_KEY_YGJ_ORDER_INFO");
        packageName = iView.getCurrentIntent().getStringExtra("INTENT_KEY_GAME_PACKAGE");
        // Stored on the shared YDLManager rather than in this presenter; the extra defaults to 0
        // when missing.
        YDLManager.getInstance().currentOrderTimeOut = iView.getCurrentIntent().getLongExtra("INTENT_KEY_SECONDS_MILLONS",0);
        mSZScriptForXBY = iView.getCurrentIntent().getParcelableExtra("INTENT_KEY_SZSCRIPTIFNFO");
        //处理多版本多MD5问题
        if (ydjOrderInfo!=null&&!TextUtils.isEmpty(ydjOrderInfo.ver_code)&& !TextUtils.isEmpty(ydjOrderInfo.file_md5))
            packageName=packageName+"-"+ydjOrderInfo.ver_code+"-"+ydjOrderInfo.file_md5;
        // The listener only forwards orientation changes to the view, and onDestory tears the
        // manager down.
        XBYScreenCheckManager.getInstance().setListener(screenConvertListener);
        //非初始状态不建弹窗
        if (this.statue == 4||this.statue == 3) {
            YDLManager.getInstance().isPlayFinish = true;
            XBYScreenCheckManager.getInstance().startTimer();
          } else {
            //弹出使用说明
            YDLUseInstructionsDialog.showDialog(iView.getActivity());
        }
        initXBYSdk();
    }

    /**
     * The SDK is initialised once per process; the callback may arrive off the main thread, so
     * startXBYSdk is posted to the view's handler.
     */
    private void initXBYSdk() {
        //已初始化则直接启动
        if (YDLManager.getInstance().isInit){
            startXBYSdk();
        }else {
            XBYManager.getInstance().initXBY(BaseApplication.getInstance(),"YOUR_XBY_APP_KEY", "GARRETIX", new XBYInitCallback() {
                @Override
                public void callBack(boolean isSucc, String errCode) {
                    if (isSucc){
                        iView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                startXBYSdk();
                            }
                        });

                    }else {
                        // A failed init is reported with opType 2, so a successful receipt
                        // response later closes the view with code 2.
                        opType = 2;
                        requestOrderReceipt(XBYSessionID,opType, QCIErr.QCIErr_INITFAILED.name(),"xby init fail",isTimeOut);
                    }
                }
            });
        }
    }


    /**
     * Status 1 with a known session id reattaches to that session; every other case starts a new
     * app session with a plugin that carries the order id.
     */
    private void startXBYSdk() {
        //如果是完美重连，只执行attach 操作
        if (statue == 1&&!TextUtils.isEmpty(XBYSessionID)) {
            CLog.i(XBYLiveModel.class.getSimpleName(),"QCInterface.getInstance().attachApp:");
            QCInterface.getInstance().attachApp(orderID+"", XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null, iView.getActivity(), iView.getCallbackEvent());
        } else {
            CLog.i(XBYLiveModel.class.getSimpleName(),"QCInterface.getInstance().startApp:");
            FengWooPlugin pluginData = new FengWooPlugin();
            // Empty service or package names in the order fall back to fixed defaults.
            pluginData.setPluginData(TextUtils.isEmpty(ydjOrderInfo.ServiceName)?"com.zalrezo.ygj":ydjOrderInfo.ServiceName
                    , TextUtils.isEmpty(ydjOrderInfo.ServicePackageName)?"com.zalrezo.ygj.PcService":ydjOrderInfo.ServicePackageName);
            pluginData.addParams("ORDER_ID_KEY",orderID+"");
            // Start and attach both report back through the view's callback event, which reaches
            // xbyStartAppResult or xbyAttachAppResult.
            QCInterface.getInstance().startApp(false, packageName, pluginData, QCIDefinition.QCIDefinition_Fluent, orderID+"", true, false, iView.getActivity(), iView.getCallbackEvent());
        }
    }

    @Override
    public void onDestory() {
        XBYScreenCheckManager.getInstance().destory();
    }

    @Override
    public void onStop() {
        // Order of teardown: record the quit, clear the play flag, ask for a screenshot, then
        // detach before unregistering, so events posted up to that point are still handled.
        quitBackVideo();
        YDLManager.getInstance().isPlayFinish = false;
        EventBus.getDefault().post(new CloudHookEvent.onAutoShotScreen());

            try {
                //默认延时7天
                QCInterface.getInstance().detachApp(604800L, iView.getCallbackEvent());
            }catch (Exception e){
                e.printStackTrace();
            }
        unRegisterEvent();
        hideUseInstructionsDialog();
    }

    /**
     * 发送视频退出
     */
    private void quitBackVideo() {
        xbyLiveModel.xbyRec(orderID + "", "quit", System.currentTimeMillis());
    }

    private void hideUseInstructionsDialog(){
        // All three dialogs are static, so they are dismissed here so that none outlives the
        // activity.
        YDLScriptRunLoadingDialog.dismissDialog();
        YDLUseInstructionsDialog.dismissDialog();
        YDLErrorTipsDialog.dismissYXFWDialog();
    }

    @Override
    public void setRootlayout(RelativeLayout rootlayout) {
        this.rootlayout = rootlayout;
    }

    @Override
    public void uiStartLoadingSdk() {
        // rootlayout must already be set through setRootlayout, otherwise the loading view has
        // nowhere to go.
        addLoadingView(iView.getActivity(), rootlayout);
    }


    @Override
    public void uiSDKSucess() {
        // Views are added after the loading view is removed; the full-screen touch view goes in
        // first, so the control views added after it are drawn above it.
        hideLoadingIv();
        //如果是重连就直接，走开始计时
        if (statue != 4) {
            requestYDLStartYDLEvent(1);
            ToastUtil.showToast(BaseApplication.getInstance(), "设备连接成功，开始计时（前二十分钟不进行扣费）");
            //连上后发送连接成功
            xbyLiveModel.xbyRec(orderID+"", "connectVC");
        }
        xbyLiveModel.xbyRec(orderID + "", "search");
        addTouchListenerView(iView.getActivity(), rootlayout,iView.getHandler());
        addControlView(iView.getActivity(), rootlayout);
        addControlScriptView(iView.getActivity(), rootlayout);
        sendXBYheart();


    }

    /**
     * 隐藏加载的view
     */
    private void hideLoadingIv() {
        // The reference is kept after removal; a second call just removes a view that is already
        // detached.
        if (loadingView != null)
            rootlayout.removeView(loadingView);
    }

    @Override
    public void sendXBYheart() {
        xbyLiveModel.xbyRec(orderID + "",  "heart", System.currentTimeMillis());
    }

    @Override
    public void sendXBYquit() {
        xbyLiveModel.xbyRec(orderID + "", "quit", System.currentTimeMillis());
    }


    /**
     * Before sending the receipt, this reloads the saved script setting from disk when it is
     * non-empty and not the text "null", and broadcasts it.
     */
    private void requestYDLStartYDLEvent(int opType) {
        //构造请求游大漓
        if (mSZScriptForXBY!=null){
            String setting = FileUtils.readFileContent(YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID));
            if (!TextUtils.isEmpty(setting)&&!setting.equals("null")){
                mSZScriptForXBY.ScriptSetting=setting;
            }
            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(mSZScriptForXBY.ScriptSetting,mSZScriptForXBY));
        }
        // Marks the session as reported, so later calls to requestOrderReceipt with a non-empty
        // session take the early-return branch.
        isSend=true;
        this.opType=opType;
        CLog.i(XBYLiveModel.class.getSimpleName(),"状态修改开始访问");
        // Unlike requestOrderReceipt, this path sends the receipt without checking the session id
        // or the status.
        YDLOrderReceiptRequestInfo orderReceipt = getOrderReceipt(XBYSessionID, orderID, this.opType, "", "",isTimeOut);
        xbyLiveModel.requestOrderReceipt(orderReceiptListener, orderReceipt);
    }

    /**
     * Sends a receipt only in two cases: an empty session with statue 6 and nothing sent yet, or a
     * non-empty session with statue 6 and nothing sent yet. For example, statue 1 with session "s"
     * and opType 2 only logs, shows the error dialog and returns.
     */
    public  void requestOrderReceipt(String sessionId, int opType, String errorCode, String errorMsg, boolean isTimeOut) {
        CLog.i(XBYLiveModel.class.getSimpleName(),"进入访问的方法");
        if (sessionId==null||sessionId.equals("")){
            //当状态为6 并且还未发送时执行
            if (statue == 6&&!isSend){
                isSend=true;
            }else {
                CLog.i(XBYLiveModel.class.getSimpleName(),"XBYSessionId为空，状态为6 retrun了");
                return ;
            }
        }else {
            //当不是进入后台的情况下如果状态，都没有修改，发给RecSchedule
            if (statue != 6||isSend){
                if (opType==2) {
                    requestOrderLogListener(errorCode, "SDK启动失败，出现失败弹窗:"+errorMsg);
                    //记录出现的日志,日志记录出现的情况下，发送给渠道的类型
                    iView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (iView!=null&&iView.getActivity()!=null&&!iView.getActivity().isFinishing())
                            YDLErrorTipsDialog.showDialog(iView.getActivity());
                        }
                    });
                }
                CLog.i(XBYLiveModel.class.getSimpleName(),"XBYSessionId不为空"+statue+isSend);
                return ;
            }
            isSend=true;
            CLog.i(XBYLiveModel.class.getSimpleName(),"XBYSessionId不为空，状态为6 修改issend 的状态");
        }
        // The opType parameter goes into the request, but the response is judged by the opType
        // field, which callers set to the same value just before calling.
        YDLOrderReceiptRequestInfo orderReceipt = getOrderReceipt(sessionId, orderID, opType, errorCode, errorMsg,isTimeOut);
        xbyLiveModel.requestOrderReceipt(orderReceiptListener,orderReceipt);
    }

    /**
     *
     * @param errorCode
     * @param errorMsg
     * 当状态为6时，如果发生了部门情况，主动记录，记录的时候，不会执行状态修改
     */
    private void requestOrderLogListener(String errorCode, String errorMsg) {
        // A log-only receipt: empty session id, opType 6, no timeout flag and no listener, so its
        // response changes nothing here.
        YDLOrderReceiptRequestInfo orderReceipt = getOrderReceipt("", orderID, 6, errorCode, errorMsg,false);
        xbyLiveModel.requestOrderReceipt(null,orderReceipt);
    }

    /**
     * 封装订单回执请求信息
     *
     * @param orderId  订单id
     * @param opType   上报状态
     * @param errorMsg log错误
     * @return
     */
    private  YDLOrderReceiptRequestInfo getOrderReceipt(String xbySessionID,long orderId,int opType,String errCode,String errorMsg,boolean isTimeOut){
        // Every receipt carries the logged-in user, the order, the timeout flag and the fixed hook
        // type set below.
        YDLOrderReceiptRequestInfo info = new YDLOrderReceiptRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = orderId;
        info.OpType = opType;
        info.ErrorMsg = errorMsg;
        info.IsTimeOut = isTimeOut;
        info.XBYSessionId=xbySessionID;
        // Codes found in the model's map are sent as the mapped number; unknown codes become 10000
        // and empty or null codes become 10001.
        if (!TextUtils.isEmpty(errCode)) {
            //判断错误码是否包含枚举值，如果包含按照枚举传递，否则统一传递自定义值
            if (xbyLiveModel.getXbyErrorCodeMap().containsKey(errCode)) {
                info.ErrorCode=xbyLiveModel.getXbyErrorCodeMap().get(errCode) ;
            }else {
                info.ErrorCode=10000;//表明游大漓的错误码是自定义的码值
            }
        }else {
            info.ErrorCode=10001;//表明游大漓的错误码是 空的值
        }

        info.HookType="ABX";
        return  info;
    }


    /**-----------------------------------游大漓sdk相关方法--------------------------*/

    @Override
    public void xbyStartAppResult(QCIErr reason, String sessionID) {
        // Only success stores the new session id; every other result is reported as a failure with
        // the old id, which is still empty on a first start.
        if (reason==QCIErr.QCIErr_START_APP_SUCCESS){
            XBYSessionID=sessionID;
            CLog.i(XBYLiveModel.class.getSimpleName(), "XBYSessionID:" + XBYSessionID);
        }else {
            opType=2;
            // With an empty session id and statue not 6, requestOrderReceipt returns without
            // sending.
            requestOrderReceipt(XBYSessionID,opType, reason.name(),"xby start app:"+sessionID,isTimeOut);
        }
    }

    @Override
    public void xbyAttachAppResult(QCIErr reason, String sessionID) {
        //如果当前的sessionid 错误或者xby 当前台进不去会出现这种状态，保持进程一致
        if (reason==QCIErr.QCIErr_RESUME_SUCCESS){
            //恢复成功，无需处理
        }else  if (reason==QCIErr.QCIErr_SESSION_NOT_FOUND){
            initXBYSdk();
        } else {
            opType=2;
            requestOrderReceipt(XBYSessionID,opType, reason.name(),"xby attach app:"+sessionID,isTimeOut);
        }
    }

    @Override
    public void xbyOnDisconnect(QCIErr reason) {
        // Disconnects and crashes go through the same failure path as start errors, so the
        // response can close the view.
        opType = 2;
        requestOrderReceipt(XBYSessionID,opType, reason.name(),  "xby onDisconnect",isTimeOut);
    }

    @Override
    public void xbyOnCrash() {
        opType = 2;
        requestOrderReceipt(XBYSessionID,opType, "QCIErr_ONCREASH", "xby onCrash",isTimeOut);
    }

    @Override
    public void xbyOnCloseResult(QCIErr reason, String sessionID) {
        opType = 2;
        // Close results are only logged; opType is still set to 2 and affects the next receipt
        // response that uses orderReceiptListener.
        requestOrderLogListener(reason.name(), "xby onCloseResult:" + sessionID);
    }

    @Override
    public void xbyBackground() {
        // Logs the move to the background, tells other listeners, then closes the view with code
        // 12.
        requestOrderLogListener( "FWGAME_BACKGROUND", "xby send background");
        EventBus.getDefault().post(new CloudHookEvent.BackgroundEvent());
        iView.close(12);
    }

    /**
     * 设置相关的返回回调
     *
     * @param commandXYBResponeInfo  当前返回值
     * @param messageType    状态
     */
    @Override
    public void xbyRetrunMsg(YDLCommandXYBResponeInfo commandXYBResponeInfo, int messageType) {
        // Message types other than 11–15 and 18 are ignored.
        switch (messageType){
            //结果返回值
            case 11:
                checkScriptStatusResult(commandXYBResponeInfo);
                break;
            //处理开始返回
            case 12:
                checkScriptStatusStart(commandXYBResponeInfo);
                break;
            //进行查看hook 的返回
            case 13:
                checkScriptStatusHook(commandXYBResponeInfo);
                break;
            //停止脚本的返回
            case 14:
                checkScriptStatusStop(commandXYBResponeInfo);
                break;
            //后台的处理
            case 15:
                checkScriptStatusBack(commandXYBResponeInfo);
                break;

            case 18:
                checkScriptStatusShot(commandXYBResponeInfo);
                break;
        }
    }

    /**
     * 脚本状态查询结果
     */
    public  void checkScriptStatusResult(YDLCommandXYBResponeInfo commandXYBResponeInfo) {

         // The helper also writes scriptType and the order event itself; only a true state swaps
         // the panels and parses the returned script JSON.
         scriptType = getCheckScriptStatusResult(commandXYBResponeInfo);
        if (scriptType ==273){
            if (controlScriptView != null) {
                controlScriptView.setVisibility(View.GONE);
            }
            if (controlView1!=null)
                controlView1.showControlRunView();
            mSZScriptForXBY = JsonUtil.parsData(commandXYBResponeInfo.data, SZScriptInfo.class);
            if (controlScriptView != null)
                controlScriptView.setSzScriptInfo(mSZScriptForXBY);
        }
    }

    /**
     * 主动发起的开启脚本控制发的
     */
    public void checkScriptStatusStart(YDLCommandXYBResponeInfo commandXYBResponeInfo) {
        // Logged before the duplicate check, so even ignored echoes are recorded.
        requestOrderLogListener(  "FWGAME_RECXBYSTART","xby to app start script");
       long time=commandXYBResponeInfo.time;
        // A time that this presenter registered with putKey is consumed and ignored, so only
        // starts it did not send itself go on to update the UI.
        if (YDLCommandManager.getInstance().getValue(time)) {
            YDLCommandManager.getInstance().removeKey(time);
            return;
        }
        YDLScriptRunLoadingDialog.dismissDialog();
        // A confirmed start always means 273, whatever the message state says.
        scriptType = 273;
        if (null != mSZScriptForXBY)
            YDLManager.getInstance().updateOrderEvent(orderID, scriptType, mSZScriptForXBY.OnlyID, mSZScriptForXBY.ScriptID);
        // The settings page is removed and cleared so that addScriptSetView later builds a fresh
        // one.
        if (scriptSetView != null) {
            rootlayout.removeView((View) scriptSetView);
            scriptSetView = null;
        }
        if (controlView1 != null) {
            controlView1.setVisibility(View.VISIBLE);
            controlView1.showControlRunView();
        }
        if (controlScriptView != null) {
            controlScriptView.setVisibility(View.GONE);
            controlScriptView.updateState(scriptType, mSZScriptForXBY);
        }
            recordScriptId();
    }

    /**
     * 当每次启动脚本的时候，显示埋点
     */
    private void recordScriptId() {
        // Reads the order id from the intent's order info, which must be present by now.
        if (xbyLiveModel!=null)
            xbyLiveModel.recordScriptId(null, mSZScriptForXBY, ydjOrderInfo.OrderID);
    }

    /**
     * 停止脚本
     *
     * @param commandXYBResponeInfo
     */
    public void checkScriptStatusStop(YDLCommandXYBResponeInfo commandXYBResponeInfo) {
        // Same echo filter as the start path, keyed on the time put in by the stop event.
        long time=commandXYBResponeInfo.time;
        if (YDLCommandManager.getInstance().getValue(time)) {
            YDLCommandManager.getInstance().removeKey(time);
            return;
        }
        YDLScriptRunLoadingDialog.dismissDialog();
         // Requires controlScriptView, which uiSDKSucess creates before any script messages are
         // expected.
         scriptType = getCheckScriptStatusResult(commandXYBResponeInfo);
        if (scriptSetView != null)
            scriptSetView.showStartScript();
        if (controlView1 != null)
            controlView1.hideControlRunView();
        controlScriptView.switchLayout(2);
        // A stop started from view type 1, or a message with time 0, returns to the script panel
        // instead of the control bar.
        if (viewType == 1 || time == 0) {
            if (controlView1 != null)
                controlView1.setVisibility(View.GONE);
            controlScriptView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 调取Hook
     *
     * @param commandXYBResponeInfo 当前返回信息
     */
    public  void checkScriptStatusHook(YDLCommandXYBResponeInfo commandXYBResponeInfo) {
        // The setting returned by the remote side is URL-decoded as UTF-8 and broadcast; if
        // decoding fails, an empty string is sent instead.
        scriptType=getCheckScriptStatusResult(commandXYBResponeInfo);
        controlScriptView.setSzScriptInfo(mSZScriptForXBY);
        String urlDecodedData="";
        //游大漓读取到设备的本地值，返回给服务器
        if (commandXYBResponeInfo.data != null) {
            try {
                urlDecodedData= URLDecoder.decode(commandXYBResponeInfo.data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(urlDecodedData,mSZScriptForXBY));
        // 273 shows the stop button and refreshes the script panel; 274 shows the start button and
        // hides the run view.
        switch (scriptType) {
            case 273:
                if (scriptSetView != null) {
                    scriptSetView.showStopScript();
                }
                controlScriptView.updateState(scriptType, mSZScriptForXBY);
                break;
            case 274:
                if (scriptSetView != null) {
                    scriptSetView.showStartScript();
                }
                 controlView1.hideControlRunView();
                controlScriptView.switchLayout(2);
                break;
        }
    }

    /**
     * 在渠道前后台切换
     *
     * @param commandXYBResponeInfo
     */
    public void checkScriptStatusBack(YDLCommandXYBResponeInfo commandXYBResponeInfo) {
          // Creates the script panel if it does not exist yet, so this message can arrive before
          // uiSDKSucess without losing the panel.
          scriptType = getCheckScriptStatusResult(commandXYBResponeInfo);
        if (controlScriptView != null) {
            controlScriptView.setVisibility(View.VISIBLE);
        } else {
            addControlScriptView(iView.getActivity(), rootlayout);
            controlScriptView.setVisibility(View.VISIBLE);
        }
    }

    private void checkScriptStatusShot(YDLCommandXYBResponeInfo infoByOrder) {
        //获取下载的url
        String data = infoByOrder.data;
        if (!TextUtils.isEmpty(data)) {
            // The file name is the text after the last slash, e.g. ".../a/shot.png" gives
            // "shot.png"; with no slash, lastIndexOf returns -1 and the whole string is used.
            DownloadModel.downFile(BaseApplication.getInstance(),
                    DownloadModel
                            .createFileDownload(data, Constants.FENGWO_FILE + "picture", data.substring(data.lastIndexOf("/") + 1)));
        }
    }


    /**
     * 设置返回的状态结果
     *
     * @param info
     * @return
     */
    private int getCheckScriptStatusResult(YDLCommandXYBResponeInfo info) {
        // Boolean.parseBoolean(String) is true only for "true" in any letter case. A null state or
        // any other text gives 274.
        if (Boolean.parseBoolean(info.state)) {
            // Boolean.parseBoolean accepts only "true" in any case; null or any other text gives
            // 274.
            scriptType = 273;
        } else {
            scriptType = 274;
        }
        // Each state check also pushes the new state to the order event, but only once a script is
        // known.
        if (null != mSZScriptForXBY)
            YDLManager.getInstance().updateOrderEvent(orderID, scriptType, mSZScriptForXBY.OnlyID, mSZScriptForXBY.ScriptID);
        return scriptType;
    }


    /**
     * 回调监听器
     */
    //请求服务器
    private IUIDataListener  orderReceiptListener = new IUIDataListener() {
        // Reacts using the shared opType at response time: code 1 with opType 1 stores the session
        // id in the database, and opType 2 closes with 2; any other code closes with 4, but only
        // for opType 2.
        @Override
        public void uiDataSuccess(Object o) {
            ResultWrapper resultWrapper = (ResultWrapper) o;
            // A null result counts as failure, the same as any code other than 1.
            if (resultWrapper != null&&resultWrapper.getCode()==1) {
                //发送请求发更新订单
                EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
                //更新服务端返回的数据到数据库
                if (opType==1){
                    XBYOrderInfoDao.getInstance().updateSessionId(orderID,XBYSessionID);
                }else if (opType==2){
                    iView.close(2);
                }
            } else {
                if (opType==2){
                    iView.close(4);
                }
            }
        }

        @Override
        public void uiDataError(VolleyError volleyError) {
            // On network errors opType 3 closes with 5 and opType 2 closes with 6; other op types
            // keep the page open.
            if (opType==3)
                iView.close(5);
            else if (opType==2)
                iView.close(6);
        }
    };

    /**
     * 横竖屏切换监听器
     */
    private XBYScreenCheckManager.ScreenConvertListener screenConvertListener=new XBYScreenCheckManager.ScreenConvertListener() {
        // The view is checked for null because the screen manager may outlive the page until
        // onDestory runs.
        @Override
        public void autoRotateScreen(int orientation) {
            if (iView!=null)
                iView.autoRotateScreen(orientation);
        }
    };


    /**
     * 显示加载的view
     * @param mActivity
     * @param mRelativeLayout
     */
    private YDLLoadingView addLoadingView(Context mActivity, RelativeLayout mRelativeLayout) {
        // The loading view uses the layout's default params, and the timer starts after it is
        // attached.
        loadingView = new YDLLoadingView(mActivity,false);
        mRelativeLayout.addView(loadingView);
        loadingView.setTime();
        return loadingView;
    }

    private YDLCloudVisualizationControlView1 addControlView(Context mActivity, RelativeLayout mRelativeLayout) {
        controlView1 = new YDLCloudVisualizationControlView1(mActivity,false);
        // The control bar is pinned to the top-left corner of the root layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        controlView1.setLayoutParams(params);
        mRelativeLayout.addView(controlView1);
        return controlView1;

    }


    private YDLCloudVisualizationControlScriptView addControlScriptView(Context mActivity, RelativeLayout mRelativeLayout) {
        // Starts hidden and loads its data at once, so it is ready when a later event makes it
        // visible.
        controlScriptView = new YDLCloudVisualizationControlScriptView(mActivity,2,gameID,orderID,false,ydjOrderInfo);
        mRelativeLayout.addView(controlScriptView);
        controlScriptView.setVisibility(View.GONE);
        controlScriptView.loadData();
        return controlScriptView;
    }


    public  void addFeedbackView(Context mActivity, RelativeLayout mRelativeLayout) {
        // Each call adds a new feedback view; only the latest is held, and the close event removes
        // only that one.
        YDLCloudVisualizationFeedbackView feedbackView1 = feedbackView = new YDLCloudVisualizationFeedbackView(mActivity);
        mRelativeLayout.addView(feedbackView1);
    }
    /**
     * 显示脚本详情
     *
     * @param context
     * @param rootlayout
     */
    public void addScriptSetView(Context context, RelativeLayout rootlayout) {
        YDLCloudVisualizationScriptSetView view = new YDLCloudVisualizationScriptSetView(context);
         scriptSetView = view;
        // The settings page starts with the button that matches the current scriptType.
        if (scriptType == 273) {
            scriptSetView.showStopScript();
        } else {
            scriptSetView.showStartScript();
        }
        rootlayout.addView(view);
        // The script and its setting are filled in only when a script is selected.
        if (mSZScriptForXBY != null)
            view.setScriptInfo(mSZScriptForXBY, mSZScriptForXBY.ScriptSetting, orderID);
    }

    /**
     * 添加touchview
     * @param context
     * @param rootlayout
     * @return
     */
    public YDLCloudBackVideoTouchView addTouchListenerView(Activity context, RelativeLayout rootlayout,Handler handler) {
        // Fills the whole root layout; the handler is passed on to the touch view.
        YDLCloudBackVideoTouchView touchView = new YDLCloudBackVideoTouchView(context,handler);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        touchView.setLayoutParams(lp);
        rootlayout.addView(touchView);
        return touchView;
    }


    /**---------------------------------------事件通信--------------------------------------------**/

    /**
     * 点击X关闭页面
     *
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        // Only the back type closes the page, with code 7; other control events are ignored here.
        if (event.type == CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK) {
            iView.close(7);
        }
    }

    /**
     * 押金倒计时达到刷新
     *
     * @param finishEvent
     */
    public void onEventMainThread(CloudHookEvent.TimerFinishEvent finishEvent) {
        // Marks the order as reported before choosing, which also blocks later status-6 receipts.
        isSend = true;
        // With no script running, the page closes with code 8 and a timeout receipt is sent as
        // opType 5; with a script running, the timeout event is posted and handled below, which
        // sends opType 3.
        if (scriptType == 274) {
            iView.close(8);
            opType=5;
            xbyLiveModel.requestOrderReceipt(orderReceiptListener, getOrderReceipt(XBYSessionID, orderID, 5, "FWGAME_ORDER_TIMEOUT", "订单超时", isTimeOut));
        } else if (scriptType == 273) {
            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationYDLStartTimeOutEvent());
        }
    }

    /**
     * 显示正在执行脚本
     *
     * @param ev
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationShowScriptEvent ev) {
        // Requires controlView1 from uiSDKSucess; the script panel is created on demand if
        // missing.
        controlView1.setVisibility(View.GONE);
        controlView1.hideControlRunView();
        if (controlScriptView != null) {
            controlScriptView.setVisibility(View.VISIBLE);
        } else {
            addControlScriptView(iView.getActivity(), rootlayout);
            controlScriptView.setVisibility(View.VISIBLE);
        }
        controlScriptView.updateState(scriptType, mSZScriptForXBY);
    }

    /**
     * 悬浮窗关闭
     *
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptCloseEvent event) {
        // Both panels must exist; this only swaps which one is visible.
        controlScriptView.setVisibility(View.GONE);
        controlView1.setVisibility(View.VISIBLE);
    }

    /**
     * 点击V1点击脚本展示的详情
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationDetailsEvent event) {
        if (controlScriptView != null) {
            // A card that matches the intent's script reuses that object; any other card replaces
            // the current script with the event's copy.
            if (szScriptInfoForIntent.OnlyID.equals(event.getSzScriptInfo().OnlyID)) {
                mSZScriptForXBY = szScriptInfoForIntent;
            } else {
                mSZScriptForXBY = event.getSzScriptInfo();
            }
            controlScriptView.setSzScriptInfo(mSZScriptForXBY);
            if (mSZScriptForXBY != null) {
                String path = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);
                // The per-order config copy wins when it exists; otherwise the shared config path
                // is read, and blank or "null" content leaves the setting unchanged.
                String newPath = YDLPathUtils.getConfigPathByOrderID(mSZScriptForXBY.OnlyID, ydjOrderInfo.OrderID);
                boolean isExits=FileUtils.isFileExits(newPath);
                String setting = FileUtils.readFileContent(isExits?newPath:path);
                if (!TextUtils.isEmpty(setting)&&!setting.equals("null")){
                    mSZScriptForXBY.ScriptSetting=setting;
                }
            }
            // The settings page is opened only when the script panel exists; with no panel,
            // nothing here runs.
            xbyLiveModel.xbyRec(mSZScriptForXBY, null, "down", System.currentTimeMillis());
            addScriptSetView(iView.getActivity(), rootlayout);
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "云挂机悬浮窗脚本列表-脚本卡片点击", event.getSzScriptInfo().OnlyID, "80014");
        }
    }

    /**
     * 反馈详情
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackEvent event) {
        // The script panel is hidden while feedback is shown, and shown again by the feedback
        // close event.
        controlScriptView.setVisibility(View.GONE);
        addFeedbackView(iView.getActivity(),rootlayout);
    }

    /**
     * 关闭反馈
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackCloseEvent event) {
        // The field is cleared after removal so the next feedback event starts fresh.
        rootlayout.removeView(feedbackView);
        feedbackView = null;
        controlScriptView.setVisibility(View.VISIBLE);
    }

    /**
     * 下载之后保存快照
     */
    public void onEventMainThread(CloudHookEvent.XBYScriptDialogDismiss event) {
        if (mSZScriptForXBY!=null){
            // Moves the shared config into the per-order path, so later detail views of this order
            // read the copy made here.
            String path = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);
            String newPath = YDLPathUtils.getConfigPathByOrderID(mSZScriptForXBY.OnlyID, ydjOrderInfo.OrderID);
            FileUtils.copyFile(path,newPath);
            FileUtils.delFile(path);
        }
    }

    /**
     * 脚本开始执行
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationStartRunScriptEvent event) {
        // The command time does two jobs: it identifies the loading dialog and acts as the key
        // that lets the echoed start message be ignored.
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "start";
        requestInfo.time = System.currentTimeMillis();
        YDLScriptRunLoadingDialog.showDialog(iView.getActivity(), 273, requestInfo.time);
        try {
            if (mSZScriptForXBY != null) {
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "云挂机悬浮窗脚本列表-脚本设置页-开始挂机点击", mSZScriptForXBY.OnlyID, "80016");
                // The UI config is saved first so that the file read next holds the latest
                // settings; any exception is printed and the command is still sent.
                ScriptManager.getInstance().saveUIConfig();
                String path = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);
                String setting = FileUtils.readFileContent(path);
              if (!TextUtils.isEmpty(setting)&&!setting.equals("null")){
                  mSZScriptForXBY.ScriptSetting=setting;
              }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestInfo.script = mSZScriptForXBY;
        // Registered before sending so that a fast echo finds the key already in place.
        YDLCommandManager.getInstance().putKey(requestInfo.time);
        String json = JsonUtil.objectToString(requestInfo);
        // Sent as JSON with message type 3; the response type is ignored.
        QCInterface.getInstance().sendClientMsg("fengwoo", json,3, new SendMsgCallback() {
            @Override
            public void onResponse(int type) {

            }
        });
    }

    /**
     * 发送停止脚本
     *
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStopEvent event) {

        long value = System.currentTimeMillis();
        // Stored for checkScriptStatusStop, which runs when the stop result comes back.
        viewType= event.getViewType();
        YDLScriptRunLoadingDialog.showDialog(iView.getActivity(), viewType,value);
        // Registers the time so the echoed stop message is ignored; the stop record passes no
        // script.
        YDLCommandManager.getInstance().putKey(value);
        //上传日志到数据库
        xbyLiveModel.xbyRec(null, "stop",value);
 }

    /**
     * 点击 V2X点击取消
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationCancleEvent event) {
        // The cancel is broadcast before the page closes with code 9.
        EventBus.getDefault().post(new CloudHookEvent.CancleOrderEvent());
        iView.close(9);
    }

    /**
     * 开始到时哦发送，开始押金倒计时
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStartEvent event) {
        // Sends a receipt with opType 3, so a network error closes the page with code 5.
        requestYDLStartYDLEvent(3);
    }
    /**
     * 游大漓链接超时
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationYDLStartTimeOutEvent event){
        // Set before the request so this receipt, and every later one, carries the timeout flag.
        isTimeOut = true;
        requestYDLStartYDLEvent(3);
    }

    /**
     * 关闭当前页面
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationActivityCloseEvent event){
        ToastUtil.showToast(BaseApplication.getInstance(), "游戏画面加载失败，请重试");
        CLog.i(XBYLiveModel.class.getSimpleName(),"xbylivepreesenter");
        // Closes with code 10 after telling the user the video failed to load.
        iView.close(10);
    }

    /**
     * 脚本详情返回
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptSetBackEvent event){
        // Safe to receive more than once; the second event finds no settings page.
        if (scriptSetView != null) {
            rootlayout.removeView((View) scriptSetView);
            scriptSetView = null;
        }
    }

    /**
     *  使用说明
     * @param event
     */
    public  void onEventMainThread(CloudHookEvent.CloudVisualizationUseInstructionsDialogDismisEvent event){
        // Lets the screen logic treat playback as finished once the instructions are dismissed.
        YDLManager.getInstance().isPlayFinish = true;
    }
    /**
     * 游大漓图像加载失败
     * @param event
     */
    public  void onEventMainThread(CloudHookEvent.CloudVisualizationCheckVedioStatusEvent event){
        // Closes with code 11 only when the view reports no video showing.
        if (!iView.isShowVedio()){
            ToastUtil.showToast(BaseApplication.getInstance(), "游戏画面加载失败，请重试");
            iView.close(11);
        }
    }


    /**
     * Called from onStart; the matching unregister runs in onStop.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * After this, no onEventMainThread handler in this presenter receives events.
     */
    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }





}

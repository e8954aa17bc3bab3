/*
 * Runs a screen that plays a remote device's video stream and lets the user start, stop and
 * configure a script on that device. start() checks the pull URL and launches the MWSdk live
 * session. The SDK callbacks are passed through a main-looper Handler, which builds the overlay
 * views, reports order receipts to the server and routes device replies into anboxBackMsg. That
 * method decodes each reply and dispatches it by command to the checkScriptStatus* handlers, which
 * share scriptType, mSZScriptInfo and the overlay view fields with the EventBus handlers. Outgoing
 * device commands are JSON strings sent through OkHttpWebSocketManager. registerEvent must be
 * called before any onEventMainThread handler can run, and destory sends the final messages before
 * it closes the sockets.
 */
package com.zalrezo.gundam.fengwo.ui.anbox;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.YDLPathUtils;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.utils.jsons.JsonUtil;
import com.zalrezo.gundam.fengwo.bean.request.YDLCommandXYBRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.ABXDeviceInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.YDLCloudVisualizationModelTTY;
import com.zalrezo.gundam.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.MWSdk;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.MWSdkInvock;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.MWYResultType;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.MWYSdkBean;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.OkHttpWebSocketManager;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.WebSocketHelper;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.WebSocketProxy;
import com.zalrezo.gundam.fengwo.ui.anbox.websocket.WebSocketResult;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationControlView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudBackVideoTouchView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlScriptView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationFeedbackView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLLoadingImageView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLLoadingView;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLScriptRunLoadingDialog;
import com.zalrezo.gundam.fengwo.ydl.model.XBYLiveModel;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLCommandManager;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.db.dao.XBYOrderInfoDao;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Lifecycle: the constructor reads the intent extras, start() opens the stream, and message 272
 * later builds the overlay views. Many handlers below dereference controlView1, rootLayout or
 * ydjOrderInfo, so they assume those steps have already run and that the intent carried an order.
 */
public class YDLCloudVisualizationTTYActivityPresenter2
{
    /**
     * 云调量界面接口
     */
    private IYDLCloudVisualizationTTYActivity iView ;
    /**
     * 云调量参数
     */
    private ABXDeviceInfo mDeviceInfo ;
    /**
     * 云调量页面总布局
     */
    private RelativeLayout rootLayout ;

    private int      sWidth;
    private int        sHeight;

    private int repeatCount = 0;
    private int ioFailRepeatCount = 0;

    /**
     * Maps the string error keys passed to requestOrderReceipt and requestOrderLogListener to
     * numeric codes from 2001 to 2014. A key missing from this map is sent as 20000, and an empty
     * key is sent as 20001.
     */
    private Map<String, Integer> ttyErrorCodeMap = new HashMap<>();
    /**
     * 云调量model层
     */
    private IYDLCloudVisualizationModel      iModel;
    private YDLCloudVisualizationFeedbackView feedbackView;
    private YDLCloudVisualizationScriptSetView scriptSetView;

    private TextView loadingTextView ;
    private YDLLoadingView loadingView ;
    private YDLLoadingImageView ydlLoadingImageView;
    private CloudVisualizationControlView controlView1;
    private YDLCloudVisualizationControlScriptView controlScriptView;
    private YGJOrderInfo ydjOrderInfo ;

    /**
     * Taken from the INTENT_KEY_STATUE extra, defaulting to 1. isRunning reports true only when it
     * equals 4.
     */
    public int statue ;
    public long OrderID ;

    /**
     * 云对接
     */
    public String packageName ;

    public boolean isRunning() {
        if(statue == 4){
            return true ;
        }
        return false ;
    }
    private int websHeartCount = 0;
    private int websHeartOldCount = 0;
    private boolean isSendLiveTime = false;
    /**
     * Reads the intent extras and fills ttyErrorCodeMap. No connection is made here; that waits
     * for start().
     */
    public YDLCloudVisualizationTTYActivityPresenter2(IYDLCloudVisualizationTTYActivity iView) {
        CLog.recordWebsPath("打开界面","准备连接动作","");
        this.iView = iView;
        packageName = this.iView.getCurrentIntent().getStringExtra("INTENT_KEY_GAME_PACKAGE");
		statue = this.iView.getCurrentIntent().getIntExtra("INTENT_KEY_STATUE",1) ;
		ydjOrderInfo = iView.getCurrentIntent().getParcelableExtra("INTENT_KEY_YGJ_ORDER_INFO");
		mSZScriptInfo = iView.getCurrentIntent().getParcelableExtra("INTENT_KEY_SZSCRIPTIFNFO");
        ttyErrorCodeMap.put("STATUS_STOP",2001);
        ttyErrorCodeMap.put("ERROR_NOURL_CODE",2002);
        ttyErrorCodeMap.put("STATUS_APPFAIL",2003);
        ttyErrorCodeMap.put("STATUS_CONNERR",2004);
        ttyErrorCodeMap.put("STATUS_REBOOT",2005);
        ttyErrorCodeMap.put("STATUS_TIME_OUT",2006);
        ttyErrorCodeMap.put("TYPE_StopPublish",2007);
        ttyErrorCodeMap.put("PUBLISH_FAIL_SCRIPT_NORUN",2008);
        ttyErrorCodeMap.put("PUBLISH_FAIL_SCRIPT_RUN",2009);
        ttyErrorCodeMap.put("PUBLISH_FAIL_NOGAME",2010);
        ttyErrorCodeMap.put("LIVE_RECONTECT_FAIL",2011);
        ttyErrorCodeMap.put("LIVE_INTTERUPT_FAIL",2012);
        ttyErrorCodeMap.put("WEBSOCKET_CONNECT_FAIL",2013);
        ttyErrorCodeMap.put("WEBSOCKET_HEARTCHECK_FAIL",2014);

    }

	/**
	 * Set once a real foreground package is reported by handTopPkg, and cleared again by a
	 * "search" reply. A "background" reply closes the screen only while this flag is true.
	 */
	boolean isStartBackgroundCheck = false ;

	/**
	 * Bound to the main looper, so SDK callbacks that post here from other threads do their view
	 * and receipt work on the UI thread. Message codes: 33 sends a heartbeat, 4372 closes after
	 * long inactivity, 272 builds the overlay, 273 marks init success, and 274 carries an
	 * operaAppResult payload.
	 */
	private Handler mHander = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			int type = 0 ;
			String typeMsg = "";
			String message = "";

			// The bundle is read with a null guard before the msg null check, so a null message
			// just leaves the defaults and returns.
			Bundle data = msg != null ? msg.getData() : null;
			if (data != null) {
				type = data.getInt("HANDLER_KEY_TYPE");
				typeMsg = data.getString("HANDLER_KEY_TYPEMSG");
				message = data.getString("HANDLER_KEY_MSG");
			}

			if (msg == null) {
				return ;
			}

			switch (msg.what) {
				case 33:
					// sendHeart posts another 33 twenty seconds later, so this case keeps the
					// heartbeat loop going until removeAnboxHeart clears message 33.
					sendHeart();
					break;
				case 4372:
					// The activity may already be closing by the time this delayed message fires.
					// The check avoids a toast and a second close in that case.
					if (!iView.getCurrentActivity().isFinishing()) {
						ToastUtil.showToast(BaseApplication.getInstance(),"您已长时间未操作，为您退出画面");
						iView.closeActivity(11);
					}
					break;
				case 272:
					// The order of adding matters: a RelativeLayout draws later children on top.
					// The full-size touch view goes in first, then the control view, and the
					// loading view ends up topmost.
					addBackVideoTouchView(rootLayout.getContext(),rootLayout,this);
					addControlView(rootLayout.getContext(),rootLayout);
					addLoadingView(rootLayout.getContext(),rootLayout);
					break;
				case 273:
					// Reset so that the next heartbeat reply whose state is true is treated as a
					// script-status result again.
					hasCheckScriptState = false;
					if (ydjOrderInfo != null && ydjOrderInfo.Status != 4) {
						ToastUtil.showToast(BaseApplication.getInstance(),"设备连接成功，开始计时（前二十分钟不进行扣费）");
					}
					// startGame sends an opType 3 receipt. If the server rejects it the screen
					// closes with code 3, and if the request fails it closes with code 5.
					startGame();
					break;
				case 274:
					// Type 32 carries a device reply in its message and is decoded by
					// anboxBackMsg. Type 277 marks the device channel as ready, so the first
					// status query and the heartbeat loop start here.
					if (type == 32) {
						anboxBackMsg(type, typeMsg, message);
						return;
					}
					if (type == 277) {
						checkScriptStatus();
						sendHeart();
						return;
					}
					hideLoadingView(8);
					// Any other type is forwarded as a receipt whose opType is the SDK type
					// itself, so orderReceiptListener closes the screen only when that type
					// happens to be 2 or 3.
					requestOrderReceipt(type, typeMsg, message);
					break;
				default:
					break;
			}
		}
	};


    public void start(){
        // The device info and order id come from the intent. The order id is also copied to the
        // YDLManager singleton so other components and the destroy log use the same order.
        mDeviceInfo = iView.getCurrentIntent().getParcelableExtra("ITNENT_KEY_TTY_HOOKCHECK_INFO");
        OrderID= iView.getCurrentIntent().getLongExtra("INTENT_KEY_ORDER_ID",-1);
        YDLManager.getInstance().OrderId = OrderID;
        iModel = new YDLCloudVisualizationModelTTY();
        // Rejects a missing pull URL, or one without a ".", before anything is launched. That
        // sends an opType 2 receipt with ERROR_NOURL_CODE (2002), and orderReceiptListener then
        // closes the screen.
        if(mDeviceInfo == null ||(mDeviceInfo != null && (mDeviceInfo.PullStreamUrl == null || !mDeviceInfo.PullStreamUrl.contains("."))) ){
            requestOrderReceipt(2,"ERROR_NOURL_CODE","没有获取到流地址");
            return;
        }
        sWidth = ScreenUtil.getCurrentScreenWidth1(iView.getCurrentActivity());
        sHeight = ScreenUtil.getCurrentScreenHeight1(iView.getCurrentActivity());
        MWSdk.getInstance().init(iView.getCurrentActivity());
            MWYSdkBean bean = new MWYSdkBean();
            bean.apk = packageName ;
            bean.pullurl = mDeviceInfo.PullStreamUrl ;
            bean.pushurl = mDeviceInfo.PushStreamUrl;
            bean.websocketUrl = mDeviceInfo.DeviceHost;
            // bean.apk names the app to launch on the device. The stream URLs and the websocket
            // host all come from the device info, so one host record drives the whole session.
            bean.type = 1 ;

            requestOrderLogListener(6,"WEBSOCKET_LAUNCHER","连接设备[ws]"+mDeviceInfo.DeviceHost+" "+mDeviceInfo.PullStreamUrl);

            try {
                URI uri = new URI(bean.pullurl);//直播地址
                if (uri.getPort() == -1 || uri.getPort() == 0){
                    requestOrderReceipt(2,"ERROR_NOURL_CODE","流地址错误");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                requestOrderReceipt(2,"ERROR_NOURL_CODE","流地址错误");
                return;
            }
            MWSdk.getInstance().lunchLive(iView.getCurrentActivity(), new MWSdkInvock() {
                @Override
                public void requestQualitySelectResult(int i) {
                    CLog.logAnbox("ANBOX","requestQualitySelectResult: type= "+i);
                }

                @Override
                public void operaAppResult(int type, String s1, String s2) {
                    CLog.logAnbox("ANBOX","operaAppResult: "+type+" "+s1 + " "+s2);
                    Message obtain = mHander.obtainMessage();
                    obtain.what = 274;
                    Bundle bundle = new Bundle();
                    bundle.putInt("HANDLER_KEY_TYPE",type);
                    bundle.putString("HANDLER_KEY_TYPEMSG",s1);
                    bundle.putString("HANDLER_KEY_MSG",s2);
                    obtain.setData(bundle);
                    obtain.sendToTarget();
                }

                @Override
                public void startAppResult(MWYResultType type) {
                    CLog.logAnbox("ANBOX","startAppResult: "+type.getType() + " " + type.getTypeMsg() + " "+type.getMsg());
                    // Init success triggers message 273 (the opType 3 receipt) plus one more
                    // report. An order whose Status is not 4 gets an opType 1 receipt; otherwise
                    // only a log entry is sent. A LIVE_INTTERUPT_FAIL result sends an opType 2
                    // receipt, which ends the order and closes the screen.
                    if (type == MWYResultType.MWY_INIT_SUCCESS){
                        mHander.sendEmptyMessage(273);
                        if (ydjOrderInfo != null && ydjOrderInfo.Status != 4){
                            unifiedExport(1,"","getView");
                        }else {
                            requestOrderLogListener(6,"","getView");
                        }
                    }else if (type == MWYResultType.LIVE_INTTERUPT_FAIL){
                        unifiedExport(2,"","getView");
                    }
                }

                @Override
                public void loading(RelativeLayout relativeLayout) {
                    // The SDK supplies the layout that hosts its video. It is kept as rootLayout
                    // so that every overlay view later attaches to it.
                    rootLayout = relativeLayout;
                    mHander.sendEmptyMessage(272);
                }
            },bean);
    }

    private void unifiedExport(int opType, String errorKey, String msg){
        requestOrderReceipt(opType,errorKey,msg);
    }


    /**
     * The opType of the receipt whose result is being handled. It is set from each request just
     * before orderReceiptListener reads it, so the close code follows that request.
     */
    private int OpType;

    /**
     * Shared result handler for requestOrderReceipt. A response code of 1 counts as success; only
     * opTypes 2 and 3 close the screen, each with its own close code, and every outcome posts
     * UpdateHookLogEvent so hook logs refresh.
     */
    private IUIDataListener orderReceiptListener = new IUIDataListener() {
    @Override
    public void uiDataSuccess(Object o) {
        ResultWrapper resultWrapper = (ResultWrapper) o;
        if(resultWrapper.getCode()==1){
            EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
            if(OpType==2){
                //结束调用，直接关掉界面
                XBYOrderInfoDao.getInstance().deleteById(OrderID);
                iView.closeActivity(2);
            }
        }else{
            EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
            if(OpType==3){
                iView.closeActivity(3);
            }else if(OpType==2){
                iView.closeActivity(4);
            }
        }
    }

    @Override
    public void uiDataError(VolleyError e) {
        EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
        if(OpType==3){
            iView.closeActivity(5);
        }else if(OpType==2){
            iView.closeActivity(6);
        }
    }
};

    /**
     * Results of log-only reports are discarded on purpose, so these reports never close the
     * screen or change any state.
     */
    private IUIDataListener orderLogSendListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object o) {

        }

        @Override
        public void uiDataError(VolleyError e) {

        }
    };

    /**
     * The quit command and the final TTY status message (type 6) are sent before the sockets are
     * closed, since they would have no open connection afterwards. The SDK is destroyed before the
     * activity finishes.
     */
    public void destory(){
        quitBackVideo();
        OkHttpWebSocketManager.getInstance().sendMsg(YDLHelper.getTTYWebSocketRequestJson("","",6,0,1,0,0,0,0,0,null,null));
        CLog.recordWebsPath(YDLManager.getInstance().OrderId+"销毁动作","destory","");
        WebSocketProxy.getInstance().close();
        OkHttpWebSocketManager.getInstance().close();
        MWSdk.getInstance().destory();
        iView.finishActivity();
    }



    /***
     * 点击了返回键
     */
    public void obBackPressEvent(){
        requestOrderLogListener(6,"WEBSOCKET_BACKPRESS","用户点击返回[ws]"+mDeviceInfo.DeviceHost);
    }
    /***
     * 登陆事件
     */
    public void obCommLoginEvent(){
        requestOrderLogListener(3,"WEBSOCKET_HOMEPRESS","用户点击完成登录[ws]"+mDeviceInfo.DeviceHost);
    }



    /**
     * The error code is chosen from errorKey. A mapped key such as "STATUS_TIME_OUT" sends 2006
     * and adds the device host to ErrorMsg, an unmapped key such as "1020" sends 20000, and an
     * empty key sends 20001.
     */
    public void requestOrderReceipt(int opType,String errorKey,String msg){

        YDLOrderReceiptRequestInfo info = new YDLOrderReceiptRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = OrderID;
        info.OpType = opType;
        info.ErrorMsg = msg;
        this.OpType = opType;
        if (!TextUtils.isEmpty(errorKey)){
            if (ttyErrorCodeMap.containsKey(errorKey)){
                info.ErrorCode = ttyErrorCodeMap.get(errorKey);
                info.ErrorMsg = msg + ",连接的设备为："+(mDeviceInfo != null ? mDeviceInfo.DeviceHost : null);
            }else {
                info.ErrorCode = 20000;
            }
        }else {
            info.ErrorCode = 20001;
        }
        // Captured per call so that the wrapping listener restores this request's opType before
        // delegating, even when another receipt has overwritten OpType in the meantime.
        final int requestOpType = opType;
        iModel.requestOrderReceipt(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                OpType = requestOpType;
                orderReceiptListener.uiDataSuccess(o);
            }

            @Override
            public void uiDataError(VolleyError e) {
                OpType = requestOpType;
                orderReceiptListener.uiDataError(e);
            }
        },info);
    }

    /**
     * Builds the same receipt payload as requestOrderReceipt but uses orderLogSendListener, so the
     * server just records the entry and no close code follows.
     */
    public void requestOrderLogListener(int opType,String errorKey,String msg){
        YDLOrderReceiptRequestInfo info = new YDLOrderReceiptRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        info.OrderId = OrderID;
        info.OpType = opType;
        info.ErrorMsg = msg;
        if (!TextUtils.isEmpty(errorKey)){
            if (ttyErrorCodeMap.containsKey(errorKey)){
                info.ErrorCode = ttyErrorCodeMap.get(errorKey);
                // Unlike requestOrderReceipt, this dereferences mDeviceInfo directly, so it
                // needs the hook info set whenever a mapped key is passed.
                info.ErrorMsg = msg + ",连接的设备为："+mDeviceInfo.DeviceHost;
            }else {
                info.ErrorCode = 20000;
            }
        }else {
            info.ErrorCode = 20001;
        }
        iModel.requestOrderReceipt(orderLogSendListener,info);
    }

    /**
     * 添加加载中的view
     */
    public YDLLoadingView addLoadingView(Context context, final RelativeLayout rootLayout) {
        // The second argument is true only for an order whose Status is 4, the same status that
        // suppresses the billing toast and the opType 1 receipt.
        loadingView = new YDLLoadingView(context,ydjOrderInfo!= null &&  ydjOrderInfo.Status == 4);
        loadingView.setVisibility(View.VISIBLE);
        rootLayout.addView(loadingView);
        return loadingView;
    }
    private void hideLoadingView(int type){
    }

    /**
     * The view is hidden after its timer is cancelled but stays attached to rootLayout, so later
     * calls find it non-null and just hide it again.
     */
    public void removeLoadingView() {
        if(loadingView != null){
            loadingView.cancelTime();
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * 注册事件
     */
    public void registerEvent() {
        // The onEventMainThread methods below only receive EventBus posts while this presenter is
        // registered. By EventBus naming convention they are called on the main thread.
        EventBus.getDefault().register(this);
    }
    /**
     * 解绑事件
     */
    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Whatever the origin of the event, the user gets the load-failure toast and the screen closes
     * with code 14. A log entry is sent only when from is 1, meaning the 60-second load timeout.
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationActivityCloseEvent event) {
        CLog.i(XBYLiveModel.class.getSimpleName(),"tty");
        CLog.e("TIMEOUT_60s","TIMEOUT_60s == "+event.from);
        if(event.from==1){//游戏画面加载60s超时
            requestOrderLogListener(6,"","游戏画面加载60s超时");
        }
        showToast("游戏画面加载失败，请重试【err:1008】");
        iView.closeActivity(14);
    }


    /**
     * Adds a centred, wrap-content loading label in 12sp white text and returns it. This method
     * does not store it in the loadingTextView field.
     */
    public TextView addLoadingTextView(Context context, final RelativeLayout rootLayout){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView loadingTextView = new TextView(context);
        loadingTextView.setText(context.getString(R.string.text_loading));
        loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        loadingTextView.setTextColor(context.getResources().getColor(R.color.white));
        loadingTextView.setLayoutParams(params);
        rootLayout.addView(loadingTextView);
        return loadingTextView;
    }

    /**
     * Kept in controlView1 because the script handlers switch this view between its normal and
     * run-control states.
     */
    public CloudVisualizationControlView addControlView(Context context, RelativeLayout rootLayout){
        CloudVisualizationControlView controlView = new CloudVisualizationControlView(context);
        controlView.setCompleteClickable(true);
        rootLayout.addView(controlView);
        this.controlView1 = controlView;
        return controlView;
    }

    public YDLCloudVisualizationControlScriptView addControlScriptView(Context context, RelativeLayout rootLayout){
        // Reads GameID and OrderID from ydjOrderInfo, so an order must be present. The view is
        // added hidden and starts loading its data right away; the callers decide when to show it.
        controlScriptView = new YDLCloudVisualizationControlScriptView(context,2,ydjOrderInfo.GameID,ydjOrderInfo.OrderID,true,ydjOrderInfo);
        this.controlScriptView = controlScriptView;
        rootLayout.addView(controlScriptView);
        controlScriptView.setVisibility(View.GONE);
        controlScriptView.loadData();
        return controlScriptView;
    }


    /**
     * 显示脚本执行控制界面
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationShowScriptEvent event) {
        // Swaps the control view for the script view and creates the script view on first use. It
        // then shows the last known scriptType and script info so the view matches the device
        // state.
        controlView1.setVisibility(View.GONE);
        controlView1.hideControlRunView();
        if(controlScriptView!=null){
            controlScriptView.setVisibility(View.VISIBLE);
        }else{
            addControlScriptView(iView.getCurrentContext(),rootLayout);
            if (controlScriptView != null){
                this.controlScriptView.setVisibility(View.VISIBLE);
            }
        }
        if (controlScriptView != null){
            controlScriptView.updateState(scriptType,mSZScriptInfo);
        }
    }

    /**
     * 添加脚本设置界面
     * @param context
     * @param rootLayout
     */
    public void addScriptSetView(Context context, RelativeLayout rootLayout){
        YDLCloudVisualizationScriptSetView scriptSetView = new YDLCloudVisualizationScriptSetView(context);
        this.scriptSetView = scriptSetView;
        // The buttons follow scriptType: 273 (running) shows the stop option, and anything else
        // shows the start option.
        if (scriptType == 273){
            this.scriptSetView.showStopScript();
        } else {
            this.scriptSetView.showStartScript();
        }
        rootLayout.addView(scriptSetView);
        // Needs ydjOrderInfo to be non-null. The script info is set only when it is known.
        if (mSZScriptInfo != null)
            scriptSetView.setScriptInfo(mSZScriptInfo,mSZScriptInfo.ScriptSetting,ydjOrderInfo.OrderID);
    }


    public void checkScriptStatus(){
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        // Sends a "search" query to the device. The reply comes back through anboxBackMsg and is
        // handled by checkScriptStatusResult.
        info.command = "search";
        info.time = System.currentTimeMillis();
        String requestBody = JsonUtil.objectToString(info);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
    }

    private SZScriptInfo mSZScriptInfo;
    public void onEventMainThread(CloudHookEvent.CloudVisualizationDetailsEvent event) {
        // Ignored until the script control view exists, so no script info is stored or sent before
        // then.
        if (controlScriptView == null) return;
        mSZScriptInfo = event.getSzScriptInfo();

        controlScriptView.setSzScriptInfo(mSZScriptInfo);
        if (mSZScriptInfo != null) {
            //这里如果有本地的值，必须先读本地的
            String savePath = YDLPathUtils.getConfigPath(mSZScriptInfo.OnlyID);
            // A config file saved for this particular order takes precedence over the script's
            // general config. File content is used only when it is non-empty and is not the
            // literal text "null".
            String orderConfigPath = YDLPathUtils.getConfigPathByOrderID(mSZScriptInfo.OnlyID,ydjOrderInfo.OrderID);
            if (FileUtils.isFileExits(orderConfigPath)){
                savePath = orderConfigPath;
            }
            CLog.i(YDLManager.class.getSimpleName(),"onEventMainThread -- setUiConfig --- "+savePath);
            String setting = FileUtils.readFileContent(savePath);//获取文件内容
            if (!TextUtils.isEmpty(setting)&&!setting.equals("null")){
                mSZScriptInfo.ScriptSetting = setting;
            }
        }

        // Sends the selected script with a "down" command, then opens the settings view. If no
        // script info came with the event, the command still goes out with a null script.
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        info.command = "down";
        info.script = mSZScriptInfo;
        info.time = System.currentTimeMillis();
        String requestBody = JsonUtil.objectToString(info);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
        addScriptSetView(iView.getCurrentContext(),rootLayout);
    }


    /**
     * 开始运行脚本
     * @param event
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationStartRunScriptEvent event) {
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        info.command = "start";
        info.time = System.currentTimeMillis();
        // The same millisecond timestamp goes to the loading dialog, to YDLCommandManager.putKey
        // and into the command, so all three refer to one request.
        YDLScriptRunLoadingDialog.showDialog(iView.getCurrentContext(),273,info.time);
        try {
            /**
             *  保存UI参数设置
             */
            ScriptManager.getInstance().saveUIConfig();
            String savePath = YDLPathUtils.getConfigPath(mSZScriptInfo.OnlyID);
            CLog.i(YDLManager.class.getSimpleName(),"onEventMainThread -- setUiConfig --- "+savePath);
            String setting = FileUtils.readFileContent(savePath);//获取文件内容
            if (!TextUtils.isEmpty(setting)&&!setting.equals("null")){
                mSZScriptInfo.ScriptSetting = setting;
            }
        } catch (Exception e) {
            CLog.i(YDLManager.class.getSimpleName(),"onEventMainThread -- setUiConfig --- Exception:"+e.getMessage());
            e.printStackTrace();
        }
        info.script = mSZScriptInfo;
        YDLCommandManager.getInstance().putKey(info.time);
        String requestBody = JsonUtil.objectToString(info);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
    }

    private int viewType;
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStopEvent event) {
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        info.command = "stop";
        info.time = System.currentTimeMillis();
        String requestBody = JsonUtil.objectToString(info);
        // Stored so that checkScriptStatusStop can tell whether the stop came from view type 1; in
        // that case the script panel replaces the control view once the device confirms.
        viewType = event.getViewType();
        YDLScriptRunLoadingDialog.showDialog(iView.getCurrentContext(),event.getViewType(),info.time);
        YDLCommandManager.getInstance().putKey(info.time);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
    }

    /**
     * 发送心跳，20秒后再次发送
     */
    public void sendHeart(){
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        info.command = "heart";
        // Needs ydjOrderInfo, because the order id travels in the data field of every heartbeat.
        info.data = ydjOrderInfo.OrderID+"";
        info.time = System.currentTimeMillis();
        String requestBody = JsonUtil.objectToString(info);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
        // Reschedules itself through message 33, which calls back here. One call therefore starts
        // a repeating 20-second loop.
        mHander.sendEmptyMessageDelayed(33,20000);
    }

    private boolean hasCheckScriptState = false;


    /******************************************************脚本控制功能***********************************************************************************************/
    /**
     * 脚本运行状态
     */
    private volatile int scriptType = 274;
    /**
     * 查询脚本状态结果
     * @param data
     */
    public void checkScriptStatusResult(YDLCommandXYBResponeInfo data){
        // If the device reports the script running, the UI switches to run controls and the script
        // info is rebuilt from the JSON in data.data. When the script is stopped, the views are
        // left as they are.
        scriptType = getCheckScriptStatusResult(data);
        if (scriptType == 273){//脚本运行中，切换为脚本运行状态的界面
            if(controlScriptView!=null){
                controlScriptView.setVisibility(View.GONE);
            }
            if(controlView1!=null){
                controlView1.showControlRunView();
            }
            mSZScriptInfo = JsonUtil.parsData(data.data,SZScriptInfo.class);
            if (controlScriptView!=null){
                controlScriptView.setSzScriptInfo(mSZScriptInfo);
            }
        }
    }

    /**
     * 开始运行脚本返回
     * @param data
     */
    public void checkScriptStatusStart(YDLCommandXYBResponeInfo data){
        // Reports the start as a log entry. "20002" is not a key in ttyErrorCodeMap, so it is sent
        // with code 20000.
        requestOrderLogListener(6,"20002","用户开启脚本");
        YDLScriptRunLoadingDialog.dismissDialog();
        // Set to 273 directly instead of being parsed from data, because a "start" reply means the
        // script is now running.
        scriptType = 273;
        if (mSZScriptInfo != null)
            YDLManager.getInstance().updateOrderEvent(ydjOrderInfo.OrderID,scriptType,mSZScriptInfo.OnlyID,mSZScriptInfo.ScriptID);
        if (scriptSetView != null){
            // The settings view is removed and dropped entirely, not just hidden. addScriptSetView
            // builds a new one next time.
            rootLayout.removeView(scriptSetView);
            scriptSetView = null;
        }
        if (controlView1 != null){
            controlView1.setVisibility(View.VISIBLE);
            controlView1.showControlRunView();
        }
        if (controlScriptView != null){
            controlScriptView.setVisibility(View.GONE);
            controlScriptView.updateState(scriptType,mSZScriptInfo);
        }
        recordScriptId();
    }

    private void recordScriptId(){
        if (iModel != null){
            // Sends the started script and the order id to the server. Its reply is only inspected
            // inside a try block and does not change any state.
            iModel.recordScriptId(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object o) {
                    try {
                        ResultWrapper result = (ResultWrapper) o;
                        if(result==null)return;
                        int code = result.getCode();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void uiDataError(VolleyError e) {
                    e.printStackTrace();
                }
            },mSZScriptInfo,ydjOrderInfo.OrderID);
        }
    }

    public void checkScriptStatusStop(YDLCommandXYBResponeInfo data){
        long time = data.time;
        YDLScriptRunLoadingDialog.dismissDialog();
        // The state comes from the reply rather than being forced to stopped. The views are still
        // switched to their stopped layout either way.
        scriptType = getCheckScriptStatusResult(data);
        if (scriptSetView != null){
            scriptSetView.showStartScript();
        }
        if (controlView1 != null){
            controlView1.hideControlRunView();
        }
        if (controlScriptView != null){
            controlScriptView.switchLayout(2);
        }else {
            addControlScriptView(iView.getCurrentContext(),rootLayout);
            controlScriptView.switchLayout(2);
        }

        // A reply time of 0, or a stop requested from view type 1, brings the script panel to the
        // front. Otherwise the control view stays as the visible panel.
        if (this.viewType == 1 ||
                time == 0){
            if (controlView1 != null){
                controlView1.setVisibility(View.GONE);
            }
            if (controlScriptView != null){
                controlScriptView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void checkScriptStatusHook(YDLCommandXYBResponeInfo data){
        CLog.i(YDLManager.class.getSimpleName(),"checkScriptStatusHook:["+data.toString()+"]");
        scriptType = getCheckScriptStatusResult(data);
        if (controlScriptView!=null){
            controlScriptView.setSzScriptInfo(mSZScriptInfo);
        }
        String configData = "";
        if (data.data != null){
            try {
                // The device sends the script config URL-encoded. It is decoded as UTF-8 and falls
                // back to an empty string if decoding fails, and the result is posted so listeners
                // can apply it to mSZScriptInfo.
                configData = URLDecoder.decode(data.data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(configData,mSZScriptInfo));
        // Only 273 and 274 are ever returned by getCheckScriptStatusResult, so one of these two
        // branches always runs.
        switch (scriptType){
            case 273://脚本运行
                if (scriptSetView != null){
                    scriptSetView.showStopScript();
                }
                if (controlScriptView != null){
                    controlScriptView.updateState(scriptType,mSZScriptInfo);
                }
                break;
            case 274://脚本停止
                if (scriptSetView != null){
                    scriptSetView.showStartScript();
                }
                if (controlView1!=null){
                    controlView1.hideControlRunView();
                }
                if (controlScriptView != null){
                    controlScriptView.switchLayout(2);
                }
                break;
        }
    }

    public void checkScriptStatusBack(YDLCommandXYBResponeInfo data){
        // The "back" reply only updates the state and brings the script panel forward, creating it
        // if needed. The control view is left as it is.
        scriptType = getCheckScriptStatusResult(data);
        if (controlScriptView != null){
            controlScriptView.setVisibility(View.VISIBLE);
        }else {
            addControlScriptView(iView.getCurrentContext(),rootLayout);
            if (controlScriptView != null){
                controlScriptView.setVisibility(View.VISIBLE);
            }
        }

    }
    public void quitBackVideo(){
        YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
        info.command = "quit";
        // Needs ydjOrderInfo, because the order id is sent with the quit command. destory calls
        // this before it closes the sockets.
        info.data = ydjOrderInfo.OrderID+"";
        info.time = System.currentTimeMillis();
        String requestBody = JsonUtil.objectToString(info);
        OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
    }
    /**
     * Besides returning the state, this writes scriptType itself and records it against the order.
     * Boolean.parseBoolean turns "true" (in any letter case) into 273, and every other value, null
     * included, into 274.
     */
    public int getCheckScriptStatusResult(YDLCommandXYBResponeInfo data){
        CLog.i(YDLManager.class.getSimpleName(),"getCheckScriptStatusResult:["+data.toString()+"]");
        if (Boolean.parseBoolean(data.state))
            scriptType = 273;
        else
            scriptType = 274;
        if (mSZScriptInfo != null)
            YDLManager.getInstance().updateOrderEvent(ydjOrderInfo.OrderID,scriptType,mSZScriptInfo.OnlyID,mSZScriptInfo.ScriptID);
        return scriptType;
    }

    /***********************************************************************rtsp指令播放器*************************************************************************************/

    /**
     * 添加后退图片
     * @param context
     * @param rootLayout
     * @param mHander
     */
    public YDLCloudBackVideoTouchView addBackVideoTouchView(Context context, RelativeLayout rootLayout, Handler mHander){
        // The touch view gets the presenter's main-thread handler. Its full-size MATCH_PARENT
        // layout lets it cover the whole stream area beneath the other overlays.
        YDLCloudBackVideoTouchView backTouchView = new YDLCloudBackVideoTouchView(context,mHander);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        backTouchView.setLayoutParams(layoutParams);
        rootLayout.addView(backTouchView);
        return backTouchView;
    }

    public void onEventMainThread(CloudHookEvent.AnboxHandleEvent event) {
        if(event.eventType == 1){
            // Skipped if the activity is already finishing, so a late event cannot show a toast or
            // close a second time.
            if (iView.getCurrentActivity().isFinishing()){
                return;
            }
            showToast("游戏画面加载失败，请重试【err:"+event.msg+"】");
            iView.closeActivity(12);
        }
    }

    private void showToast(String msg) {
        iView.showToast(msg);
    }

    private void handTopPkg(String pkg){
        CLog.i("ANBOX_MSG","" + pkg + " "+(loadingView != null) + " " + (rootLayout != null) + " " + (loadingView == null? "loadingView = null" : ("parent=null "+(loadingView.getParent() != null))));
        // An empty package name, or the device's app manager package, means the game is not yet in
        // front. Any other package ends the loading view and arms the background check.
        if (TextUtils.isEmpty(pkg) || TextUtils.equals("org.anbox.appmgr",pkg))
            return;
        if (loadingView!=null && rootLayout != null){
            isStartBackgroundCheck = true;
          removeLoadingView();
        }
    }

    private void anboxBackMsg(int type,String typeMsg,String message){
        // A device reply is JSON whose msg field is Base64 (NO_WRAP) of another JSON document.
        // That inner document is turned into bytes with the default charset and then parsed into
        // the response. A null at either parse step drops the reply silently.
        WebSocketResult webSocketResult = JsonUtil.parsData(message, WebSocketResult.class);
        if (webSocketResult == null)
            return;
        byte[] decode = Base64.decode(webSocketResult.msg, Base64.NO_WRAP);

        String msg = new String(decode);
        CLog.i("ANBOX_MSG","-->recv: "+msg);
        LogRecordUtils.writeABXLog("-->recv: "+msg);

        YDLCommandXYBResponeInfo result = JsonUtil.parsData(msg, YDLCommandXYBResponeInfo.class);
        if (result == null)
            return;

        // Every reply reports the device's top package. This runs before the command dispatch so
        // that the loading view and the background check update for every command.
        handTopPkg(result.pkg);
        // A null command is treated as an empty string, so the equals chain needs no null check
        // and such a reply matches no branch.
        String command = result.command == null ? "":result.command;
        if (command.equals("search")){//search
            isStartBackgroundCheck = false;
            checkScriptStatusResult(result);
            hasCheckScriptState = true;
        }else if (command.equals("start")){//start
            checkScriptStatusStart(result);
        }else if (command.equals("hook")){//hook
            checkScriptStatusHook(result);
        }else if (command.equals("stop")){//stop
            checkScriptStatusStop(result);
        }else if (command.equals("back")){//back
            checkScriptStatusBack(result);
        }else if (command.equals("heart")){//heart
            CLog.i("ANBOX_MSG","heart back: "+result.time);
            // A heartbeat that reports the script running acts as a one-time status result until
            // hasCheckScriptState is reset by the next 273 message. Later heartbeats only log.
            if (Boolean.parseBoolean(result.state) && !hasCheckScriptState){
                hasCheckScriptState = true;
                checkScriptStatusResult(result);
            }
        }else if (command.equals("quit")){//quit
            CLog.i("ANBOX_MSG","quit msg success!");
        }else if (command.equals("shot")){//shot
            String dataResult = result.data;
            CLog.i("ANBOX_MSG","shotImgUrl: "+dataResult);
            if (!TextUtils.isEmpty(dataResult)){
                DownloadModel.downFile(BaseApplication.getInstance(), DownloadModel.createFileDownload(dataResult, Constants.FENGWO_FILE+"picture", dataResult.substring(dataResult.lastIndexOf("/")+1)));
            }
        }else if (command.equals("background")){
            CLog.i("ANBOX_MSG","isStartBackgroundCheck: "+isStartBackgroundCheck);
            // The device going to the background closes the screen (code 12) only after the game
            // has been seen in front. A background report during loading is ignored.
            if (isStartBackgroundCheck){
                EventBus.getDefault().post(new CloudHookEvent.BackgroundEvent());
                iView.closeActivity(12);
            }
        }else if (command.equals("log")){
            CLog.i("ANBOX_MSG",result.data+ "");
        }else if (command.equals("getstream")){
            CLog.i("ANBOX_MSG",result.data+ "");
            if (!TextUtils.isEmpty(result.data)){
                int max = Integer.parseInt(result.data);
                int launcher = result.launcher;
                // Closes with code 9 only when data parses to 1 and launcher is also 1. Any other
                // pair of values leaves the session running.
                if (max == 1 && launcher == 1){
                    showToast("游戏画面加载失败，请重试【err:1021】");
                    iView.closeActivity(9);
                }
            }

        }else if (command.equals("launcher")){
            // A launcher value of 0 means the game failed to start. It sends an opType 4 receipt
            // whose unmapped key "1020" gives code 20000, and then closes with code 9.
            if (result.launcher == 0){
                showToast("游戏画面加载失败，请重试【err:1020】");
                requestOrderReceipt(4,"1020","游戏画面加载失败，请重试【err:1020】");
                iView.closeActivity(9);
            }
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        // TYPE_BACK is back (close code 8). Any other type counts as login completed and closes
        // with 9 after posting the refresh events.
        if (event.type == CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK) {//返回事件
            obBackPressEvent();
            iView.closeActivity(8);
        }else {//登陆完成
            obCommLoginEvent();
            EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
            EventBus.getDefault().post(new CloudHookEvent.TTYStartWhereasEvent());
            iView.closeActivity(9);
        }
    }

    /**
     * The screen is closed first, and then an opType 5 receipt with an empty key (code 20001) is
     * sent. orderReceiptListener only posts the log-refresh event for opType 5.
     */
    public void onEventMainThread(CloudHookEvent.TimerFinishEvent event){
        iView.closeActivity(10);
        requestOrderReceipt(5,"","");
    }

	/**
	 * 发送上个页面跳转过来的flag
	 */
    private void sendFlagFromFengWo() {
		// Unlike the other commands, this one carries no timestamp or data field, only the command
		// name.
		YDLCommandXYBRequestInfo info = new YDLCommandXYBRequestInfo();
		info.command = "from";
		String requestBody = JsonUtil.objectToString(info);
		OkHttpWebSocketManager.getInstance().sendMsg(WebSocketHelper.getTTYWebSocketRequestMsgJson(requestBody));
	}

    private void startGame() {
        // Reports the session start as an opType 3 receipt. Only its failure paths close the
        // screen, with code 3 or 5.
        requestOrderReceipt(3,"","");
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptCloseEvent event) {
        if(controlScriptView!=null){
            controlScriptView.setVisibility(View.GONE);
        }
        if(controlView1!=null){
            controlView1.setVisibility(View.VISIBLE);
        }
    }

    public void addFeedbackView(Context context,RelativeLayout rootLayout){
        // Each feedback event adds a new view. Only the one stored here is removed by the close
        // event.
        feedbackView = new YDLCloudVisualizationFeedbackView(context);
        rootLayout.addView(feedbackView);
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackEvent event) {
        if(controlScriptView!=null){
            controlScriptView.setVisibility(View.GONE);
        }
        addFeedbackView(iView.getCurrentContext(),rootLayout);
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackCloseEvent event) {
        // Removes the current feedback view and shows the script panel again, reversing the
        // feedback event.
        rootLayout.removeView(feedbackView);
        feedbackView = null;
        if(controlScriptView!=null){
            controlScriptView.setVisibility(View.VISIBLE);
        }
    }
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptSetBackEvent event) {
        if(scriptSetView!=null){
            rootLayout.removeView(scriptSetView);
            scriptSetView = null;
        }
    }


    /**
     * Removing every pending message 33 breaks the self-rescheduling sendHeart loop; a later type
     * 277 result starts it again.
     */
    public void removeAnboxHeart(){
        if (mHander!=null){
            mHander.removeMessages(33);
        }
    }

    private boolean isPushVedio = false;
}

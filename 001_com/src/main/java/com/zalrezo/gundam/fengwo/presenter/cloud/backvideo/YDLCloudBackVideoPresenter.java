/*
 * Drives a cloud playback screen for one order. It sends JSON commands to the device through
 * QCInterface.sendClientMsg, and the checkScriptStatus* methods turn device replies into
 * scriptType. CloudHookEvent messages arrive on the EventBus main thread and add, show, hide or
 * remove overlay views on the activity's root layout. The shared state is scriptType (273 running,
 * 274 stopped), which picks the visible controls and the touch-blocking view, and mSZScriptForXBY,
 * the script sent with commands. Order receipts go through iModel, and orderReceiptListener closes
 * the activity using the OpType that the last requestOrderReceipt recorded. registerEvent must be
 * called before any handler runs, and addInterceptTouchView before any device reply, since replies
 * set its visibility without a null check.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud.backvideo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garvalix.QCInterface;
import garvalix.SendMsgCallback;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.YDLPathUtils;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.beltato.core.utils.jsons.JsonUtil;
import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLCommandXYBRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLCommandXYBResponeInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.YDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudBackVideoTouchView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlScriptView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationControlView1;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationFeedbackView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationInterceptTouchView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLCloudVisualizationScriptSetView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLLoadingView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization.YDLStartHostingLoadingView;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLScriptRunLoadingDialog;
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
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructed with the order id, the view and the helper order info. Every view field stays null
 * until its add* method runs, which is why several handlers test for null before touching a view.
 */
public class YDLCloudBackVideoPresenter {

    /**
     * 设备错误码对应关系
     */
    private Map<String, Integer> xbyErrorCodeMap = new HashMap<String, Integer>();
    /**
     * View side that supplies the intent, context, root layout, session id and video state, and
     * receives closeActivity calls with a numeric reason.
     */
    private IYDLCloudVisualizationActivity iView;
    /**
     * Model that performs the order receipt and script id requests; created in the constructor and
     * never replaced.
     */
    private IYDLCloudVisualizationModel iModel;
    // 273 运行中，274 已停止
    private volatile int scriptType = 274;

    /**
     * Script read from the intent. The details handler reuses it when a list selection has the
     * same OnlyID, instead of the event's copy.
     */
    private SZScriptInfo szScriptInfoForIntent;
    /**
     * Script sent with start and down commands and used for order updates. It is read from the
     * same intent extra, then replaced by the device's script on a running reply or by a list
     * selection.
     */
    private SZScriptInfo mSZScriptForXBY;

    /*leftControlView*/
    private YDLCloudVisualizationControlView1 controlView1;
    /**
     * Script list view; created on first need by addControlScriptView and only hidden or shown
     * afterwards, never removed here.
     */
    private YDLCloudVisualizationControlScriptView controlScriptView;
    /**
     * Settings panel; non-null only from addScriptSetView until a start reply or a set-back event
     * removes it and clears the field.
     */
    private IYDLCloudVisualizationScriptSetView scriptSetView;
    /**
     * 控制view类型
     */
    private volatile int viewType;
    /**
     * Feedback panel, set by addFeedbackView and cleared again when the feedback close event
     * removes it.
     */
    private YDLCloudVisualizationFeedbackView feedbackView;
    /*loading*/
    private YDLLoadingView loadingView;
    /**
     * Loading view shown while hosting starts; removed when the start-hosting event arrives, while
     * the field keeps its reference.
     */
    private YDLStartHostingLoadingView ydlStartHostingLoadingView;

    /*小助手数据*/
    private YGJOrderInfo ydjOrderInfo;

    /**
     * Game id from the intent, -1 when the extra is absent; passed to the script list view when it
     * is built.
     */
    public long gameID;
    /**
     * 悦动力订单id
     */
    private long OrderId;
    /**
     * 当前操作类型
     */
    private int OpType;

    /**
     * Full-size view that starts hidden; the reply handlers show it while scriptType is 273 and
     * hide it otherwise.
     */
    private YDLCloudVisualizationInterceptTouchView interceptTouchView;
    /**
     * Set only by showInterceptTouchTips while running and never reset in this class.
     */
    private volatile boolean isTips = false;

    /**
     * 是否发送成单事件
     */
    private boolean isSend;

    /**
     * Copied into each order receipt request; set only by the start-timeout event and never
     * cleared here.
     */
    private volatile boolean IsTimeOut = false;

    /**
     * Reads the game id and script from the intent, fills the SDK error table, hooks and starts
     * the orientation timer, then seeds scriptType from the stored order. Field initializers run
     * before this body, so screenConvertListener is already non-null when setListener receives it.
     */
    public YDLCloudBackVideoPresenter(long orderId, IYDLCloudVisualizationActivity iV, YGJOrderInfo ydjOrderInfo) {
        this.OrderId = orderId;
        this.ydjOrderInfo = ydjOrderInfo;

        gameID = iV.getCurrentIntent().getLongExtra("INTENT_KEY_GAME_ID", -1);
        this.iView = iV;
        iModel = new YDLCloudVisualizationModel();
        szScriptInfoForIntent = iV.getCurrentIntent().getParcelableExtra("INTENT_KEY_SZSCRIPTIFNFO");

        mSZScriptForXBY = iV.getCurrentIntent().getParcelableExtra("INTENT_KEY_SZSCRIPTIFNFO");
        // Maps SDK error names to numeric codes 1001 to 1037 in the listed order.
        // requestOrderReceipt and getErrorCode fall back to 10000 for an unknown name and 10001
        // for an empty one, while requestOrderLogListener falls back to 20002 and 20003.
        xbyErrorCodeMap.put("QCIErr_INIT_SUCCESS", 1001);
        xbyErrorCodeMap.put("QCIErr_START_APP_SUCCESS", 1002);
        xbyErrorCodeMap.put("QCIErr_RESUME_SUCCESS", 1003);
        xbyErrorCodeMap.put("QCIErr_NO_IDLE_DEVICE", 1004);
        xbyErrorCodeMap.put("QCIErr_SESSION_NOT_FOUND", 1005);
        xbyErrorCodeMap.put("QCIErr_INVALID_PARAM", 1006);
        xbyErrorCodeMap.put("QCIErr_NETWORK", 1007);
        xbyErrorCodeMap.put("QCIErr_TIMEOUT", 1008);
        xbyErrorCodeMap.put("QCIErr_INITING", 1009);
        xbyErrorCodeMap.put("QCIErr_INITFAILED", 1010);
        xbyErrorCodeMap.put("QCIErr_STREAM_ADDR_ERROR", 1011);
        xbyErrorCodeMap.put("QCIErr_START_APP_ERROR_SESSIONID", 1012);
        xbyErrorCodeMap.put("QCIErr_VM_HANGUP", 1013);
        xbyErrorCodeMap.put("QCIErr_REGISTER_SERVER_ERROR", 1014);
        xbyErrorCodeMap.put("QCIErr_CLOSE_APP_SUCCESS", 1015);
        xbyErrorCodeMap.put("QCIErr_CLOSE_APP_FAIL", 1016);
        xbyErrorCodeMap.put("QCIErr_DEVICE_BUSY", 1017);
        xbyErrorCodeMap.put("QCIErr_SESSION_EXISTS", 1018);
        xbyErrorCodeMap.put("QCIErr_STORAGE", 1019);
        xbyErrorCodeMap.put("QCIErr_PACK_NOT_FOUND", 1020);
        xbyErrorCodeMap.put("QCIErr_INSTALL_FAIL", 1021);
        xbyErrorCodeMap.put("QCIErr_RUN_FAIL", 1022);
        xbyErrorCodeMap.put("QCIErr_UNKNOWN", 1023);
        xbyErrorCodeMap.put("QCIErr_START_HTTP_REQUEST_ERROR", 1024);
        xbyErrorCodeMap.put("QCIErr_CLOSE_HTTP_REQUEST_ERROR", 1025);
        xbyErrorCodeMap.put("QCIErr_ATTACH_HTTP_REQUEST_ERROR", 1026);
        xbyErrorCodeMap.put("QCIErr_AGENT_ADDR_ERROR", 1027);
        xbyErrorCodeMap.put("QCIErr_SERVICE_NETWORK_ERROR", 1028);
        xbyErrorCodeMap.put("QCIErr_ATTACH_STREAMER_ERROR", 1029);
        xbyErrorCodeMap.put("QCIErr_ATTACH_AGENT_ERROR", 1030);
        xbyErrorCodeMap.put("QCIErr_NOT_SPECIFIED", 1031);
        xbyErrorCodeMap.put("QCIErr_DEVICE_LIMIT", 1032);
        xbyErrorCodeMap.put("QCIErr_APP_UPDATING", 1033);
        xbyErrorCodeMap.put("QCIErr_FORBIDDEN", 1034);
        xbyErrorCodeMap.put("QCIErr_DISCONNECT", 1035);
        xbyErrorCodeMap.put("QCIErr_INTERRUPTED", 1036);
        xbyErrorCodeMap.put("QCIErr_BACKGROUND", 1037);

        // Orientation values from the screen check manager reach the activity through
        // screenConvertListener.
        XBYScreenCheckManager.getInstance().setListener(screenConvertListener);
        XBYScreenCheckManager.getInstance().startTimer();
        // Seeds scriptType so the first views match the last stored state; when no order row is
        // found it stays 274.
        checkCurrentScriptStatus(OrderId);
    }

    /**
     * 屏幕方向切换监听
     */
    private XBYScreenCheckManager.ScreenConvertListener screenConvertListener = new XBYScreenCheckManager.ScreenConvertListener() {
        @Override
        public void autoRotateScreen(int screen) {
            // The screen value is passed unchanged to setRequestedOrientation.
            if (iView != null) {
                iView.getCurrentActivity().setRequestedOrientation(screen);
            }
        }
    };

    /**
     * Looks up the stored order by this presenter's order id and copies its ScriptType into
     * scriptType. A missing row leaves the current value.
     */
    public void checkCurrentScriptStatus(long OrderId) {
        final XBYOrderInfo orderInfo = XBYOrderInfoDao.getInstance().query(this.OrderId);
        if (orderInfo != null) {
            scriptType = orderInfo.ScriptType;
        }
    }

    /**
     * 发送心跳
     */
    public void sendHeart() {
        // Builds a heart command whose data is the order id as text and whose time is the send
        // time, logs it and sends it. A non-zero result in the callback is only logged.
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "heart";
        requestInfo.data = OrderId + "";
        requestInfo.time = System.currentTimeMillis();
        String json = JsonUtil.objectToString(requestInfo);
        LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "heart", "sender", "false", OrderId);
        CLog.i(YDLManager.class.getSimpleName(), "heart:[" + json + "]");
        // Every command here uses the same channel name and 3 as the third argument; the
        // callback's int result goes to the command log.
        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "heart-BACK[" + i + "]", "response", "false", OrderId);
                if (i != 0) {
                    CLog.i(YDLManager.class.getSimpleName(), "noticeHeart --------- " + i);
                }
            }
        });
    }

    /**
     * 发送退出回放通知
     */
    public void quitBackVideo() {
        // Same shape as the heart command, with command quit. requestYDLStartYDLEvent calls it
        // before sending the receipt with op type 3.
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "quit";
        requestInfo.data = OrderId + "";
        requestInfo.time = System.currentTimeMillis();
        String json = JsonUtil.objectToString(requestInfo);
        LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "quitBackVideo", "sender", "false", OrderId);
        CLog.i(YDLManager.class.getSimpleName(), "quitBackVideo:[" + json + "]");
        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "quitBackVideo-BACK[" + i + "]", "response", "false", OrderId);
                if (i != 0) {
                    CLog.i(YDLManager.class.getSimpleName(), "quitBackVideo --------- " + i);
                }
            }
        });
    }

    /**
     * 发送预拉流通知
     */
    public void ydlPreStart() {
        // Unlike heart and quit, no time is set on the connectVC request.
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "connectVC";
        requestInfo.data = OrderId + "";
        String json = JsonUtil.objectToString(requestInfo);
        LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "connectVC", "sender", "false", OrderId);
        CLog.i(YDLManager.class.getSimpleName(), "ydlPreStart:[" + json + "]");
        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "connectVC-BACK[" + i + "]", "re", "false", OrderId);
                if (i != 0) {
                    CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatus --------- " + i);
                }
            }
        });
    }

    /**
     * 检测脚本状态
     */
    public void checkScriptStatus() {
        // Sends a search command carrying neither data nor time; only the send result is handled
        // here.
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "search";
        final String json = JsonUtil.objectToString(requestInfo);
        CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatusResult:[" + json + "]");
        LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "search", "sender", "false", OrderId);
        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "search-BACK[i=" + i + "]", "Receive", "false", OrderId);
                if (i != 0) {
                    CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatus --------- " + i);
                }
            }
        });
    }

    /**
     * 检测脚本状态结果
     */
    public void checkScriptStatusResult(YDLCommandXYBResponeInfo responeInfo) {
        // Sets scriptType from the reply state. When running, it hides the script list, shows the
        // run controls and takes the reply data as the new script. In either state the intercept
        // view follows scriptType.
        CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatusResult:[" + responeInfo.toString() + "]");
        LogRecordUtils.writeXBYCommandToFile(System.currentTimeMillis(), "search[设备检查结果]", "Receive", responeInfo.state, OrderId);
        scriptType = getCheckScriptStatusResult(responeInfo);

        // Example: state "true" gives 273, so the list is hidden and the run view shown; state
        // "false" skips this block and only hides the intercept view.
        if (scriptType == 273) {
            if (controlScriptView != null) {
                controlScriptView.setVisibility(View.GONE);
            }
            if (controlView1 != null) {
                controlView1.showControlRunView();
            }
            // On a running state, the script sent by the device replaces mSZScriptForXBY. The
            // control script view, if already added, is given that script.
            mSZScriptForXBY = JsonUtil.parsData(responeInfo.data, SZScriptInfo.class);
            if (controlScriptView != null) {
                controlScriptView.setSzScriptInfo(mSZScriptForXBY);
            }
        }
        // Blocks touches on the video while running; interceptTouchView must already be added.
        if (scriptType == 273) {
            interceptTouchView.setVisibility(View.VISIBLE);
        } else {
            interceptTouchView.setVisibility(View.GONE);
        }
    }

    /**
     * 检查脚本状态–开始
     */
    public void checkScriptStatusStart(YDLCommandXYBResponeInfo info) {
        // The op-6 log is sent before the key check, so it goes out even for replies that the next
        // check consumes. "20002" is not an SDK name in the table, so the numeric code falls back
        // to 20002.
        requestOrderLogListener(6, "20002", "用户开启脚本");
        long key = info.time;
        CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatusStart:[" + info.toString() + "]");
        LogRecordUtils.writeXBYCommandToFile(info.time, "start", "Receive", info.state, OrderId);

        // The start and stop handlers store their send time with putKey before sending. When the
        // manager reports true for this reply's time, the key is removed and nothing else changes.
        if (YDLCommandManager.getInstance().getValue(key)) {
            LogRecordUtils.writeXBYCommandToFile(info.time, "start", "Receive ==== true", info.state, OrderId);
            YDLCommandManager.getInstance().removeKey(key);
            return;
        }

        // From here the reply counts as a start reported by the device: the loading dialog closes
        // and scriptType becomes 273 without reading info.state.
        YDLScriptRunLoadingDialog.dismissDialog();

        scriptType = 273;
        if (mSZScriptForXBY != null) {
            // Stores the running state with the script's OnlyID and ScriptID for this order.
            YDLManager.getInstance().updateOrderEvent(OrderId, scriptType, mSZScriptForXBY.OnlyID, mSZScriptForXBY.ScriptID);
        }

        if (scriptSetView != null) {
            // The settings panel is removed and the field cleared, so the next detail selection
            // builds a new one.
            iView.getRootLayout().removeView((View) scriptSetView);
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
        interceptTouchView.setVisibility(View.VISIBLE);
        // recordScriptId reads ydjOrderInfo.OrderID, so the helper order info must be non-null
        // here.
        recordScriptId();
    }

    /**
     * 记录启动脚本id
     */
    private void recordScriptId() {
        // Reports the started script and the helper order id through the model. The outcome
        // changes no state in this presenter.
        if (iModel != null) {
            iModel.recordScriptId(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object o) {
                    try {
                        ResultWrapper result = (ResultWrapper) o;
                        if (result == null) {
                            return;
                        }
                        result.getCode().intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    error.printStackTrace();
                }
            }, mSZScriptForXBY, ydjOrderInfo.OrderID);
        }
    }

    /**
     * 检查脚本状态–停止
     */
    public void checkScriptStatusStop(YDLCommandXYBResponeInfo info) {
        // Mirrors the start handler: a reply whose time is a stored key is consumed. Otherwise the
        // state is read from info.state, the settings panel offers start, the run view hides and
        // the list switches to layout 2.
        long key = info.time;
        CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatusStop:[" + info.toString() + "]");
        LogRecordUtils.writeXBYCommandToFile(info.time, "stop", "Receive", info.state, OrderId);

        if (YDLCommandManager.getInstance().getValue(key)) {
            LogRecordUtils.writeXBYCommandToFile(info.time, "stop", "Receive ==== true", info.state, OrderId);
            YDLCommandManager.getInstance().removeKey(key);
            return;
        }

        YDLScriptRunLoadingDialog.dismissDialog();

        scriptType = getCheckScriptStatusResult(info);

        if (scriptSetView != null) {
            scriptSetView.showStartScript();
        }
        if (controlView1 != null) {
            controlView1.hideControlRunView();
        }

        controlScriptView.switchLayout(2);
        // The list replaces the control bar when the last stop came from view type 1 or the reply
        // carries time 0. Example: viewType 2 with a non-zero time leaves both views' visibility
        // as it was.
        if (viewType == 1 || key == 0) {
            if (controlView1 != null) {
                controlView1.setVisibility(View.GONE);
            }
            controlScriptView.setVisibility(View.VISIBLE);
        }
        interceptTouchView.setVisibility(View.GONE);
    }

    /**
     * 检查脚本状态–挂机
     */
    public void checkScriptStatusHook(YDLCommandXYBResponeInfo info) {
        // Reads the state and gives the list the current script. It then URL-decodes the reply
        // data as UTF-8, or uses an empty string when data is null, and posts it with the script
        // as a config-set event before updating the panels.
        CLog.i(YDLManager.class.getSimpleName(), "checkScriptStatusHook:[" + info.toString() + "]");
        scriptType = getCheckScriptStatusResult(info);
        controlScriptView.setSzScriptInfo(mSZScriptForXBY);

        String result = "";
        if (info.data != null) {
            try {
                // An UnsupportedEncodingException is printed and leaves result empty, so the event
                // still posts.
                result = URLDecoder.decode(info.data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(result, mSZScriptForXBY));

        // getCheckScriptStatusResult returns only 273 or 274, so one of these two cases always
        // runs.
        switch (scriptType) {
            case 273:
                if (scriptSetView != null) {
                    scriptSetView.showStopScript();
                }
                controlScriptView.updateState(scriptType, mSZScriptForXBY);
                interceptTouchView.setVisibility(View.VISIBLE);

                break;
            case 274:
                if (scriptSetView != null) {
                    scriptSetView.showStartScript();
                }
                controlView1.hideControlRunView();
                controlScriptView.switchLayout(2);
                interceptTouchView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 检查脚本状态–返回
     */
    public void checkScriptStatusBack(YDLCommandXYBResponeInfo info) {
        // Shows the script list, building it first when it was never added, then sets the
        // intercept view from the reply state.
        scriptType = getCheckScriptStatusResult(info);

        if (controlScriptView != null) {
            controlScriptView.setVisibility(View.VISIBLE);
        } else {
            // addControlScriptView adds the list hidden and starts loadData, so it is made visible
            // right after.
            addControlScriptView(iView.getCurrentContext(), iView.getRootLayout());
            controlScriptView.setVisibility(View.VISIBLE);
        }

        if (scriptType == 273) {
            interceptTouchView.setVisibility(View.VISIBLE);
        } else {
            interceptTouchView.setVisibility(View.GONE);
        }
    }

    /**
     * 通过设备检测结果得到脚本状态
     */
    public int getCheckScriptStatusResult(YDLCommandXYBResponeInfo info) {
        // Example: state "1" is not "true", so the result is 274 and the stored order records 274.
        CLog.i(YDLManager.class.getSimpleName(), "getCheckScriptStatusResult:[" + info.toString() + "]");

        // Boolean.parseBoolean is true only for "true", ignoring case. A null or any other state gives
        // 274. The method also writes scriptType and updates the stored order, so callers that
        // assign its result set the same value twice.
        if (Boolean.parseBoolean(info.state)) {
            scriptType = 273;
        } else {
            scriptType = 274;
        }
        if (mSZScriptForXBY != null) {
            YDLManager.getInstance().updateOrderEvent(OrderId, scriptType, mSZScriptForXBY.OnlyID, mSZScriptForXBY.ScriptID);
        }
        return scriptType;
    }

    /**
     * ydl事件调取入口
     */
    public void unifiedExport(final String XBYSessionId, int opType, int xbyViewType, String errorCode, String errorMsg) {
        // In both session branches the view type 6 receipt is sent at most once, guarded by
        // isSend, which the timer and start paths also set. With a non-empty session id the else
        // branch runs for op type 2. Example: session "abc", view type 6, isSend already true and
        // op type 2 send a log and show the error dialog. A null or empty session with another
        // view type does nothing.
        if (XBYSessionId == null || XBYSessionId.equals("")) {
            if (xbyViewType == 6 && !isSend) {
                isSend = true;
                requestOrderReceipt(XBYSessionId, opType, errorCode, errorMsg);
            }
        } else {
            if (xbyViewType == 6 && !isSend) {
                isSend = true;
                requestOrderReceipt(XBYSessionId, opType, errorCode, errorMsg);
            } else if (opType == 2) {
                requestOrderLogListener(opType, errorCode, "SDK启动失败，出现失败弹窗");
                iView.showErrorTipsDialog();
            }
        }
    }

    /**
     * 发送悦动力订单收据
     */
    public void requestOrderReceipt(String XBYSessionId, int opType, String errorCode, String errorMsg) {
        // Fills the receipt with user, order, op type, message and timeout flag, and maps
        // errorCode through the table. Example: "QCIErr_NETWORK" gives 1007, an unknown name such
        // as "OTHER" gives 10000, and null or "" gives 10001.
        final YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        requestInfo.OrderId = OrderId;
        requestInfo.OpType = opType;
        requestInfo.ErrorMsg = errorMsg;
        requestInfo.IsTimeOut = IsTimeOut;

        // OpType is read by orderReceiptListener when the answer arrives, so a newer receipt
        // changes which branch an earlier pending answer takes.
        this.OpType = opType;

        requestInfo.XBYSessionId = XBYSessionId;

        if (!TextUtils.isEmpty(errorCode)) {
            if (xbyErrorCodeMap.containsKey(errorCode)) {
                requestInfo.ErrorCode = xbyErrorCodeMap.get(errorCode);
            } else {
                requestInfo.ErrorCode = 10000;
            }
        } else {
            requestInfo.ErrorCode = 10001;
        }

        LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "发送个web[requestOrderReceipt]", "暂时没有东西");
        iModel.requestOrderReceipt(orderReceiptListener, requestInfo);
    }

    /**
     * 发送悦动力订单日志收据
     */
    public void requestOrderLogListener(int opType, String errorCode, String errorMsg) {
        // Always sends op type 6, whatever opType is passed, and leaves OpType and IsTimeOut
        // unset. Example: xbyDeviceError passes "20003", which is non-empty and not in the table,
        // so the code sent is 20002.
        final YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        requestInfo.OrderId = OrderId;
        requestInfo.OpType = 6;
        requestInfo.ErrorMsg = errorMsg;
        if (!TextUtils.isEmpty(errorCode)) {
            if (xbyErrorCodeMap.containsKey(errorCode)) {
                requestInfo.ErrorCode = xbyErrorCodeMap.get(errorCode);
            } else {
                requestInfo.ErrorCode = 20002;
            }
        } else {
            requestInfo.ErrorCode = 20003;
        }

        LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "发送个web[requestOrderLogListener]", "暂时没有东西");
        // Both callbacks are empty, so the result of this log request is not acted on.
        iModel.requestOrderReceipt(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {

            }

            @Override
            public void uiDataError(VolleyError error) {

            }
        }, requestInfo);
    }

    /**
     * 监听控制view事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        if (event.type == CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK) {
            // Only TYPE_BACK closes the activity, with reason 7. Other types are ignored.
            iView.closeActivity(OrderId, OpType, 7);
        }
    }

    /**
     * 监听计时器结束事件
     */
    public void onEventMainThread(CloudHookEvent.TimerFinishEvent event) {
        // Marks the receipt as sent so unifiedExport sends none later, logs the timeout data, then
        // acts by state. Stopped closes with reason 8 and sends a receipt with op type 5. Running
        // posts the start-timeout event, which sets IsTimeOut and goes through
        // requestYDLStartYDLEvent.
        isSend = true;
        LogRecordUtils.writeXBYCommandToFile(OrderId, 1, YDLManager.getInstance().currentOrderTimeOut, YDLManager.getInstance().currentOrderCreateTime, "TimerFinishEvent");

        if (scriptType == 274) {

            // closeActivity gets the previous OpType, because requestOrderReceipt sets it to 5
            // only afterwards. orderReceiptListener has no branch for 5, so its answer is only
            // logged and, on code 1, posts the log update event.
            iView.closeActivity(OrderId, OpType, 8);
            requestOrderReceipt(iView.getXBYSessionId(), 5, "", "");// 悦动力订单关闭通知
        } else if (scriptType == 273) {
            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationYDLStartTimeOutEvent());
        }
    }

    /**
     * 脚本按钮点击事件监听
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationShowScriptEvent event) {
        // Hides the control bar and its run view, then shows the script list, building it on first
        // use, with the current state and script. addControlView must have run, since controlView1
        // is used without a null check.
        controlView1.setVisibility(View.GONE);
        controlView1.hideControlRunView();
        if (controlScriptView != null) {
            controlScriptView.setVisibility(View.VISIBLE);
        } else {
            addControlScriptView(iView.getCurrentContext(), iView.getRootLayout());
            controlScriptView.setVisibility(View.VISIBLE);
        }
        controlScriptView.updateState(scriptType, mSZScriptForXBY);
    }

    /**
     * 脚本关闭按钮点击事件监听
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptCloseEvent event) {
        // Swaps back from the list to the control bar; both views must already be added.
        controlScriptView.setVisibility(View.GONE);
        controlView1.setVisibility(View.VISIBLE);
    }

    /**
     * 脚本设置详情监听
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationDetailsEvent event) {
        // Acts only once the list exists. It picks the intent script when the OnlyIDs match and
        // the event's script otherwise. It then loads that script's settings from the
        // order-specific file or the default file, sends a down command with it and adds a new
        // settings panel.
        if (controlScriptView != null) {
            // szScriptInfoForIntent and its OnlyID are dereferenced here, so the intent must carry
            // the script extra.
            if (szScriptInfoForIntent.OnlyID.equals(event.getSzScriptInfo().OnlyID)) {
                mSZScriptForXBY = szScriptInfoForIntent;
            } else {
                mSZScriptForXBY = event.getSzScriptInfo();
            }
            controlScriptView.setSzScriptInfo(mSZScriptForXBY);
            if (mSZScriptForXBY != null) {
                String defalutConfigPath = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);
                String currentFilePath = YDLPathUtils.getConfigPathByOrderID(mSZScriptForXBY.OnlyID, ydjOrderInfo.OrderID);
                String filePath = currentFilePath;
                // Example: when no file has been saved for this order yet, the default config path
                // is read instead.
                if (!FileUtils.isFileExits(currentFilePath)) {
                    filePath = defalutConfigPath;
                }

                CLog.i(YDLManager.class.getSimpleName(), "onEventMainThread -- setUiConfig --- " + filePath);
                String uiConfig = FileUtils.readFileContent(filePath);
                // Empty content or the text "null" keeps the existing ScriptSetting.
                if (!TextUtils.isEmpty(uiConfig) && !uiConfig.equals("null")) {
                    mSZScriptForXBY.ScriptSetting = uiConfig;
                }
            }

            //通知设备下载脚本
            YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
            requestInfo.command = "down";
            requestInfo.script = mSZScriptForXBY;
            requestInfo.time = System.currentTimeMillis();
            String json = JsonUtil.objectToString(requestInfo);
            // The result of the down command is ignored.
            QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
                @Override
                public void onResponse(int i) {

                }
            });
            // The new panel's buttons follow scriptType, and it receives the settings just loaded.
            addScriptSetView(iView.getCurrentContext(), iView.getRootLayout());
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "云挂机悬浮窗脚本列表-脚本卡片点击", event.getSzScriptInfo().OnlyID, "80014");
        }
    }

    /**
     * 打开反馈界面事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackEvent event) {
        // Hides the list and overlays the feedback panel; the close event undoes both steps.
        controlScriptView.setVisibility(View.GONE);
        addFeedbackView(iView.getCurrentContext(), iView.getRootLayout());

    }

    /**
     * 关闭反馈界面事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationFeedbackCloseEvent event) {
        iView.getRootLayout().removeView(feedbackView);
        feedbackView = null;
        controlScriptView.setVisibility(View.VISIBLE);
    }


    /**
     * 脚本弹窗关闭事件
     */
    public void onEventMainThread(CloudHookEvent.XBYScriptDialogDismiss event) {
        // Moves the default config file to the order-specific path by copy then delete. The
        // details handler then finds the order's own file first, while the start handlers read the
        // default path.
        if (mSZScriptForXBY != null) {
            String defalutConfigPath = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);
            String currentFilePath = YDLPathUtils.getConfigPathByOrderID(mSZScriptForXBY.OnlyID, ydjOrderInfo.OrderID);
            FileUtils.copyFile(defalutConfigPath, currentFilePath);
            FileUtils.delFile(defalutConfigPath);
        }
    }

    /**
     * 启动脚本事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationStartRunScriptEvent event) {
        // The send time serves as the command key. It is shown in the loading dialog with 273,
        // stored with putKey so the matching start reply is consumed, and sent in the request.
        final YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "start";
        requestInfo.time = System.currentTimeMillis();

        YDLScriptRunLoadingDialog.showDialog(iView.getCurrentContext(), 273, requestInfo.time);
        try {
            if (mSZScriptForXBY != null) {
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "云挂机悬浮窗脚本列表-脚本设置页-开始挂机点击", mSZScriptForXBY.OnlyID, "80016");
                // saveUIConfig is called before the default config file is read. Any exception in
                // this block is logged, and the command is still sent.
                ScriptManager.getInstance().saveUIConfig();

                String defalutConfigPath = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);

                CLog.i(YDLManager.class.getSimpleName(), "onEventMainThread -- setUiConfig --- " + defalutConfigPath);
                String uiConfig = FileUtils.readFileContent(defalutConfigPath);
                if (!TextUtils.isEmpty(uiConfig) && !uiConfig.equals("null")) {
                    mSZScriptForXBY.ScriptSetting = uiConfig;
                }
            }
        } catch (Exception e) {
            CLog.i(YDLManager.class.getSimpleName(), "onEventMainThread -- setUiConfig --- Exception:" + e.getMessage());
            e.printStackTrace();
        }

        // The script is set after the try block, so it is sent even when reading the config
        // failed.
        requestInfo.script = mSZScriptForXBY;
        // The key is stored before sending, so a reply that arrives at once still finds it.
        YDLCommandManager.getInstance().putKey(requestInfo.time);
        LogRecordUtils.writeXBYCommandToFile(requestInfo.time, "start", "sender", "null", OrderId);
        String json = JsonUtil.objectToString(requestInfo);
        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(requestInfo.time, "start-BACK[i=" + i + "]", "sender", "null", OrderId);
            }
        });
    }

    /**
     * 关闭脚本事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStopEvent event) {

        // Records the event's view type, which checkScriptStatusStop reads later. It shows the
        // loading dialog with that view type and the send time, stores the time as the command
        // key, then sends stop.
        final YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = "stop";
        requestInfo.time = System.currentTimeMillis();
        String json = JsonUtil.objectToString(requestInfo);

        viewType = event.getViewType();

        YDLScriptRunLoadingDialog.showDialog(iView.getCurrentContext(), event.getViewType(), requestInfo.time);
        YDLCommandManager.getInstance().putKey(requestInfo.time);
        LogRecordUtils.writeXBYCommandToFile(requestInfo.time, "stop", "sender", "null", OrderId);

        QCInterface.getInstance().sendClientMsg("fengwoo", json, 3, new SendMsgCallback() {
            @Override
            public void onResponse(int i) {
                LogRecordUtils.writeXBYCommandToFile(requestInfo.time, "stop-BACK[i=" + i + "]", "sender", "null", OrderId);
                CLog.i(YDLManager.class.getSimpleName(), "停止脚本事件:" + i);
            }
        });
    }

    /**
     * 接受监听取消当前订单通知
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationCancleEvent event) {
        // Posts the order cancel event before closing with reason 9.
        EventBus.getDefault().post(new CloudHookEvent.CancleOrderEvent());
        iView.closeActivity(OrderId, OpType, 9);
    }

    /**
     * 接受监听开始脚本
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptStartEvent event) {
        requestYDLStartYDLEvent();
    }

    /**
     * 接受监听启动超时
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationYDLStartTimeOutEvent event) {
        // The flag is set before the shared start path, so the receipt it sends carries IsTimeOut
        // true.
        IsTimeOut = true;
        requestYDLStartYDLEvent();
    }

    /**
     * 处理开始脚本事件
     */
    private void requestYDLStartYDLEvent() {
        // Loads settings from the default config file and posts them with the script, posts a log
        // update and marks the receipt as sent. It then sends quit and a receipt with op type 3,
        // for which orderReceiptListener closes with reason 1, 3 or 5.
        if (mSZScriptForXBY != null) {
            String defalutConfigPath = YDLPathUtils.getConfigPath(mSZScriptForXBY.OnlyID);

            CLog.i(YDLManager.class.getSimpleName(), "onEventMainThread -- setUiConfig --- " + defalutConfigPath);
            String uiConfig = FileUtils.readFileContent(defalutConfigPath);
            if (!TextUtils.isEmpty(uiConfig) && !uiConfig.equals("null")) {
                mSZScriptForXBY.ScriptSetting = uiConfig;
            }
            // The post uses ScriptSetting, which keeps its earlier value when the file is empty or
            // holds "null".
            EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationScriptConfigSetEvent(mSZScriptForXBY.ScriptSetting, mSZScriptForXBY));
        }
        EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
        // Setting isSend stops unifiedExport from sending another receipt later.
        isSend = true;
        quitBackVideo();
        requestOrderReceipt(iView.getXBYSessionId(), 3, "", "");
    }

    /**
     * 回放退出事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationActivityCloseEvent event) {
        ToastUtil.showToast(BaseApplication.getInstance(), "游戏画面加载失败，请重试");
        CLog.i(XBYLiveModel.class.getSimpleName(), "ydkbackvoid");
        // Shows the load failure toast, then closes with reason 10.
        iView.closeActivity(OrderId, OpType, 10);
    }

    /**
     * 脚本设置返回事件
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationScriptSetBackEvent event) {
        // Removes the settings panel and clears the field, the same as a start reply does.
        if (scriptSetView != null) {
            iView.getRootLayout().removeView((View) scriptSetView);
            scriptSetView = null;
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationUseInstructionsDialogDismisEvent event) {
        // Hands control to the view's screen state handler once the instructions dialog closes.
        iView.setScreenState();
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationStartHostingEvent event) {
        // The field is not cleared after removal.
        if (ydlStartHostingLoadingView != null) {
            iView.getRootLayout().removeView(ydlStartHostingLoadingView);
        }
    }

    public void onEventMainThread(CloudHookEvent.CloudVisualizationCheckVedioStatusEvent event) {
        // Closes with reason 11 after a toast when the view reports that no video is showing.
        if (!iView.isShowVedio()) {
            ToastUtil.showToast(BaseApplication.getInstance(), "游戏画面加载失败，请重试");
            iView.closeActivity(OrderId, OpType, 11);
        }
    }

    /*******************************ENT BUS 操作***********************************/

    /**
     * 注册ENTBUS事件
     */
    public void registerEvent() {
        // Every onEventMainThread handler depends on this call; greenrobot EventBus delivers those
        // methods on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 反注册
     */
    public void unRegisterEvent() {
        // Pairs with registerEvent; until then the default bus keeps a reference to this presenter
        // and keeps delivering events.
        EventBus.getDefault().unregister(this);
    }

    /*******************************加载view***********************************/
    public YDLLoadingView addLoadingView(Context context, RelativeLayout viewGroup) {
        // Stored so removeLoadingView can take it off the root layout; a second call replaces the
        // reference.
        loadingView = new YDLLoadingView(context, true);
        viewGroup.addView(loadingView);
        return loadingView;
    }

    public YDLCloudBackVideoTouchView addBackVideoTouchView(Context context, RelativeLayout viewGroup, Handler mHandler) {
        // The touch view fills the parent and gets the caller's handler; no field keeps it.
        YDLCloudBackVideoTouchView touchView = new YDLCloudBackVideoTouchView(context, mHandler);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        touchView.setLayoutParams(params);
        viewGroup.addView(touchView);
        return touchView;
    }

    public YDLCloudVisualizationInterceptTouchView addInterceptTouchView(Context context, RelativeLayout viewGroup) {
        // The local name shadows the field, and both point to the same view after the assignment.
        // It starts hidden, and the reply handlers set its visibility afterwards.
        YDLCloudVisualizationInterceptTouchView interceptTouchView = new YDLCloudVisualizationInterceptTouchView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        interceptTouchView.setLayoutParams(params);
        this.interceptTouchView = interceptTouchView;
        viewGroup.addView(interceptTouchView);
        interceptTouchView.setVisibility(View.GONE);
        return interceptTouchView;
    }

    public YDLCloudVisualizationControlView1 addControlView(Context context, RelativeLayout viewGroup) {
        // Anchored to the top left with wrapped size, and kept in controlView1 for the reply and
        // event handlers.
        YDLCloudVisualizationControlView1 controlView = new YDLCloudVisualizationControlView1(context, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        controlView.setLayoutParams(params);
        controlView1 = controlView;
        viewGroup.addView(controlView);

        return controlView;
    }


    public YDLCloudVisualizationControlScriptView addControlScriptView(Context context, RelativeLayout viewGroup) {

        // Built with 2, the game id, the order id and the helper order info. It is added hidden
        // and loadData starts at once.
        final YDLCloudVisualizationControlScriptView controlScriptView = new YDLCloudVisualizationControlScriptView(context, 2, gameID, OrderId, true,ydjOrderInfo);
        this.controlScriptView = controlScriptView;
        viewGroup.addView(controlScriptView);
        controlScriptView.setVisibility(View.GONE);
        controlScriptView.loadData();
        return controlScriptView;
    }

    public void addFeedbackView(Context context, RelativeLayout viewGroup) {
        // Kept in feedbackView so the close event can remove it.
        feedbackView = new YDLCloudVisualizationFeedbackView(context);
        viewGroup.addView(feedbackView);
    }

    public void addScriptSetView(Context context, RelativeLayout viewGroup) {
        // Chooses the stop or start buttons from scriptType before adding the panel. It then
        // passes the script, its settings and the order id when a script is set.
        YDLCloudVisualizationScriptSetView setView = new YDLCloudVisualizationScriptSetView(context);
        scriptSetView = setView;
        if (scriptType == 273) {
            scriptSetView.showStopScript();
        } else {
            scriptSetView.showStartScript();
        }
        viewGroup.addView(setView);
        if (this.mSZScriptForXBY != null) {
            setView.setScriptInfo(mSZScriptForXBY, this.mSZScriptForXBY.ScriptSetting, OrderId);
        }
    }

    public YDLStartHostingLoadingView addYDLStartHostingLoadingView(Context context, RelativeLayout viewGroup) {
        // setTime runs before the view is added; the start-hosting event removes it.
        ydlStartHostingLoadingView = new YDLStartHostingLoadingView(context);
        ydlStartHostingLoadingView.setTime();
        viewGroup.addView(ydlStartHostingLoadingView);
        return ydlStartHostingLoadingView;
    }

    /*******************************其他操作***********************************/

    /**
     * 移除加载view
     */
    public void removeLoadingView() {
        // The field is not cleared, so the reference stays after removal.
        if (loadingView != null) {
            iView.getRootLayout().removeView(loadingView);
        }
    }

    /**
     * 显示拦截touchview 提示
     */
    public void showInterceptTouchTips() {
        // Records the flag only while running; getIsTips reports it.
        if (scriptType == 273) {
            isTips = true;
        }
    }

    /**
     * 播放设备出现异常
     */
    public void xbyDeviceError() {
        // Sends an op-6 log, posts the background event, then closes with reason 12. OpType goes
        // through unchanged because requestOrderLogListener does not write it.
        requestOrderLogListener(OpType, "20003", "设备出现异常，取消当前订单");
        EventBus.getDefault().post(new CloudHookEvent.BackgroundEvent());
        iView.closeActivity(OrderId, OpType, 12);
    }

    public boolean getIsTips() {
        return this.isTips;
    }

    /**
     * sdk返回错误码
     */
    public int getErrorCode(String errorCode) {
        // Same mapping as requestOrderReceipt: for example "QCIErr_TIMEOUT" gives 1008, an unknown
        // name 10000, and null or empty 10001.
        if (!TextUtils.isEmpty(errorCode)) {
            if (xbyErrorCodeMap.containsKey(errorCode)) {
                return xbyErrorCodeMap.get(errorCode);
            } else {
                return 10000;
            }
        } else {
            return 10001;
        }
    }

    /**
     * 订单收据回调
     */
    private IUIDataListener orderReceiptListener = new IUIDataListener() {
        // Branches on OpType as it stands when the answer arrives. With code 1, op 3 closes with
        // reason 1, op 1 saves the session id and op 2 closes with reason 2. With a null result or
        // another code, op 3 closes with reason 3 and op 2 with reason 4. Other op types only log.
        @Override
        public void uiDataSuccess(Object data) {
            final ResultWrapper result = (ResultWrapper) data;
            if (result != null && result.getCode() == 1) {
                CLog.i(YDLManager.class.getSimpleName(), "orderReceiptListener==" + result.getCode() + "[" + OpType + "]");
                EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
                LogRecordUtils.writeXBYSendwebToFile(OrderId, OpType, "接收web事件uiDataSuccess", "YDLCloudVisualizationPresenter=code=[" + result.getCode() + "]");
                if (OpType == 3) {
                    iView.closeActivity(OrderId, OpType, 1);
                } else if (OpType == 1) {
                    // Op type 1 keeps the activity open and stores the current session id against
                    // the order.
                    XBYOrderInfoDao.getInstance().updateSessionId(OrderId, iView.getXBYSessionId());
                } else if (OpType == 2) {
                    iView.closeActivity(OrderId, OpType, 2);
                }
            } else {
                CLog.i(YDLManager.class.getSimpleName(), "orderReceiptListener==null---[" + OpType + "]");
                LogRecordUtils.writeXBYSendwebToFile(OrderId, OpType, "接收web事件uiDataSuccess", "code=[null]");
                if (OpType == 3) {
                    iView.closeActivity(OrderId, OpType, 3);
                } else if (OpType == 2) {
                    iView.closeActivity(OrderId, OpType, 4);
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            CLog.i(YDLManager.class.getSimpleName(), "orderReceiptListener==uiDataError");
            LogRecordUtils.writeXBYSendwebToFile(OrderId, OpType, "接收web事件uiDataError", "error=[" + error.getMessage() + "]");
            if (OpType == 3) {
                iView.closeActivity(OrderId, OpType, 5);
            } else if (OpType == 2) {
                iView.closeActivity(OrderId, OpType, 6);
            }
        }
    };
}

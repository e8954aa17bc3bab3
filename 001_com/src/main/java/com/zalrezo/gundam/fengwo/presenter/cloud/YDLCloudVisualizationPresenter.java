/*
 * Drives the cloud visualization screen: it builds the loading, timer and control views in a
 * RelativeLayout, reacts to EventBus events, and reports order receipts through the model. Each
 * receipt request records its op type in OpType, and the shared async listener reads that field to
 * decide whether to close the activity or store the session id. isSend is set by every reporting
 * path, so unifiedExport sends its status-6 report at most once and not after a control or timer
 * report. registerEvent must be called for the two onEventMainThread handlers to receive events,
 * and unRegisterEvent stops them.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garvalix.QCIErr;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.YDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationControlView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationTimerView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLLoadingImageView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.db.XBYOrderInfoDao;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 云电脑可视化页面的Presenter
 */
public class YDLCloudVisualizationPresenter {
    /**
     * 订单ID
     */
    private long OrderId;
    /**
     * Maps SDK error names, matched as exact strings, to the numeric codes 1001 to 1034 sent in
     * the receipt; requestOrderReceipt substitutes 10000 for a name not in the map and 10001 for
     * an empty one.
     */
    private Map<String, Integer> xbyErrorCodeMap = new HashMap<>();
    /**
     * 是否已经发送过了
     */
    private boolean isSend;
    /**
     * 操作类型
     */
    private int OpType;

    /**
     * Only the constructor fills the error-code map, so every lookup sees all thirty-four entries.
     */
    public YDLCloudVisualizationPresenter(long orderId, IYDLCloudVisualizationActivity iView) {
        OrderId = orderId;
        this.iView = iView;
        this.iModel = new YDLCloudVisualizationModel();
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
    }

    private IYDLCloudVisualizationActivity iView;
    private IYDLCloudVisualizationModel iModel;

    /**
     * 状态为6且尚未发送时上报订单回执
     */
    public void unifiedExport(String sessionId, int opType, int statue, String errorCode) {
        // Both branches behave the same: a null or empty session id still triggers the report when
        // statue is 6, and the id is passed through unchanged.
        if (sessionId != null && !sessionId.equals("")) {
            if (statue == 6 && !isSend) {
                // The flag is set before the request, so later status-6 calls send nothing even if
                // this request fails.
                isSend = true;
                requestOrderReceipt(sessionId, opType, errorCode);
            }
        } else {
            // 没取到XBYSessionId 的情况
            if (statue == 6 && !isSend) {
                isSend = true;
                requestOrderReceipt(sessionId, opType, errorCode);
            }
        }
    }

    /**
     * 请求订单回执
     */
    public void requestOrderReceipt(String sessionId, int opType, String errorCode) {
        // User id and name come from LoginManager at call time, and OrderId is fixed by the
        // constructor.
        YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        requestInfo.OrderId = OrderId;
        requestInfo.OpType = opType;
        // Stored for orderReceiptListener; if a second request starts before the first reply, the
        // listener acts on the later op type for both replies.
        OpType = opType;
        requestInfo.XBYSessionId = sessionId;
        // Example: "QCIErr_NETWORK" gives 1007, "SOMETHING_ELSE" gives 10000, and null or "" gives
        // 10001.
        if (!TextUtils.isEmpty(errorCode)) {
            if (xbyErrorCodeMap.containsKey(errorCode)) {
                requestInfo.ErrorCode = xbyErrorCodeMap.get(errorCode);
            } else {
                requestInfo.ErrorCode = 10000;
            }
        } else {
            requestInfo.ErrorCode = 10001;
        }
        iModel.requestOrderReceipt(orderReceiptListener, requestInfo);
    }

    /**
     * Shared callback for every receipt request; it branches on the OpType field as it stands when
     * the reply arrives, not as it was when the request was sent.
     */
    private IUIDataListener orderReceiptListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            // Code 1 means success: it posts a log-update event, then op types 2 and 3 close the
            // activity and type 1 saves the session id; other types, such as 5, do nothing more.
            if (resultWrapper.getCode() == 1) {
                EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
                if (OpType == 3) {
                    iView.closeActivity();
                } else if (OpType == 1) {
                    // Saves the id the view returns now, which may differ from the sessionId sent
                    // in the request.
                    XBYOrderInfoDao.getInstance().updateSessionId(OrderId, iView.getXBYSessionId());
                } else if (OpType == 2) {
                    iView.closeActivity();
                }
            } else {
                // On a non-success code, op types 2 and 3 still close the screen, type 1 skips the
                // session-id save, and no log-update event is posted.
                if (OpType == 3) {
                    iView.closeActivity();
                } else if (OpType == 2) {
                    iView.closeActivity();
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // A network error is handled like a failed code: only op types 2 and 3 close the
            // activity.
            if (OpType == 3) {
                iView.closeActivity();
            } else if (OpType == 2) {
                iView.closeActivity();
            }
        }
    };

    public void writeXBYErrorToFile(String title, QCIErr qciErr) {

    }

    /**
     * Delivered on the main thread by the greenrobot EventBus naming convention once registerEvent
     * has run; TYPE_BACK closes the screen without sending any report.
     */
    public void onEventMainThread(CloudHookEvent.CloudVisualizationControlViewEvent event) {
        if (event.type == CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK) {
            // 关闭
            iView.closeActivity();
        } else {
            // 其他类型：上报订单回执
            EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogEvent());
            // Any non-back control event reports op type 3 with an empty error name, which becomes
            // code 10001; the listener then closes the activity whether the request succeeds or
            // fails.
            isSend = true;
            requestOrderReceipt(iView.getXBYSessionId(), 3, "");
        }
    }

    /**
     * 计时结束
     */
    public void onEventMainThread(CloudHookEvent.TimerFinishEvent event) {
        // The activity closes before the op-type-5 report is sent, and the listener takes no
        // action for type 5.
        iView.closeActivity();
        isSend = true;
        requestOrderReceipt(iView.getXBYSessionId(), 5, "");
    }

    /**
     * Subscribes both onEventMainThread handlers; every call should be paired with
     * unRegisterEvent.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 创建loading 动画界面
     */
    public YDLLoadingImageView addLoadingView(Context context, RelativeLayout viewGroup) {
        // Animated loading image, centered in the parent at its own content size.
        YDLLoadingImageView loadingIv = new YDLLoadingImageView(context);
        loadingIv.setImageResource(R.drawable.ani_ydl_visualization_loading);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingIv.setLayoutParams(lp);
        viewGroup.addView(loadingIv);
        return loadingIv;
    }

    /**
     * 创建loading 文本框
     */
    public TextView addLoadingTextView(Context context, RelativeLayout viewGroup) {
        // Centered with the same rule as the loading image, so the text and the animation share
        // the parent's center.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView textView = new TextView(context);
        textView.setText(context.getString(R.string.text_loading));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setLayoutParams(lp);
        viewGroup.addView(textView);
        return textView;
    }

    /**
     * 创建远程桌面计时器
     */
    public CloudVisualizationTimerView addTimerView(Context context, RelativeLayout viewGroup, long secondsMillon) {
        // Timer pinned to the parent's right edge at 160 by 34 dp, converted to pixels; the top
        // and right margins come from dimension resources.
        CloudVisualizationTimerView timerTv = new CloudVisualizationTimerView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.width = ScreenUtil.dip2px(context, 160.0f);
        lp.height = ScreenUtil.dip2px(context, 34.0f);
        timerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        timerTv.setBackgroundResource(R.drawable.zs_float_top_bg);
        timerTv.setGravity(Gravity.CENTER);
        timerTv.setTextColor(context.getResources().getColor(R.color.ydl_timer_color));
        lp.topMargin = (int) context.getResources().getDimension(R.dimen.fw_xby_time_mt);
        lp.rightMargin = (int) context.getResources().getDimension(R.dimen.fw_xby_time_mr);
        timerTv.setLayoutParams(lp);
        // The start value is set before the view is attached, so it is shown from the first
        // layout.
        timerTv.setTime(secondsMillon);
        viewGroup.addView(timerTv);
        return timerTv;
    }

    /**
     * 创建控制器
     */
    public CloudVisualizationControlView addControlView(Context context, RelativeLayout viewGroup) {
        // Added with default layout params, and starts with setCompleteClickable(false).
        CloudVisualizationControlView controlView = new CloudVisualizationControlView(context);
        controlView.setCompleteClickable(false);
        viewGroup.addView(controlView);
        return controlView;
    }
}

/*
 * Runs a remote app session for one order and shows its video stream. onStart reads the order,
 * mode, package, timer length and session id from the Intent, creates the presenter and shows the
 * instructions dialog. It then either attaches to an existing session (statue 1) or starts a new
 * one through QCInterface. If the SDK is not initialised yet, it initialises it first and sends
 * the result through handler to the same attach-or-start code. callbackEvent stores the session
 * id, reports results via unifiedExport and posts numbered messages to handler, which makes the
 * view changes. onStop detaches and finishes, so the screen ends whenever it is stopped.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garvalix.CallbackEvent;
import garvalix.FengWooPlugin;
import garvalix.QCIDefinition;
import garvalix.QCIErr;
import garvalix.QCInterface;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudVisualizationPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudVisualizationActivity;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationControlView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudVisualizationTimerView;
import com.zalrezo.gundam.fengwo.ui.view.dialog.YDLUseInstructionsDialog;
import com.zalrezo.gundam.fengwo.ui.view.dialog.visualization.YDLErrorTipsDialog;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.util.ToastUtil;
import com.garretix.sdk.common.Common;

public class YDLCloudVisualizationActivity extends BaseLocalActionbarActivity implements IYDLCloudVisualizationActivity {

    /**
     * Filled from the Intent in onStart, or -1 when the extra is missing. It is passed to the SDK
     * as a string and to the presenter as a long.
     */
    public long OrderID;

    public String packageName;
    /**
     * Timer length handed to the timer view in loading; 0 when the Intent has no value.
     */
    private long secondsMillons;
    /**
     * Null until the SDK calls loading. The loading views, timer and control view are all added to
     * it, and isShowVedio checks it.
     */
    private RelativeLayout rootlayout;

    private YDLCloudVisualizationPresenter mPresenter;
    /**
     * Starts as the Intent's session id. A successful onStartAppResult replaces it. It is used for
     * attaching, for every unifiedExport call and for the close check.
     */
    private String XBYSessionID;

    /**
     * Chooses the connection path: 1 (also the default) attaches, any other value starts a new
     * session. A value of 6 suppresses the start-result toast.
     */
    public int statue;

    private ImageView loadingView;
    private TextView loadingTv;
    private CloudVisualizationTimerView timerView;
    private CloudVisualizationControlView controlView;
    //开启游戏需要的参数
    private String ServiceName;
    private String ServicePackageName;
    /**
     * SDK callbacks. Failures are written to file by the presenter and, except for detach,
     * exported with opType 2 and the error's enum name.
     */
    private CallbackEvent callbackEvent = new CallbackEvent() {
        public void onStartAppResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onStartAppResult qciErr :" + qciErr + "  s : " + s);

            // Posted before the result is checked, so the returned string goes through message 275
            // on success and failure alike.
            Message msg = Message.obtain();
            msg.what = 275;
            msg.obj = s;
            handler.sendMessage(msg);

            // QCIErr_START_APP_SUCCESS is the only code treated as success, here and in the other
            // result callbacks.
            if (qciErr == QCIErr.QCIErr_START_APP_SUCCESS) {
                XBYSessionID = s;
            } else {
                mPresenter.writeXBYErrorToFile("onStartAppResult", qciErr);
                unifiedExport(2, qciErr.name());
                sessionIdIsNullClose();
            }

        }

        public void onDisconnect(QCIErr qciErr) {
            Log.i(YDLManager.class.getSimpleName(), "onDisconnect qciErr :" + qciErr);
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                YDLCloudVisualizationActivity.this.mPresenter.writeXBYErrorToFile("onDisconnect", qciErr);
                unifiedExport(2, qciErr.name());
            }
        }

        public void onVideoSizeChanged(int width, int height) {
            Log.i(YDLManager.class.getSimpleName(), "onVideoSizeChanged .......:" + "width" + width + ",height:" + height);
            // The orientation change is posted to handler rather than applied in this callback.
            autoRotateScreen(width, height);
        }

        public void getView(View view) {
            Log.i(YDLManager.class.getSimpleName(), "getView .......");
            // Message 274 hides the loading views and makes the control view clickable. opType 1
            // with an empty code is the success export.
            handler.sendEmptyMessage(274);
            unifiedExport(1, "");
        }

        public void onCrash() {
            Log.i(YDLManager.class.getSimpleName(), "onCrash");
            // A crash is recorded and exported under QCIErr_INSTALL_FAIL, then goes through the
            // same close check as a failed start.
            YDLCloudVisualizationActivity.this.mPresenter.writeXBYErrorToFile("onCrash", QCIErr.QCIErr_INSTALL_FAIL);
            unifiedExport(2, QCIErr.QCIErr_INSTALL_FAIL.name());
            sessionIdIsNullClose();
        }

        public void onAttachResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onAttachResult ......." + qciErr);
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                YDLCloudVisualizationActivity.this.mPresenter.writeXBYErrorToFile("onAttachResult", qciErr);
                unifiedExport(2, qciErr.name());
            }
        }

        public void onQIKeyClick(View view) {
            Log.i(YDLManager.class.getSimpleName(), "onQIKeyClick .......");
        }

        //加载页面
        public void loading(RelativeLayout relativeLayout) {
            // Keeps the SDK-supplied layout as the root that every overlay view is added to.
            YDLCloudVisualizationActivity.this.rootlayout = relativeLayout;
            YDLCloudVisualizationActivity.this.loadingView=YDLCloudVisualizationActivity.this.mPresenter.addLoadingView(YDLCloudVisualizationActivity.this,YDLCloudVisualizationActivity.this.rootlayout);
            YDLCloudVisualizationActivity.this.loadingTv=YDLCloudVisualizationActivity.this.mPresenter.addLoadingTextView(YDLCloudVisualizationActivity.this,YDLCloudVisualizationActivity.this.rootlayout);
            YDLCloudVisualizationActivity.this.timerView=YDLCloudVisualizationActivity.this.mPresenter.addTimerView(YDLCloudVisualizationActivity.this,YDLCloudVisualizationActivity.this.rootlayout,secondsMillons);
            // The control view is created later through message 273. The 274 branch uses
            // controlView without a null check, so it relies on 273 having been handled first.
            handler.sendEmptyMessage(273);
        }

        public void getVideoDelay(long l) {
            Log.i(YDLManager.class.getSimpleName(), "getVideoDelay .......");
        }

        public void getAudioDelay(long l) {
            Log.i(YDLManager.class.getSimpleName(), "getAudioDelay .......");
        }

        public void onCloseResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onCloseResult ......." + qciErr);
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                YDLCloudVisualizationActivity.this.mPresenter.writeXBYErrorToFile("onCloseResult", qciErr);
                unifiedExport(2, qciErr.name());
            }
        }

        public void sendClientMsg(Object obj) {
            Log.i(YDLManager.class.getSimpleName(), "sendClientMsg --- get Service sennd Msg : " + obj.toString());
        }

        public void onVideoTouchEvent(MotionEvent motionEvent) {
            Log.i(YDLManager.class.getSimpleName(), "onVideoTouchEvent .......");
        }

        public void onDetachResult(QCIErr qciErr, String s) {
            Log.i(YDLManager.class.getSimpleName(), "onAttachResult ......." + qciErr);
            // Detach failures are written to file but, unlike the other callbacks, not exported.
            if (qciErr != QCIErr.QCIErr_START_APP_SUCCESS) {
                YDLCloudVisualizationActivity.this.mPresenter.writeXBYErrorToFile("onDetachResult", qciErr);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Every launch value is read in onStart, so it is read again each time the activity
        // restarts.
        OrderID = getIntent().getLongExtra("INTENT_KEY_ORDER_ID", -1L);
        statue = getIntent().getIntExtra("INTENT_KEY_STATUE", 1);
        packageName = getIntent().getStringExtra("INTENT_KEY_GAME_PACKAGE");
        secondsMillons = getIntent().getLongExtra("INTENT_KEY_SECONDS_MILLONS", 0L);
        XBYSessionID = getIntent().getStringExtra("INTENT_KEY_SESSION_ID");

        //开启游戏需要的参数
        ServiceName = getIntent().getStringExtra("INTENT_KEY_SERVICENAME");
        ServicePackageName = getIntent().getStringExtra("INTENT_KEY_SERVICEPACKAGENAME");

        // A new presenter is made on each start; registerEvent here is paired with unRegisterEvent
        // in onStop.
        mPresenter = new YDLCloudVisualizationPresenter(OrderID, this);
        mPresenter.registerEvent();
        showUseInstructionsDialog();
        initXBYSdk();
    }

    /**
     * Attaches or starts the session when YDLManager is already initialised; otherwise initialises
     * it and defers the connection to handler messages 276/277.
     */
    private void initXBYSdk() {
        //sdk已初始化则直接连接，否则先初始化
        if (YDLManager.getInstance().isInit) {
            if (statue == 1) {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                QCInterface.getInstance().attachApp("" + OrderID, XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null, YDLCloudVisualizationActivity.this, callbackEvent);
            } else {
                Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                FengWooPlugin fengWooPlugin = new FengWooPlugin();
                // An empty or null service name or package falls back to the built-in defaults,
                // and the order id is added as ORDER_ID_KEY.
                fengWooPlugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.zalrezo.ygj" : ServiceName, TextUtils.isEmpty(ServicePackageName) ? "com.zalrezo.ygj.PcService" : ServicePackageName);
                fengWooPlugin.addParams("ORDER_ID_KEY", "" + OrderID);
                QCInterface.getInstance().startApp(false, packageName, fengWooPlugin, QCIDefinition.QCIDefinition_Fluent, "" + OrderID, true, false, YDLCloudVisualizationActivity.this, callbackEvent);
            }
        } else {
            // The init result goes through handler: 276 runs the same attach/start code as above,
            // and 277 exports an init failure.
            YDLManager.getInstance().initXBY(new YDLManager.YDLCallback() {
                @Override
                public void callBack(boolean result) {
                    if (result) {
                        handler.sendEmptyMessage(276);
                    } else {
                        handler.sendEmptyMessage(277);
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches with the same callback, releases presenter events and the dialog, and then
        // finishes.
        QCInterface.getInstance().detachApp(604800L, callbackEvent);
        mPresenter.unRegisterEvent();
        hideUseInstructionsDialog();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created on the activity's construction thread, so each branch runs on the main thread
     * whichever thread the SDK callbacks use.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                controlView=mPresenter.addControlView(YDLCloudVisualizationActivity.this,YDLCloudVisualizationActivity.this.rootlayout);
            } else if (msg.what == 274) {
                hideLoadingIv();
                controlView.setCompleteClickable(true);
            } else if (msg.what == 275) {
                // The 6 branch is empty on purpose, so that statue shows no toast; the text is
                // still logged below.
                if (statue == 6) {
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), (String) msg.obj);
                }
                Log.d("YDLCloudVisualizationAc", "msg.obj:" + msg.obj);
            } else if (msg.what == 276) {
                if (statue == 1) {
                    Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().attachApp");
                    QCInterface.getInstance().attachApp("" + OrderID, XBYSessionID, QCIDefinition.QCIDefinition_Fluent, null, YDLCloudVisualizationActivity.this, callbackEvent);
                } else {
                    Log.i(YDLManager.class.getSimpleName(), "QCInterface.getInstance().startApp");
                    FengWooPlugin fengWooPlugin = new FengWooPlugin();
                    fengWooPlugin.setPluginData(TextUtils.isEmpty(ServiceName) ? "com.zalrezo.ygj" : ServiceName, TextUtils.isEmpty(ServicePackageName) ? "com.zalrezo.ygj.PcService" : ServicePackageName);
                    fengWooPlugin.addParams("ORDER_ID_KEY", "" + OrderID);
                    QCInterface.getInstance().startApp(false, packageName, fengWooPlugin, QCIDefinition.QCIDefinition_Fluent, "" + OrderID, true, false, YDLCloudVisualizationActivity.this, callbackEvent);
                }
            } else if (msg.what == 277) {
                // Initialisation failure is reported like the other errors but does not close the
                // screen.
                unifiedExport(2, QCIErr.QCIErr_INITFAILED.name());
            }
        }
    };

    /**
     * Adds the current session id and statue to every report. In this activity opType 1 means the
     * video view arrived and 2 means an error.
     */
    private void unifiedExport(int opType, String errorCode) {
        mPresenter.unifiedExport(XBYSessionID, opType, statue, errorCode);
    }

    /**
     * 通过获取服务端流的视频宽高，来根据当前设备屏幕的宽高 转屏
     */
    private void autoRotateScreen(int videoWidth, int videoHeight) {
        // Rotates only when the stream's shape differs from the screen's. For example, a 1080x2340
        // screen with a 1920x1080 stream gets landscape, a 2340x1080 screen with a 1080x1920
        // stream gets portrait, and a square stream never changes it.
        int screenWidth = Common.getScreenWidth(this);
        int screenHeight = Common.getScreenHeight(this);
        Log.i(YDLManager.class.getSimpleName(), "autoRotateScreen : " + screenWidth + "---" + screenHeight);

        if (screenWidth > screenHeight) {//当前设备为横屏
            if (videoWidth < videoHeight) {//服务端推流为竖屏
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.v("jason", "屏幕翻转-竖屏");
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // controlView may not exist yet if the video size arrives before message
                        // 273 is handled, so its position update is skipped then.
                        if (controlView != null) {
                            controlView.setScreenXY();
                        }
                    }
                });

            }
        } else {//当前为竖屏
            if (videoWidth > videoHeight) {//服务端为横屏
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.v("jason", "屏幕翻转-横屏");
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (controlView != null) {
                            controlView.setScreenXY();
                        }
                    }
                });

            }
        }
    }

    @Override
    public String getXBYSessionId() {
        return this.XBYSessionID;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideLoadingIv() {
        // Only loadingView is checked; loadingTv is removed with it because loading creates both
        // together.
        if (loadingView != null) {
            rootlayout.removeView(loadingView);
            rootlayout.removeView(loadingTv);
        }
    }

    @Override
    public void showUseInstructionsDialog() {
        if (!isFinishing()) {
            YDLUseInstructionsDialog.showDialog(this);
        }
    }

    @Override
    public void hideUseInstructionsDialog() {
        YDLUseInstructionsDialog.dismissDialog();
    }

    @Override
    public Intent getCurrentIntent() {
        return getIntent();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return rootlayout;
    }

    /**
     * False before loading runs, because both views are still null. It becomes true once
     * hideLoadingIv has detached the loading image.
     */
    @Override
    public boolean isShowVedio() {
        // 画面显示后 hideLoadingIv 移走了loading图
        return rootlayout != null && loadingView != null && loadingView.getParent() == null;
    }

    @Override
    public void setScreenState() {
        // Sets a flag on the shared YDLManager instance, so other screens that read it see the
        // change.
        YDLManager.getInstance().isPlayFinish = true;
    }

    @Override
    public void showErrorTipsDialog() {
        if (!isFinishing()) {
            YDLErrorTipsDialog.showDialog(this);
        }
    }

    /**
     * The order id, opType and source are not used; this just finishes the activity.
     */
    @Override
    public void closeActivity(long orderId, int opType, int from) {
        finish();
    }

    /**
     * Finishes only when the session id is non-null and non-empty; with no session id the activity
     * stays open after the failure.
     */
    private void sessionIdIsNullClose() {
        if (XBYSessionID != null && !XBYSessionID.equals("")) {
            finish();
        }
    }
}

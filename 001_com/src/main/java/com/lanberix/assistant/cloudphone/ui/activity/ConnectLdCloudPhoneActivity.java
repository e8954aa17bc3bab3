/*
 * Streams a remote cloud phone's screen into mViewGroup and drives it from this screen: it
 * forwards key presses, pushes clipboard text, switches video quality, switches devices and
 * arranges toolbars by mode and authorization. initDatas reads the ContentBean and settings, then
 * onResume calls requestConnect, which builds a fresh DdyDeviceMediaHelper, plays the media and,
 * on the first success per connection, calls loadAppStreamSuccess to lay out the UI. The shared
 * handler runs two timers: message 1 is an idle check against lastTouchTime, which
 * dispatchTouchEvent updates, and message 2 re-runs requestConnect every 5 seconds until onStop or
 * a device switch clears it. destroyRoom tears the stream down and clears the connecting flag, so
 * the next successful play sets up the UI again. Clipboard history joins the system clipboard with
 * a JSON list stored under "clip_data", and the clipOpera flag marks pending deletions that
 * updateSpClipData saves later.
 */
package com.lanberix.assistant.cloudphone.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaContract;
import com.zalrezo.ddysdk.device.media.DdyDeviceMediaHelper;
import com.zalrezo.ddysdk.order.base.bean.NoticeSyncInfo;
import com.google.gson.Gson;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.data.event.CloudPhoneOperaEvent;
import com.lanberix.assistant.cloudphone.data.event.HomeCloudPhoneListRefreshEvent;
import com.lanberix.assistant.cloudphone.data.event.UpdateCloudInfoEvent;
import com.lanberix.assistant.cloudphone.data.event.UserLogoutEvent;
import com.lanberix.assistant.cloudphone.mvp.contract.ConnectCloudPhoneContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.ConnectCloudPhonePresenter;
import com.lanberix.assistant.cloudphone.ui.activity.filemanager.MyFileManagerActivity;
import com.lanberix.assistant.cloudphone.ui.activity.payorder.PurchaseCloudPhoneActivity;
import com.lanberix.assistant.cloudphone.ui.adapter.CloudPhoneClipAdapter;
import com.lanberix.assistant.cloudphone.ui.dialog.BMDialogUtils;
import com.lanberix.assistant.cloudphone.ui.dialog.CloudPhoneSearchDialog;
import com.lanberix.assistant.cloudphone.ui.dialog.ConnectPhoneSetParamsDialog;
import com.lanberix.assistant.cloudphone.ui.dialog.NoticeFinishConnectDialog;
import com.lanberix.assistant.cloudphone.ui.view.DKDragView;
import com.lanberix.assistant.cloudphone.ui.view.DebugModeView;
import com.lanberix.assistant.cloudphone.ui.view.NetSeepView;
import com.lanberix.assistant.cloudphone.ui.view.popup.ConnectPhoneMorePopUpWindow;
import com.lanberix.assistant.cloudphone.ui.view.popup.ConnectSetVideoLevelPopUpWindow;
import com.lanberix.assistant.cloudphone.util.ClickFilter;
import com.lanberix.assistant.cloudphone.util.DateUtil;
import com.lanberix.assistant.cloudphone.util.NetWorkUtils;
import com.lanberix.assistant.cloudphone.util.SPUtils;
import com.lanberix.assistant.cloudphone.util.StringUtil;
import com.lanberix.assistant.cloudphone.util.SystemUtil;
import com.lanberix.assistant.cloudphone.util.Utils;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.FullScreen;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneSettingInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessageUnreadInfo;
import com.drasalia.basecommonlib.bean.cloudphone.ddy.DdyConnectInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.usercenter.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base-framework annotations supply the content layout, a dark status bar and full-screen
 * mode, so no setContentView call appears here.
 */
@Layout(R.layout.activity_connect_cloud_phone)
@DarkStatusBarTheme(true)
@FullScreen(true)
public class ConnectLdCloudPhoneActivity extends BamenMvpActivity<ConnectCloudPhonePresenter> implements ConnectCloudPhoneContract.View {
    /**
     * Preference key holding a date string; when it equals today's DateUtil.getDate(),
     * requestConnect does not start the idle timer.
     */
    private static final String NOT_NOTICE_TIME = "not_notice_finish_connect_time";
    @BindView(R.id.videoLayout)
    LinearLayout mViewGroup;
    @BindView(R.id.ll_top_mode)
    LinearLayout topModeLl;
    @BindView(R.id.ll_top_promode)
    LinearLayout topProModeLl;
    @BindView(R.id.ll_key_event)
    LinearLayout keyEventLl;
    @BindView(R.id.tv_mode_normal)
    TextView normalModeTv;
    @BindView(R.id.tv_mode_pro)
    TextView proModeTv;
    @BindView(R.id.tv_drag_view)
    DKDragView dkDragView;
    @BindView(R.id.tv_net_speed)
    NetSeepView netSpeedTv;
    @BindView(R.id.tv_debug_mode)
    DebugModeView debugModeTv;
    @BindView(R.id.ll_sub_voice)
    LinearLayout subVoiceLl;
    @BindView(R.id.ll_add_voice)
    LinearLayout addVoiceLl;
    @BindView(R.id.ll_right_promode)
    LinearLayout rightProModeLl;
    @BindView(R.id.recyclerView_clip)
    RecyclerView recyclerViewClip;
    @BindView(R.id.tv_recent_title)
    TextView tvRecentTitle;
    @BindView(R.id.tv_video_level_set)
    TextView setVideoLevelTv;
    @BindView(R.id.ll_clip_board_surface)
    LinearLayout llClipBoardSurface;
    @BindView(R.id.ll_clip_empty)
    LinearLayout llClipEmpty;
    @BindView(R.id.ll_clip_content_show)
    LinearLayout llClipContentShow;
    @BindView(R.id.tv_cloud_phone_name)
    TextView tvCloudPhoneName;
    @BindView(R.id.dialog_loading_view)
    LinearLayout loadingLinearLayout;
    /**
     * Created lazily by the first getClipBoardHistory call that finds entries, then reused with
     * setNewData.
     */
    private CloudPhoneClipAdapter cloudPhoneClipAdapter;
    /**
     * Replaced by an empty ContentBean in finish and beforeFinish, and swapped for another bean on
     * device switch or info refresh.
     */
    public CloudPhoneInfo.ContentBean mContentBean;
    private CloudPhoneSettingInfo mCloudPhoneSettingInfo;
    private ConnectPhoneSetParamsDialog phoneSetParamsDialog;
    private HomeBtnReceiver homeBtnReceiver;
    private CloudPhoneSearchDialog cloudPhoneSearchDialog;
    NoticeFinishConnectDialog noticeFinishConnectDialog;
    private MyOrientationEventListener listener;
    private boolean debugMode;
    DdyDeviceMediaHelper ddyDeviceMediaHelper;
    /**
     * Dirty flag: true after a history entry is deleted, so updateSpClipData writes the adapter's
     * list back to "clip_data"; opening the history resets it.
     */
    boolean clipOpera;
    private boolean isClickScreenCap;
    /**
     * Guards onResume so a resume without a preceding onStop (or home/recent broadcast) does not
     * reconnect; onStop and HomeBtnReceiver clear it.
     */
    private boolean isActives;
    private Gson mGson = new Gson();
    /**
     * Time of the last reconnecting resume; renewal, upload and back taps within 1500 ms of it are
     * ignored.
     */
    private long time;
    public String token;
    /**
     * Whether the bottom key bar is shown; it is passed into the settings dialog and changed by
     * that dialog, by pro mode (always true) and by normal mode.
     */
    boolean showBottomNav = true;
    /**
     * Normal mode's saved bottom-bar choice, loaded with showBottomNav in loadAppStreamSuccess and
     * read by showNormalMode.
     */
    boolean clickShowBottomNav;
    /**
     * Orientation code 1 to 4 from the listener (4 - degrees / 90), passed to the settings dialog;
     * 0 until the first reading.
     */
    private int lastOrientation;
    /**
     * Rotation reported by the SDK's autoRotateScreen: 1 or 2, reset to 0 whenever the stream is
     * torn down or switched.
     */
    private int videoRotate;
    private boolean isFirstIn = true;
    /**
     * Index into both arrays below, valid only from 0 to 3; saved under "connect_video_level" with
     * a default of 1.
     */
    int videoLevel = 1;
    String[] videoLevelTitle = new String[]{"超清", "高清", "标清", "省流"};
    /**
     * Pull-stream rates, matched by index to the titles above; for example, level 2 sends "1000"
     * to setPullStreamRate.
     */
    int[] videoLevelValue = new int[]{2000, 1500, 1000, 600};
    /**
     * Start of the 3-second throttle on quality changes in setVideoLevel.
     */
    long lastClickTime;
    /**
     * Updated on every touch by dispatchTouchEvent and when the idle timer starts; message 1
     * compares the current time against it.
     */
    long lastTouchTime = 0L;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The timeout is in minutes, so it is scaled to milliseconds; with a 5-minute
                    // timeout the threshold is 300000 ms.
                    if ((System.currentTimeMillis() - lastTouchTime) >= 1000 * 60L * BmConstant.noOperationTimeOut) {
                        // Choosing to leave in the dialog runs beforeFinish; message 1 is not
                        // rescheduled, so the dialog appears once per timer run.
                        noticeFinishConnectDialog = new NoticeFinishConnectDialog(ConnectLdCloudPhoneActivity.this);
                        noticeFinishConnectDialog.setOnDialogClickListener(() -> beforeFinish());
                        noticeFinishConnectDialog.show();
                    } else {
                        // The recheck waits a full timeout again rather than the remaining time,
                        // so the dialog can appear up to almost two timeouts after the last touch.
                        handler.sendEmptyMessageDelayed(1, BmConstant.noOperationTimeOut * 60L * 1000L);
                    }
                    break;
                case 2:
                    requestConnect();
                    break;
            }
        }
    };

    /**
     * Maps device tilt to an orientation code for the settings dialog and rebuilds that dialog
     * when the code changes while it is open.
     */
    class MyOrientationEventListener extends OrientationEventListener {

        /**
         * Half-width in degrees of each snap window, so only readings strictly within 10 degrees
         * of 0, 90, 180 or 270 count.
         */
        private static final int SENSOR_ANGLE = 10;

        MyOrientationEventListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int i) {
            // Unknown when the device lies flat; the last orientation is kept.
            if (i == OrientationEventListener.ORIENTATION_UNKNOWN) return;
            int needUpdateOrientation;
            // When videoRotate is 2 each window is shifted by 90 degrees; for example, a reading
            // of 95 gives 90 normally (code 3) and 180 when videoRotate is 2 (code 2).
            if (i > (360 - SENSOR_ANGLE) || i < SENSOR_ANGLE) {
                //竖屏方向
                needUpdateOrientation = videoRotate == 2 ? 90 : 0;
            } else if (i > (90 - SENSOR_ANGLE) && i < (90 + SENSOR_ANGLE)) {
                //逆向时针横屏方向,反向倾斜
                needUpdateOrientation = videoRotate == 2 ? 180 : 90;
            } else if (i > (180 - SENSOR_ANGLE) && i < (180 + SENSOR_ANGLE)) {
                //正向
                needUpdateOrientation = videoRotate == 2 ? 270 : 180;
            } else if (i > (270 - SENSOR_ANGLE) && i < (270 + SENSOR_ANGLE)) {
                //顺向时针横屏方向,正向倾斜
                needUpdateOrientation = videoRotate == 2 ? 0 : 270;
            } else {
                // Readings between windows, such as 45, or exactly on a window edge, such as 80 or
                // 100, change nothing.
                return;
            }
            if (lastOrientation != (4 - needUpdateOrientation / 90)) {
                lastOrientation = 4 - needUpdateOrientation / 90;
                // The dialog receives its orientation only at construction, so an open dialog is
                // dismissed and a new one is built with the new lastOrientation.
                if (phoneSetParamsDialog != null && phoneSetParamsDialog.getDialog() != null && phoneSetParamsDialog.getDialog().isShowing()) {
                    phoneSetParamsDialog.dismiss();
                    phoneSetParamsDialog = null;
                    createSetParamsDialog();
                }
            }
        }
    }

    @Override
    public ConnectCloudPhonePresenter initPresenter() {
        return new ConnectCloudPhonePresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        final ConnectLdCloudPhoneActivity activity = this;
        // Each time the system bars change visibility, for example when a swipe reveals them, the
        // immersive full-screen flags are applied again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(i -> {
            if (activity.getWindow() != null)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        });
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // loadIntent may call finish, yet the listener and settings below are still set up so that
        // onResume can call listener.enable.
        loadIntent();
        listener = new MyOrientationEventListener(this);

        if (mCloudPhoneSettingInfo == null) {
            // Loaded only when not already set; may stay null if nothing is stored under
            // "setting_info".
            mCloudPhoneSettingInfo = (CloudPhoneSettingInfo) SPUtils.getObject(this, "setting_info", "setting_info", CloudPhoneSettingInfo.class);
        }
        BmConstant.deviceChanging = false;
    }

    private void loadIntent() {
        BmConstant.isConnectCloudPhoneForground = true;
        token = (String) SPUtils.get(me, "token", "");
        Object object = getIntent().getExtras() == null ? null : getIntent().getExtras().get("contentBean");
        // With no extra or no network the screen closes straight away.
        if (object == null || !NetWorkUtils.isNetworkAvailable()) {
            finish();
            return;
        }
        // Only a non-String extra is cast to the ContentBean; a String extra leaves mContentBean
        // unchanged.
        if (!(object instanceof String)) {
            mContentBean = (CloudPhoneInfo.ContentBean) object;
        }
    }

    /**
     * Starts or restarts the stream for mContentBean and reschedules itself every 5 seconds
     * through message 2.
     */
    final void requestConnect() {
        tvCloudPhoneName.setText(mContentBean.getPhoneId());
        // The loading overlay is shown only on the first call; later reconnects happen without it.
        if (isFirstIn) {
            loadingLinearLayout.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
        // Reads the quality level saved by setVideoLevel, so a reconnect keeps the user's choice.
        videoLevel = (int) SPUtils.get(me, "connect_video_level", 1);
        setVideoLevelTv.setText(videoLevelTitle[videoLevel]);
        // A new helper is created on every call; the previous one is uninited first.
        if (ddyDeviceMediaHelper != null) {
            ddyDeviceMediaHelper.uninit();
        }
        ddyDeviceMediaHelper = new DdyDeviceMediaHelper(this);
        DdyUserInfo ddyUserInfo = new DdyUserInfo();
        // The helper authenticates with the current order id and the global UCID.
        ddyUserInfo.OrderId = mContentBean.getDdyOrderInfo().OrderId;
        ddyUserInfo.UCID = BmConstant.UCID;
        ddyDeviceMediaHelper.init(ddyUserInfo, "", "", new IHwySDKListener() {
            @Override
            public void upClipboard(String s) {
            }

            @Override
            public void upNoticeSyncInfo(NoticeSyncInfo noticeSyncInfo) {
            }

            @Override
            public void upTraffic(long l, long l1) {
            }

            @Override
            public void upFps(String s) {
            }

            @Override
            public void upFrameTime(long l) {
            }

            @Override
            public void upPing(String s) {
            }

            @Override
            public void actionCodeCallback(int code, String msg) {
                Log.d("actionCodeCallback", "code=" + code + "，" + "msg=" + msg);
            }

            // Volume buttons are shown for rotation 1 and hidden for 2; any other value keeps
            // their current visibility.
            @Override
            public void autoRotateScreen(int rotate) {
                Log.d("autoRotateScreen", "rotate=" + rotate);
                videoRotate = rotate;
                switch (rotate) {
                    case 1:
                        //竖屏
                        addVoiceLl.setVisibility(View.VISIBLE);
                        subVoiceLl.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        addVoiceLl.setVisibility(View.GONE);
                        subVoiceLl.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }, mViewGroup, false);
        // The rate must be set before playMedia so the stream starts at the chosen quality; level
        // 1 sends "1500".
        ddyDeviceMediaHelper.setPullStreamRate(videoLevelValue[videoLevel] + "", null);
        ddyDeviceMediaHelper.playMedia(mContentBean.getDdyOrderInfo().OrderId, BmConstant.UCID, "", new DdyDeviceMediaContract.Callback() {
            @Override
            public void success(Object o) {
                Log.d("playMedia", "success");
                // The connecting flag makes UI setup, the connect timestamp and the clipboard push
                // run once per connection; the 5-second reconnects find it already set and skip
                // them until destroyRoom or refreshCloudIndoEvent clears it.
                if (!mContentBean.isConnecting()) {
                    mContentBean.setConnecting(true);
                    loadingLinearLayout.setVisibility(View.GONE);
                    loadAppStreamSuccess();
                    BmConstant.sFinishConnectTime = System.currentTimeMillis();
                    // The phone's current clipboard text is copied to the remote device; the
                    // result is ignored either way.
                    String content = StringUtil.getClipBoardContent(ConnectLdCloudPhoneActivity.this);
                    if (!TextUtils.isEmpty(content)) {
                        DdyDeviceCommandHelper.getInstance().setClipBoard(mContentBean.getDdyOrderInfo(), content, new DdyDeviceCommandContract.Callback<Integer>() {
                            @Override
                            public void success(Integer integer) {
                            }

                            @Override
                            public void failuer(DdyDeviceErrorConstants ddyDeviceErrorConstants, String s) {
                            }
                        });
                    }
                }
            }

            @Override
            public void failuer(DdyDeviceErrorConstants ddyDeviceErrorConstants, String s) {
                Log.d("playMedia", "fail：" + s);
                // A failed start closes the screen; beforeFinish also tears down the helper when
                // the bean has an instance id.
                dismissLoadingDialog();
                beforeFinish();
            }
        });
        String noticeTime = (String) SPUtils.get(me, NOT_NOTICE_TIME, "");
        // The hasMessages check keeps the 5-second reconnect loop from resetting lastTouchTime
        // while an idle timer is already pending.
        if ((TextUtils.isEmpty(noticeTime) || !noticeTime.equals(DateUtil.getDate())) && !handler.hasMessages(1)) {
            lastTouchTime = System.currentTimeMillis();
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, BmConstant.noOperationTimeOut * 60L * 1000L);
        }
        // Replacing any pending message 2 leaves exactly one reconnect queued, even when
        // requestConnect is called from elsewhere.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void setEvents() {
        // Puts audio in normal mode and turns on the speakerphone, so the remote stream plays
        // through the loudspeaker.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
        recyclerViewClip.setLayoutManager(new LinearLayoutManager(this));
        dkDragView.setOnDragViewClickListener(new DKDragView.onDragViewClickListener() {
            @Override
            public void onClick() {
                // ClickFilter drops rapid repeat taps before the settings dialog opens.
                if (ClickFilter.filter()) {
                    return;
                }
                createSetParamsDialog();
                TCAgent.onEvent(me, "进入云手机设备后的操作界面-悬浮球");

            }

            @Override
            public void onLongClick() {

            }
        });
        // Listens for the system-dialog-close broadcast that home and recent-apps presses send;
        // onDestroy unregisters it.
        homeBtnReceiver = new HomeBtnReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeBtnReceiver, intentFilter);
    }

    /**
     * Resets the toolbars to a base layout, then hands off to pro or normal mode from the saved
     * "connect_pro" choice, which defaults to pro.
     */
    private void loadAppStreamSuccess() {
        tvCloudPhoneName.setText(mContentBean.getPhoneId());
        dkDragView.setVisibility(View.GONE);
        keyEventLl.setVisibility(View.GONE);
        topProModeLl.setVisibility(View.GONE);
        rightProModeLl.setVisibility(View.GONE);
        topModeLl.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_renewal).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_desk).setVisibility(View.GONE);
        boolean isConnectPro = (boolean) SPUtils.get(me, "connect_pro", true);
        if (isConnectPro) {
            showProMode();
        } else {
            // In normal mode the saved bottom-bar choice seeds both flags, and showNormalMode then
            // acts on clickShowBottomNav.
            showBottomNav = (boolean) SPUtils.get(me, "connect_bottom_show_nav", true);
            clickShowBottomNav = showBottomNav;
            showNormalMode();
        }
        // The debug overlay shows and starts only when "debug_mode" is set; onResume and onStop
        // start and stop it using the same flag.
        debugMode = (boolean) SPUtils.get(this, "debug_mode", false);
        if (debugMode) {
            debugModeTv.setVisibility(View.VISIBLE);
            debugModeTv.setPhoneId(mContentBean.getPhoneId());
            debugModeTv.start();
        }
    }


    @OnClick({R.id.ll_return_back, R.id.ll_renewal, R.id.ll_more, R.id.ll_desk, R.id.ll_file_upload, R.id.ll_clip_board,
            R.id.ll_clip_empty, R.id.ll_clip_content_show, R.id.iv_clip_clear_all, R.id.iv_home, R.id.iv_return, R.id.iv_recent_task,
            R.id.ll_add_voice, R.id.ll_sub_voice, R.id.tv_video_level_set, R.id.tv_cloud_phone_name,
            R.id.tv_mode_normal})
    public void onClick(View view) {
        // Every button passes ClickFilter first, and some add their own time checks below.
        if (ClickFilter.filter()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_renewal:
                // Ignored within 1500 ms of the last reconnecting resume; otherwise opens purchase
                // in renewal mode for this device's billing id, phone id and image id.
                if (System.currentTimeMillis() - time < 1500) return;
                Intent intent = new Intent(me, PurchaseCloudPhoneActivity.class);
                intent.putExtra("isReNewal", true);
                intent.putExtra("reNewalCycleId", mContentBean.getBillingId());
                intent.putExtra("reNewalPhoneIds", mContentBean.getCloudPhoneId() + "");
                intent.putExtra("reNewalImageId", mContentBean.getPhoneImageId());
                startActivity(intent);
                break;
            case R.id.ll_more:
                showMoreWindow(view);
                break;
            case R.id.ll_file_upload:
                if (System.currentTimeMillis() - time < 1500) return;
                // Needs storage permission before opening the file manager for this device; a
                // denial or error does nothing.
                RxPermissions uploadPermissions = new RxPermissions(me);
                uploadPermissions.setLogging(true);
                uploadPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent fileManagerIntent = new Intent(me, MyFileManagerActivity.class);
                                fileManagerIntent.putExtra("contentBean", mContentBean);
                                startActivity(fileManagerIntent);
                                TCAgent.onEvent(this, "普通版操作界面-专业版", "上传");
                            }
                        }, throwable -> {
                        });
                break;
            case R.id.ll_clip_board:
                // Opening the history resets the dirty flag, because getClipBoardHistory writes
                // the freshly merged list to storage itself.
                clipOpera = false;
                tvRecentTitle.setText("近期复制或者剪切过的文字（1/10）");
                llClipBoardSurface.setVisibility(View.VISIBLE);
                getClipBoardHistory();
                break;
            case R.id.ll_clip_empty:
            case R.id.ll_clip_content_show:
                // Tapping the overlay closes it; pending deletions are saved first, and only then
                // is the adapter emptied.
                if (cloudPhoneClipAdapter != null) {
                    updateSpClipData();
                    cloudPhoneClipAdapter.setNewData(new ArrayList<>());
                }
                llClipEmpty.setVisibility(View.GONE);
                llClipContentShow.setVisibility(View.GONE);
                llClipBoardSurface.setVisibility(View.GONE);
                break;
            case R.id.iv_clip_clear_all:
                BMDialogUtils.getDialogTwoBtn(this, "清空剪切板", "确定清空剪切板吗？", (dialog, which) -> {
                    if (which == 3) {
                        llClipEmpty.setVisibility(View.GONE);
                        llClipContentShow.setVisibility(View.GONE);
                        llClipBoardSurface.setVisibility(View.GONE);
                        // Confirming empties the system clipboard and the stored history as well
                        // as closing the overlay; the adapter keeps its items until the next
                        // setNewData.
                        clearClipBoard();
                        SPUtils.put(this, "clip_data", "");
                        toast("已清空剪切板");
                    }
                }).show();
                break;
            case R.id.iv_home:
                // Home, back and recent-apps buttons send the matching Android key codes to the
                // remote device for this order.
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_HOME);
                break;
            case R.id.iv_return:
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_BACK);
                break;
            case R.id.iv_recent_task:
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_APP_SWITCH);
                break;
            case R.id.ll_add_voice:
                // The same key codes onKeyDown forwards.
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_VOLUME_UP);
                TCAgent.onEvent(this, "普通版操作界面-专业版", "音量加");
                break;
            case R.id.ll_sub_voice:
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_VOLUME_DOWN);
                TCAgent.onEvent(this, "普通版操作界面-专业版", "音量减");
                break;
            case R.id.tv_cloud_phone_name:
                // Device switching is blocked for one second after the first successful play and
                // after the last onDestroy, since both set sFinishConnectTime.
                if (System.currentTimeMillis() - BmConstant.sFinishConnectTime > 1000) {
                    replaceCloudPhoneInfos();
                } else {
                    toast("操作太频繁");
                }
                break;
            case R.id.tv_video_level_set:
                setVideoLevel(view);
                break;
            case R.id.ll_return_back:
                // The exit button has the same 1500 ms guard after resume, then leaves through
                // beforeFinish.
                if (System.currentTimeMillis() - time < 1500) return;
                beforeFinish();
                TCAgent.onEvent(this, "普通版操作界面-专业版", "退出");
                break;
            case R.id.tv_mode_normal:
                // Saves normal mode as the preference, applies it, then opens the settings dialog.
                SPUtils.put(this, "connect_pro", false);
                showNormalMode();
                createSetParamsDialog();
                TCAgent.onEvent(this, "普通版操作界面-专业版", "普通版专业版切换");
                break;
            default:
                break;
        }
    }

    private void showMoreWindow(View view) {
        ConnectPhoneMorePopUpWindow window = new ConnectPhoneMorePopUpWindow(this);
        window.setListener(id -> {
            switch (id) {
                case R.id.tv_reset:
                    // Factory reset and reboot each need confirmation, and then go to the
                    // presenter with 2 and this device's cloud phone id.
                    BMDialogUtils.getDialogTwoBtn(this, "恢复出厂", "确定需要恢复出厂吗？", (dialog, which) -> {
                        if (which == 3) {
                            mPresenter.reSetPhone(2, mContentBean.getCloudPhoneId());
                            TCAgent.onEvent(this, "普通版操作界面-专业版", "恢复出厂");
                        }
                    }).show();
                    break;
                case R.id.tv_reboot:
                    BMDialogUtils.getDialogTwoBtn(this, "重启设备", "确定需要重启吗？", (dialog, which) -> {
                        if (which == 3) {
                            mPresenter.reBootPhone(2, mContentBean.getCloudPhoneId());
                            TCAgent.onEvent(this, "普通版操作界面-专业版", "重启");
                        }
                    }).show();
                    break;
                // Same as the clipboard button in onClick: reset the dirty flag, show the overlay
                // and load the merged history.
                case R.id.tv_clip:
                    clipOpera = false;
                    tvRecentTitle.setText("近期复制或者剪切过的文字（1/10）");
                    llClipBoardSurface.setVisibility(View.VISIBLE);
                    getClipBoardHistory();
                    break;
                default:
                    break;
            }
        });
        window.showPopMessage(view);
    }

    /**
     * Opens the device picker. Picking the current device or having no bean does nothing; any
     * other pick starts a switch.
     */
    final void replaceCloudPhoneInfos() {
        cloudPhoneSearchDialog = new CloudPhoneSearchDialog(this, mContentBean, true, false);
        cloudPhoneSearchDialog.setOnClickListener(contentBean -> {
            if (mContentBean == null || contentBean.getCloudPhoneId() == mContentBean.getCloudPhoneId()) {
                return;
            }
            showLoadingDialog("切换设备中..");
            // Clearing the handler stops the 5-second reconnect loop and the idle timer so they
            // cannot restart the old device during the switch; getDdyConnectInfo below takes the
            // new device's connection info.
            handler.removeCallbacksAndMessages(null);
            mPresenter.getDdyConnectInfo(contentBean);
        });
        cloudPhoneSearchDialog.show();
    }

    /**
     * Stops the stream and clears the connecting flag so the next successful play sets up the UI
     * again; the helper reference is kept, and requestConnect replaces it.
     */
    final void destroyRoom() {
        videoRotate = 0;
        if (mContentBean != null) {
            mContentBean.setConnecting(false);
        }
        if (ddyDeviceMediaHelper != null) {
            ddyDeviceMediaHelper.uninit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Hardware volume keys change the remote device's volume, not the phone's, and are
            // consumed.
            case KeyEvent.KEYCODE_VOLUME_UP:
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_VOLUME_UP);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ddyDeviceMediaHelper.doKeyEvent(mContentBean.getDdyOrderInfo().OrderId, KeyEvent.KEYCODE_VOLUME_DOWN);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back needs confirmation before leaving; home closes the screen at once.
                BMDialogUtils.getDialogTwoBtn(this, "温馨提示", "确定返回云手机列表吗？", (dialog, which) -> {
                    if (which == 3) {
                        beforeFinish();
                    }
                }).show();
                return true;
            case KeyEvent.KEYCODE_HOME:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeFinish() {
        // The stream is torn down only when the bean has an instance id.
        if (!TextUtils.isEmpty(mContentBean.getInstanceId())) {
            destroyRoom();
        }
        // The bean is emptied before the delayed finish, so callbacks that run in the 100 ms gap
        // read an empty bean.
        mContentBean = new CloudPhoneInfo.ContentBean();
        runOnMainDelayed(this::finish, 100);
    }

    @Override
    public void getDdyConnectInfo(final CloudPhoneInfo.ContentBean contentBean, DdyConnectInfo connectInfo) {
        // A missing connection or empty instance id ends the session instead of switching.
        if (connectInfo == null || TextUtils.isEmpty(connectInfo.getDdYunInstanceId())) {
            dismissLoadingDialog();
            beforeFinish();
            return;
        }
        videoRotate = 0;
        // The instance id is parsed as a long, so a non-numeric id throws NumberFormatException;
        // the existing helper switches streams without being rebuilt.
        ddyDeviceMediaHelper.changeMedia(Long.parseLong(connectInfo.getDdYunInstanceId()), BmConstant.UCID, "", new DdyDeviceMediaContract.Callback() {
            @Override
            public void success(Object o) {
                dismissLoadingDialog();
                // Only on success does the chosen device become mContentBean, and the UI is laid
                // out for it unconditionally, unlike requestConnect's once-per-connection check.
                mContentBean = contentBean;
                mContentBean.setConnecting(true);
                loadAppStreamSuccess();
                String content = StringUtil.getClipBoardContent(ConnectLdCloudPhoneActivity.this);
                if (!TextUtils.isEmpty(content)) {
                    DdyDeviceCommandHelper.getInstance().setClipBoard(mContentBean.getDdyOrderInfo(), content, new DdyDeviceCommandContract.Callback<Integer>() {
                        @Override
                        public void success(Integer integer) {
                        }

                        @Override
                        public void failuer(DdyDeviceErrorConstants ddyDeviceErrorConstants, String s) {
                        }
                    });
                }
            }

            @Override
            public void failuer(DdyDeviceErrorConstants ddyDeviceErrorConstants, String s) {
                Log.d("playMedia", "fail：" + s);
                dismissLoadingDialog();
                beforeFinish();
            }
        });
    }

    @Override
    public void finish() {
        // Each path that closes the screen leaves mContentBean as an empty bean.
        mContentBean = new CloudPhoneInfo.ContentBean();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener follows resume and pause every time, even when the isActives
        // check below skips reconnecting.
        listener.enable();
        if (isActives) {
            return;
        }
        isActives = true;
        BmConstant.deviceChanging = false;
        BmConstant.isConnectCloudPhoneForground = true;
        // Resetting time starts the 1500 ms guard on renewal, upload and exit taps.
        time = System.currentTimeMillis();
        requestConnect();
        if (debugMode) {
            debugModeTv.start();
        }
        hideSoftKeyboard();
        dismissLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        listener.disable();
        // During a device change onPause does nothing more, leaving clipboard saving for later.
        if (BmConstant.deviceChanging) {
            return;
        }
        isActives = true;
        // Saves pending clipboard deletions whenever the screen loses focus.
        updateSpClipData();
    }

    @Override
    protected void onStop() {
        // Clearing isActives lets the next onResume reconnect; the stream, debug overlay and both
        // handler timers stop here.
        isActives = false;
        BmConstant.isConnectCloudPhoneForground = false;
        destroyRoom();
        if (debugMode) {
            debugModeTv.stop();
        }
        handler.removeCallbacksAndMessages(null);
        super.onStop();
        // Closes the screen as well when Utils.isAppBackground reports that the whole app has gone
        // to the background.
        if (Utils.isAppBackground(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away.
        if (phoneSetParamsDialog != null && phoneSetParamsDialog.getDialog() != null && phoneSetParamsDialog.getDialog().isShowing()) {
            phoneSetParamsDialog.dismiss();
        }
        if (cloudPhoneSearchDialog != null && cloudPhoneSearchDialog.isShowing()) {
            cloudPhoneSearchDialog.dismiss();
        }
        if (noticeFinishConnectDialog != null && noticeFinishConnectDialog.isShowing()) {
            noticeFinishConnectDialog.dismiss();
        }
        if (homeBtnReceiver != null) {
            unregisterReceiver(homeBtnReceiver);
        }
        BmConstant.deviceChanging = false;
        // Stamps the time so the device-name tap stays blocked for one second afterwards.
        BmConstant.sFinishConnectTime = System.currentTimeMillis();
        super.onDestroy();
    }


    @Override
    public boolean initEventBus() {
        return true;
    }

    @Override
    public void registerCallback(DataObject dataObject) {
        if (dataObject != null) {
            // Status 1 posts CloudPhoneOperaEvent for this device and leaves; any other status
            // shows the server's message, and null shows the network error string.
            if (dataObject.getStatus() == 1) {
                BmConstant.notRefreshScreen = true;
                EventBus.getDefault().post(new CloudPhoneOperaEvent(mContentBean.getCloudPhoneId()));
                beforeFinish();
            } else {
                toast(dataObject.getMsg());
            }
        } else {
            toast(getString(R.string.network_err));
        }
    }

    @Override
    public void getScreenCapture(Bitmap bitmap) {
        dismissLoadingDialog();
        toast("云手机截图失败，请重试");
    }

    @Override
    public void getCloudPhoneListInfo(int allows, CloudPhoneInfo cloudPhoneInfo) {
        // On success the shared global list is replaced; an empty list means this device is no
        // longer listed, so the screen closes.
        if (cloudPhoneInfo != null && cloudPhoneInfo.getStatus() == 1) {
            BmConstant.sPhoneParamsList.clear();
            if (cloudPhoneInfo.getContent() != null && cloudPhoneInfo.getContent().size() > 0) {
                BmConstant.sPhoneParamsList.addAll(cloudPhoneInfo.getContent());
                outDateJudge();
            } else {
                toast("当前设备已过期");
                beforeFinish();
            }
        } else {
            // When the request fails, the previously cached list is checked instead, if it has
            // entries.
            if (BmConstant.sPhoneParamsList.size() > 0) {
                outDateJudge();
            }
        }
    }

    /**
     * Linear search of the shared list by cloud phone id; if the current device is absent it
     * counts as expired and the screen closes.
     */
    private void outDateJudge() {
        boolean inList = false;
        for (CloudPhoneInfo.ContentBean bean : BmConstant.sPhoneParamsList) {
            if (mContentBean.getCloudPhoneId() == bean.getCloudPhoneId()) {
                inList = true;
            }
        }
        if (!inList) {
            toast("当前设备已过期");
            beforeFinish();
        }
    }

    @Override
    public void getMessageUnreadInfo(MessageUnreadInfo unreadInfo) {
        // Only status 40100 acts: it posts UserLogoutEvent, opens LoginActivity and closes this
        // screen.
        if (unreadInfo != null && 40100 == unreadInfo.getStatus()) {
            toast("登录信息已过期，请重新登录");
            EventBus.getDefault().post(new UserLogoutEvent());
            startActivity(new Intent(me, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        lastTouchTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(event);
    }

    class HomeBtnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("ConnectCloudPhone", "HomeBtnReceiver...");
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Only the "homekey" and "recentapps" reasons close the screen, after clearing the
                // foreground and active flags so a later start reconnects.
                if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")) {
                    Log.d("ConnectCloudPhone", reason);
                    TCAgent.onEvent(me, "普通版操作界面-专业版", "退出");
                    BmConstant.isConnectCloudPhoneForground = false;
                    isActive = false;
                    isActives = false;
                    finish();
                }
            }
        }
    }


    /**
     * Builds a new settings dialog each time from the current bottom-bar state, video level and
     * orientation, which the orientation listener relies on to rebuild it.
     */
    private void createSetParamsDialog() {
        phoneSetParamsDialog = new ConnectPhoneSetParamsDialog(mContentBean, showBottomNav, videoLevel, lastOrientation);
        phoneSetParamsDialog.setOnClickListener(new ConnectPhoneSetParamsDialog.OnClickListener() {
            @Override
            public void setClickBottomNav(boolean show) {
                // Choosing the state already in place is a no-op, so no duplicate toast or SDK
                // call happens.
                if (showBottomNav == show) return;
                showBottomNav = show;
                if (show) {
                    TCAgent.onEvent(me, "进入云手机设备后的操作界面-设备菜单展开收起", "打开底部虚拟按键栏");

                    keyEventLl.setVisibility(View.VISIBLE);
                    // With the bar shown, 55 dp are reserved at the bottom of the drag ball's area
                    // so it cannot cover the bar; hiding the bar removes that margin.
                    dkDragView.setBoundary(0, 0, 0, SystemUtil.dip2px(me, 55));
                    if (ddyDeviceMediaHelper != null) {
                        ddyDeviceMediaHelper.switchBottomNav(true);
                    }
                    toast("底部按键栏已显示");
                } else {
                    TCAgent.onEvent(me, "进入云手机设备后的操作界面-设备菜单展开收起", "关闭底部虚拟按键栏");
                    keyEventLl.setVisibility(View.GONE);
                    dkDragView.setBoundary(0, 0, 0, 0);
                    if (ddyDeviceMediaHelper != null) {
                        ddyDeviceMediaHelper.switchBottomNav(false);
                    }
                    toast("底部按键栏已隐藏");
                }
            }

            @Override
            public void setClickDownload(String url) {
                TCAgent.onEvent(me, "进入云手机设备后的操作界面-设备菜单展开收起", "应用下载");
                // Tears the stream down and shows the loader; the url is not used here, and the
                // still-pending message 2 reconnects within 5 seconds.
                destroyRoom();
                loadingLinearLayout.setVisibility(View.VISIBLE);
            }
        });
        phoneSetParamsDialog.show(getSupportFragmentManager(), lastOrientation);
    }

    private void setVideoLevel(View view) {
        ConnectSetVideoLevelPopUpWindow window = new ConnectSetVideoLevelPopUpWindow(this);
        window.setListener(id -> {
            // Choices within 3 seconds of the last one are refused; the timestamp is updated even
            // when the choice turns out to be the current level.
            if (System.currentTimeMillis() - lastClickTime < 3000) {
                toast("操作太频繁");
                return;
            }
            lastClickTime = System.currentTimeMillis();
            int level;
            switch (id) {
                case R.id.tv_mode_super:
                    level = 0;
                    TCAgent.onEvent(this, "普通版操作界面-专业版", "画质选择-超清");
                    break;
                case R.id.tv_mode_high:
                    level = 1;
                    TCAgent.onEvent(this, "普通版操作界面-专业版", "画质选择-高清");
                    break;
                case R.id.tv_mode_thin:
                    level = 2;
                    TCAgent.onEvent(this, "普通版操作界面-专业版", "画质选择-窄流");
                    break;
                case R.id.tv_mode_save:
                    level = 3;
                    TCAgent.onEvent(this, "普通版操作界面-专业版", "画质选择-省流");
                    break;
                default:
                    // An unknown id falls back to level 0.
                    level = 0;
                    break;
            }
            if (level == videoLevel) {
                return;
            }
            videoLevel = level;
            SPUtils.put(me, "connect_video_level", videoLevel);
            setVideoLevelTv.setText(videoLevelTitle[videoLevel]);
            // The rate is set on the current helper, then the stream is dropped and rebuilt 200 ms
            // later; requestConnect reads the saved level and sets the rate again on its new
            // helper.
            ddyDeviceMediaHelper.setPullStreamRate(videoLevelValue[videoLevel] + "", null);
            destroyRoom();
            handler.postDelayed(() -> requestConnect(), 200);
            toast("正在切换画质");
        });
        window.showAsDropDown(view, 0, 5);
    }

    private void showNormalMode() {
        //授权配置
        if (!(mContentBean.getAuthorition() != null && 2 == mContentBean.getAuthorition().getAuthorizationBehavior() && 1 == mContentBean.getAuthorition().getAuthorizationStrategy())) {
            topProModeLl.setVisibility(View.GONE);
            rightProModeLl.setVisibility(View.GONE);
            normalModeTv.setSelected(true);
            proModeTv.setSelected(false);
            dkDragView.setVisibility(View.VISIBLE);
            // Normal mode shows the drag ball and follows the saved bottom-bar choice;
            // showBottomNav is forced to false only when that choice is off.
            if (clickShowBottomNav) {
                keyEventLl.setVisibility(View.VISIBLE);
                dkDragView.setBoundary(0, 0, 0, SystemUtil.dip2px(me, 55));
            } else {
                showBottomNav = false;
                keyEventLl.setVisibility(View.GONE);
                dkDragView.setBoundary(0, 0, 0, 0);
            }
        } else {
            topProModeLl.setVisibility(View.VISIBLE);
            topModeLl.setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_desk).setVisibility(View.VISIBLE);
        }
    }

    final void showProMode() {
        // Authorization adjusts the toolbars: behavior 2 with strategy 1 shows only the top pro
        // bar and returns early, strategy 2 hides renewal and more, and strategy 3 hides renewal.
        if (mContentBean.getAuthorition() != null) {
            if (2 == mContentBean.getAuthorition().getAuthorizationBehavior()) {
                if (1 == mContentBean.getAuthorition().getAuthorizationStrategy()) {
                    topProModeLl.setVisibility(View.VISIBLE);
                    topModeLl.setVisibility(View.INVISIBLE);
                    findViewById(R.id.ll_desk).setVisibility(View.VISIBLE);
                    return;
                }
                if (2 == mContentBean.getAuthorition().getAuthorizationStrategy()) {
                    findViewById(R.id.ll_renewal).setVisibility(View.GONE);
                    findViewById(R.id.ll_more).setVisibility(View.GONE);
                }
                if (3 == mContentBean.getAuthorition().getAuthorizationStrategy()) {
                    findViewById(R.id.ll_renewal).setVisibility(View.GONE);
                }
            }

        } else {
            // Without authorization data, renewal is shown only when the bean allows it.
            findViewById(R.id.ll_renewal).setVisibility(mContentBean.getAllowRenewal() ? View.VISIBLE : View.GONE);
        }
        topProModeLl.setVisibility(View.VISIBLE);
        rightProModeLl.setVisibility(View.VISIBLE);
        normalModeTv.setSelected(false);
        proModeTv.setSelected(true);
        dkDragView.setVisibility(View.GONE);
        // Pro mode always shows the bottom key bar and reserves its 55 dp, hiding the drag ball.
        showBottomNav = true;

        keyEventLl.setVisibility(View.VISIBLE);
        dkDragView.setBoundary(0, 0, 0, SystemUtil.dip2px(me, 55));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCloudPhoneListEvent(HomeCloudPhoneListRefreshEvent event) {
        // A list-refresh event asks the presenter to load the cloud phone list, passing 1.
        mPresenter.getCloudPhoneInfo(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCloudIndoEvent(UpdateCloudInfoEvent event) {
        // Takes the updated bean for this device from the shared list and clears its connecting
        // flag, so the next reconnect in the 5-second loop lays out the UI again with the new
        // data.
        for (CloudPhoneInfo.ContentBean bean : BmConstant.sPhoneParamsList) {
            if (mContentBean.getCloudPhoneId() == bean.getCloudPhoneId()) {
                mContentBean = bean;
                mContentBean.setConnecting(false);
                break;
            }
        }
    }

    //读取剪切板历史记录并展示
    final void getClipBoardHistory() {
        List<String> clipBoardResult = new ArrayList<>();
        String originClipBoardData = StringUtil.getClipBoardContent(this);
        String spData = (String) SPUtils.get(this, "clip_data", "");
        // The presenter merges the system clipboard text and the stored JSON into clipBoardResult;
        // the title shows the count out of a maximum of 10.
        mPresenter.fillClipBoardData(originClipBoardData, spData, clipBoardResult);
        if (clipBoardResult.size() > 0) {
            //更新sp数据
            SPUtils.put(this, "clip_data", new Gson().toJson(clipBoardResult));
            llClipEmpty.setVisibility(View.GONE);
            llClipContentShow.setVisibility(View.VISIBLE);
            tvRecentTitle.setText("近期复制或者剪切过的文字(" + clipBoardResult.size() + "/10)");
            if (cloudPhoneClipAdapter == null) {
                cloudPhoneClipAdapter = new CloudPhoneClipAdapter(R.layout.item_cloud_phone_clip_record, clipBoardResult);
                cloudPhoneClipAdapter.addChildClickViewIds(R.id.iv_delete);
                cloudPhoneClipAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Tapping an entry sends it to the remote clipboard; if that fails, the text
                    // is copied to the phone's clipboard instead. The overlay closes either way.
                    String content = cloudPhoneClipAdapter.getItem(position);
                    if (!TextUtils.isEmpty(content)) {
                        DdyDeviceCommandHelper.getInstance().setClipBoard(mContentBean.getDdyOrderInfo(), content, new DdyDeviceCommandContract.Callback<Integer>() {
                            @Override
                            public void success(Integer integer) {
                                toast("已复制到云手机剪切板");
                            }

                            @Override
                            public void failuer(DdyDeviceErrorConstants ddyDeviceErrorConstants, String s) {
                                toast("已经复制到本地剪切板");
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                if (clipboardManager != null) {
                                    try {
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    toast("操作太频繁");
                                }
                            }
                        });
                        llClipContentShow.setVisibility(View.GONE);
                        llClipBoardSurface.setVisibility(View.GONE);
                    }
                });
                // The delete icon, registered as a child click view above, opens the delete
                // confirmation for that row.
                cloudPhoneClipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    deleteClipBoardData(position);
                });
                recyclerViewClip.setAdapter(cloudPhoneClipAdapter);
            } else {
                cloudPhoneClipAdapter.setNewData(clipBoardResult);
            }
        } else {
            // With no entries, the stored history is cleared and the empty view is shown.
            SPUtils.put(this, "clip_data", "");
            llClipEmpty.setVisibility(View.VISIBLE);
            llClipContentShow.setVisibility(View.GONE);
        }
    }

    private void deleteClipBoardData(int position) {
        BMDialogUtils.getDialogTwoBtn(me, "删除", "确定将此数据从剪切板中删除吗？", "取消",
                "删除", (dialog, which) -> {
                    if (which == 3) {
                        String value = cloudPhoneClipAdapter.getItem(position);
                        if (!TextUtils.isEmpty(value)) {
                            // Marks the list dirty so the deletion is saved when the overlay
                            // closes or the screen pauses.
                            clipOpera = true;
                            // Deleting the first entry also empties the system clipboard, so the
                            // next merge does not bring it back.
                            if (position == 0) clearClipBoard();
                            // Deleting the last remaining entry swaps in an empty list and shows
                            // the empty view instead of removing a single row.
                            if (cloudPhoneClipAdapter.getData().size() <= 1) {
                                cloudPhoneClipAdapter.setNewData(new ArrayList<>());
                                llClipEmpty.setVisibility(View.VISIBLE);
                                llClipContentShow.setVisibility(View.GONE);
                            } else {
                                cloudPhoneClipAdapter.getData().remove(value);
                                cloudPhoneClipAdapter.notifyItemRemoved(position);
                                tvRecentTitle.setText("近期复制或者剪切过的文字(" + cloudPhoneClipAdapter.getData().size() + "/10)");
                            }
                        }
                    }
                }).show();
    }

    /**
     * Writes the adapter's list to "clip_data" only when a deletion happened since the last save,
     * storing an empty string for an empty list; the flag is cleared first.
     */
    private void updateSpClipData() {
        if (cloudPhoneClipAdapter != null && clipOpera) {
            clipOpera = false;
            List<String> data = cloudPhoneClipAdapter.getData();
            if (data.size() == 0) {
                SPUtils.put(this, "clip_data", "");
            } else {
                SPUtils.put(this, "clip_data", new Gson().toJson(data));
            }
        }
    }

    /**
     * Replaces the primary clip with empty plain text; exceptions from the clipboard service are
     * only printed.
     */
    private void clearClipBoard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Shows a floating control panel in a system overlay window that starts and stops a script, opens
 * its settings dialog and returns to the host service, and snaps to the nearest side edge once
 * folded. addInWindowManager must run before show, touch handling or dispatchFoldIv, since those
 * read mParams and mWindowManager, and initData must run before clicks or run callbacks reach the
 * presenter mP. A drag past 25 pixels moves the window, and releasing it schedules the fold timers
 * in mAlphaHandler. Those timers collapse the panel to a thin handle after 3 seconds, then to a
 * shrunk edge handle 2 seconds later, and the run-state callbacks swap the images and restart
 * them.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.script.presenter.ScriptUIPresenter;
import com.zalrezo.gundam.script.ui.ScriptUIDialog;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.rootguidance.RootGuidanceManager;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.manager.AdManager;
import com.zalrezo.gundam.vip.model.inf.IFloatView;
import com.zalrezo.gundam.vip.presenter.VipFloatViewPresenter;
import com.zalrezo.gundam.vip.view.floatview.VipAdView;
import com.zalrezo.gundam.vip.view.floatview.VipAdViewV2;
import com.zalrezo.gundam.vip.view.floatview.VipKickedOutView;
import com.zalrezo.gundam.vip.view.floatview.VipLoadErrorView;
import com.zalrezo.gundam.vip.view.floatview.VipPermStatueView;
import com.zalrezo.mobileanjian.ipc.MqAgent;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;

public class FloatView extends LinearLayout implements IFloatView {

    /**
     * Whether the function row is expanded (UNFOLD) or collapsed to a side handle (FOLD);
     * dispatchFlodSide only snaps to an edge in FOLD, and the first fold timer only collapses from
     * UNFOLD.
     */
    private enum EFloatStatue {
        UNFOLD, FOLD, FLODING, MOVING
    }

    /**
     * Picks which handle image pair dispatchFoldIv shows: NONE right after an interaction, THIN
     * after the first timer, SHRINK after the second, with SHRINK facing the edge the window sits
     * on.
     */
    private enum EFoldStatue {
        NONE, THIN, SHRINK
    }


    /**
     * Created on each appGetRootPower call; only message 1 has an action, which adds the root
     * guidance view when no script is running.
     */
    private Handler mHandler;

    /**
     * Message code for the second fold step, sent by the first step to shrink the handle.
     */
    private static final int ADSORB_HANDLER_FLAG = 2;

    /**
     * Message code for the first fold step, sent after each interaction ends.
     */
    private static final int OPERATION_HANDLER_FLAG = 1;

    private static final int MOVING_HANDLER_FLAG = 3;

    /**
     * Delay in milliseconds from the end of an interaction to the first fold step.
     */
    private static final int OPERATION_TIME = 3000;

    /**
     * Further delay in milliseconds from the first fold step to the shrink step.
     */
    private static final int ADSORB_TIME = 2000;

    private static final int[] NONE_FOLD_RESID2 = {R.drawable.float_none, R.drawable.float_thin,
            R.drawable.float_shrink_right, R.drawable.float_shrink_left};

    private static final int[] RUN_FOLD_RESID2 = {R.drawable.float_run_none, R.drawable.float_run_thin,
            R.drawable.float_run_shrink_right, R.drawable.float_run_shrink_left};

    /**
     * Images for the idle state: index 0 for NONE, 1 for THIN, 2 and 3 for SHRINK on the right and
     * left, and 4, 5, 6 for the second image of NONE/THIN, right SHRINK and left SHRINK.
     */
    private static final int[] NONE_FOLD_RESID = {R.drawable.logo_w_run_false, R.drawable.logo_w_run_false,
            R.drawable.logo_r_run_false, R.drawable.logo_l_run_false, R.drawable.logo_w_run, R.drawable.logo_r_run,
            R.drawable.logo_l_run};

    /**
     * Same index layout as NONE_FOLD_RESID, used while a script is running.
     */
    private static final int[] RUN_FOLD_RESID = {R.drawable.logo_w_run_true, R.drawable.logo_w_run_true,
            R.drawable.logo_r_run_true, R.drawable.logo_l_run_true, R.drawable.logo_w_run, R.drawable.logo_r_run,
            R.drawable.logo_l_run};

    private LinearLayout mFoldLeftLly;

    private LinearLayout mFoldRightLly;

    private WindowManager mWindowManager;

    private WindowManager.LayoutParams mParams;

    private TextView mRunTv;

    private ImageView mRunIv;

    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted from the raw position so the view
     * keeps its offset under the finger.
     */
    private float mStartX;

    private float mStartY;

    /**
     * Latest raw touch position; the Y value has the status bar height removed in portrait.
     */
    private float mRawX;

    private float mRawY;

    /**
     * Set by onInterceptTouchEvent once a drag passes the threshold and cleared on ACTION_UP;
     * while set, setFloatViewPosition does nothing.
     */
    private boolean isMove;

    private EFloatStatue mFloatStatue = EFloatStatue.UNFOLD;

    /**
     * Drives the two fold steps; any touch, dialog show or run callback cancels pending steps
     * through removeHandler.
     */
    private Handler mAlphaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == OPERATION_HANDLER_FLAG) {
                if (mFloatStatue == EFloatStatue.UNFOLD) {
                    // Collapses the function row and snaps to an edge only if the panel is still
                    // expanded.
                    show(false);
                }
                dispatchFoldIv(EFoldStatue.THIN);
                mAlphaHandler.sendEmptyMessageDelayed(ADSORB_HANDLER_FLAG, ADSORB_TIME);
            } else if (msg.what == ADSORB_HANDLER_FLAG) {
                dispatchFoldIv(EFoldStatue.SHRINK);
            } else if (msg.what == MOVING_HANDLER_FLAG) {
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Set only by scriptRunCallBack and scriptStopCallBack; chooses the start or stop action on
     * click and the image set in dispatchFoldIv.
     */
    private boolean isRun;

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The run-button branch does not return on success, so the id chain below is still
            // checked; the ids differ, so at most one branch acts.
            int id = v.getId();
            if (id == mRunIv.getId()) {
                try {
                    if (!isRun) {

                        // A user who is not logged in is sent to the login screen and the script
                        // is not started.
                        if (!LoginManager.getInstance().isLoginV70()) {

                            IntentUtil.toHomeResutActivity(getContext(), LoginPhoneActivity.class);
                            return;
                        }
                        // While the script UI lock is held, a click on the run button starts
                        // nothing.
                        if (!ScriptUIPresenter.isLock()) {

                            mP.startScriptOnClick();

                        }
                    } else {
                        ScriptManager.getInstance().stopScript();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            // Either side handle toggles the function row, using its current visibility as the
            // expanded state.
            if (id == mFlayFloatHandle_r.getId() || id == mFlayFloatHandle_l.getId()) {
                if (mFuncLly.getVisibility() == View.GONE) {
                    show(true);
                } else {
                    show(false);
                }
            } else if (id == mScriptSetIv.getId() && !ScriptUIPresenter.isLock()) {
                UMManager.getInstance().onEvent(getContext(), "\u60ac\u6d6e\u7a97\u8bbe\u7f6e");
                scriptSet();
            } else if (id == mResultHomeIv.getId() && !ScriptUIPresenter.isLock()) {
                UMManager.getInstance().onEvent(getContext(), "\u60ac\u6d6e\u7a97\u56de\u5230\u8702\u7a9d");
                // The cast needs the view to have been created with a ScriptService as its
                // context.
                ScriptService service = (ScriptService) getContext();
                service.resultFengwo();
            }

        }
    };

    /**
     * Touch-down position from onInterceptTouchEvent; drags are measured from here against mRawX
     * and mRawY.
     */
    private float mX;

    private float mY;

    /**
     * Gates the logo animation loop in startFeWoLogoAnim; dispatchFoldIv sets it to false while a
     * script runs.
     */
    private boolean animStatus = true;

    private int mTargetX;

    /**
     * Cached lazily; zero means the status bar height has not been read yet.
     */
    private float mStatusBarHeight;

    private float mSpeedX;
    /**
     * Replaced on each startFeWoLogoAnim call; its message 1 restarts the first logo animation.
     */
    private Handler mAnimHandler;

    private FrameLayout mFlayFloatHandle_l;

    private FrameLayout mFlayFloatHandle_r;

    private VipFloatViewPresenter mP;

    private LinearLayout mFuncLly;

    private ImageView mResultHomeIv;

    private ImageView mScriptSetIv;

    /**
     * Makes the panel visible again and clears the ad loading flag when the broadcast arrives.
     */
    private BroadcastReceiver mPayHomeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            setVisibility(VISIBLE);
            AdManager.getInstance().setLoading(false);
        }
    };


    /**
     * The side handle now shown; it starts as the right one to match the initial x at screen width
     * in addInWindowManager.
     */
    private LinearLayout mCurrFoldLly;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so the receiver lives only while the
        // view is in a window.
        mPayHomeReceiver.registerReceiver(getContext(), new IntentFilter("fuck_wd"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPayHomeReceiver.unregisterReceiver();
    }

    public FloatView(Context context) {
        super(context);
        init(context);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // Runs "chmod 755" on the given path through su; shows the root guidance view if that fails
    public void appGetRootPower(final String pkgCodePath) {
        // The Handler binds to the calling thread's Looper, so this method must be called from a
        // thread that has one.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1 && !MqAgent.getInstance().isRunningScript()) {
                    if (RootGuidanceManager.getInstance().getRootGuidanceVew1() != null) {
                        RootGuidanceManager.getInstance().getRootGuidanceVew1().addInWindowManager();
                    }
                }
            }

        };
        Thread thred = new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                DataOutputStream os = null;
                BufferedReader br = null;
                String cmd = "chmod 755 " + pkgCodePath;
                // Stays true unless the shell prints the echoed line, which happens only after su
                // ran the preceding commands.
                boolean noReturnLine = true;
                try {
                    process = Runtime.getRuntime().exec("su");
                    os = new DataOutputStream(process.getOutputStream());
                    os.writeBytes(cmd + "\n");
                    os.writeBytes("echo return\n");
                    os.writeBytes("exit\n");
                    os.flush();
                    br =
                            new BufferedReader(
                                    new InputStreamReader(process.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String temp = null;
                    while ((temp = br.readLine()) != null) {
                        sb.append(temp + "\n");
                        if ("return".equalsIgnoreCase(temp)) {
                            noReturnLine = false;
                            // Records in preferences that the permission change succeeded.
                            SharepreferenceUtils.setSharePreferencesToBoolean(MyValues.getInstance().APP_INSTALL_JM,
                                    true);
                        }
                    }
                    // No echoed line shows the root guidance after 800 ms; message 2 has no action
                    // in the handler.
                    if (noReturnLine) {
                        mHandler.sendEmptyMessageDelayed(1, 800);
                    } else {
                        mHandler.sendEmptyMessageDelayed(2, 500);
                    }
                    // Waits only after stdout has been read to its end, so the shell has already
                    // exited by then.
                    process.waitFor();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                        if (br != null) {
                            br.close();
                        }
                        process.destroy();
                    } catch (Exception e) {
                        // A failure while closing the streams also shows the root guidance.
                        mHandler.sendEmptyMessage(1);
                    }
                }

            }
        });


        thred.start();
    }


    /**
     * Opens the script's settings dialog from its UI file. Showing the dialog cancels the fold
     * timers and dismissing it restarts them. A missing UI file or any exception shows a toast and
     * restarts the timers, so the panel still folds.
     */
    public void scriptSet() {
        try {
            String uiPath = ScriptManager.getInstance().getmInfo().getUiPath();
            String uiCfgPath = ScriptManager.getInstance().getmInfo().getUiCfgPath();
            // 跑键配置界面里的控件配置
            File uiFile = new File(uiPath);
            File uiCfgFile = new File(uiCfgPath);
            if (uiFile.exists()) {
                ScriptUIDialog.show(getContext(), uiFile.getPath(), uiCfgFile.getPath(),
                        new ScriptUIDialog.ScriptIUIDialogCallBack() {

                            @Override
                            public void saveCallBack() {

                            }

                            @Override
                            public void dismissCallBack() {
                                mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
                            }

                            @Override
                            public void showCallBack() {
                                removeHandler();
                            }
                        });
            } else {
                mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
                ToastUtil.showMidToast(getContext(), "\u811a\u672c\u65e0\u9700\u8bbe\u7f6e");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
            ToastUtil.showMidToast(getContext(), "\u811a\u672c\u65e0\u9700\u8bbe\u7f6e");
        }
    }


    private void init(Context context) {
        // initView must come first, because initListener attaches the click listener to the views
        // it finds.
        initView();
        initData();
        initListener();

    }

    private void initData() {
    }


    private void initListener() {
        mRunIv.setOnClickListener(mClickListener);
        mFlayFloatHandle_r.setOnClickListener(mClickListener);
        mFlayFloatHandle_l.setOnClickListener(mClickListener);
        mScriptSetIv.setOnClickListener(mClickListener);
        mResultHomeIv.setOnClickListener(mClickListener);
    }

    private void initView() {
        // Inflates into this view, so the layout's children become children of FloatView.
        LayoutInflater.from(getContext()).inflate(R.layout.float_view, this);
        mRunTv = (TextView) findViewById(R.id.float_run_tv);
        mRunIv = (ImageView) findViewById(R.id.float_run_iv);
        mFoldRightLly = (LinearLayout) findViewById(R.id.float_handle_right_ly);
        mFoldLeftLly = (LinearLayout) findViewById(R.id.float_handle_left_ly);
        mScriptSetIv = (ImageView) findViewById(R.id.float_main_iv);
        mResultHomeIv = (ImageView) findViewById(R.id.float_list_iv);
        mFuncLly = (LinearLayout) findViewById(R.id.float_func_view);
        mFlayFloatHandle_r = (FrameLayout) findViewById(R.id.flay_float_handle);
        mFlayFloatHandle_l = (FrameLayout) findViewById(R.id.flay_float_handle2);
        mCurrFoldLly = mFoldRightLly;

    }

    /**
     * true expands the panel and shows the handle on the side the window sits on, where x of 0
     * means the left edge and anything else means the right. After flodSide, x is either 0 or the
     * screen width. false collapses the row and snaps to an edge.
     */
    public void show(boolean isShow) {
        if (isShow) {
            mFloatStatue = EFloatStatue.UNFOLD;
            mCurrFoldLly.setVisibility(View.GONE);
            // The old handle is hidden first so that only one side handle is ever visible after a
            // switch.
            if (mParams.x == 0) {
                mCurrFoldLly = mFoldLeftLly;
            } else {
                mCurrFoldLly = mFoldRightLly;
            }
            mCurrFoldLly.setVisibility(View.VISIBLE);
            dispatchFoldIv(EFoldStatue.NONE);
            mFuncLly.setVisibility(View.VISIBLE);
        } else {
            mFloatStatue = EFloatStatue.FOLD;
            mFuncLly.setVisibility(View.GONE);
            flodSide(getContext(), mParams.x);
        }
    }

    /**
     * Returns the view's on-screen position as {x, y}.
     */
    private int[] locationOnScreen(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return location;
    }

    /**
     * Adds the panel as an overlay that lets touches outside it pass through and keeps the screen
     * on. TYPE_PHONE is used below KitKat and TYPE_TOAST above. The panel starts at the right
     * edge, a quarter of the way down; for a 1920-pixel-high screen, y is 480.
     */
    public void addInWindowManager() {
        mParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // 设置父View可以不被操作
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        int screenH = ScreenUtil.getCurrentScreenHeight(getContext());
        mParams.x = ScreenUtil.getCurrentScreenWidth(getContext());
        mParams.y = (int) (screenH * 0.25);
        mParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(this, mParams);
    }

    /**
     * Teardown order: the dialog and timers go first, then the script is stopped and the presenter
     * destroyed before the view leaves the window. mP must already exist from initData.
     */
    public void removeFloat() {
        ScriptUIDialog.dismissDialog();
        removeHandler();
        ScriptManager.getInstance().stopScript();
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mP.onDestory();
        mWindowManager.removeView(this);
    }


    /**
     * Starts the script and collapses the panel right away.
     */
    @Override
    public void runScript() {

        UMManager.getInstance().onEvent(getContext(), "\u60ac\u6d6e\u7a97\u542f\u52a8");
        ScriptManager.getInstance().runScript();

        show(false);
    }

    @Override
    public void vipAd(VipAdResultInfo info) {
        VipAdView.show(getContext(), info);
    }

    @Override
    public void tryScript() {
        runScript();
    }

    /**
     * stopScript only stops a running script, so a ban while idle just shows the status view.
     */
    @Override
    public void banScript(String name, String btnName) {
        stopScript();
        VipPermStatueView.show(getContext(), name, btnName, true);
    }

    @Override
    public void kickedOut(String content) {
        stopScript();
        VipKickedOutView.show(getContext(), content);
    }

    @Override
    public void showVip(String name, String btnName) {
        VipPermStatueView.show(getContext(), name, btnName, false);
    }

    @Override
    public void loaderror(String name) {
        stopScript();
        (new VipLoadErrorView(getContext(), name)).show();
    }

    @Override
    public void showToast(String name) {
        MyToast.showToast(getContext(), name);
    }

    @Override
    public void vipAd(VipAdResultInfo.AdInfoEntity infoEntity, int time) {
        VipAdViewV2.show(getContext(), infoEntity, time);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Creates the presenter bound to this view and starts loading run-permission data; clicks and
     * run callbacks call mP, so this must run before them.
     */
    public void initData(String OnlyId, long ToolId, long toicpId) {
        mP = new VipFloatViewPresenter(this);
        mP.initData(OnlyId, ToolId, toicpId);
        mP.loadRunpermData();
    }


    public void stopScript() {
        try {
            if (isRun) {
                ScriptManager.getInstance().stopScript();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The window origin is the raw finger position minus the touch offset; raw (500, 800) with
     * offset (40, 30) gives (460, 770).
     */
    private void updateWindowPosition() {
        mParams.x = (int) (mRawX - mStartX);
        mParams.y = (int) (mRawY - mStartY);
        mWindowManager.updateViewLayout(this, mParams);
    }

    private float getYInScreen(Context context, MotionEvent event) {
        return getYInScreen(context, event.getRawY());
    }

    /**
     * In portrait the status bar height is subtracted, so raw y 300 with a 72-pixel bar gives 228;
     * landscape keeps the raw value.
     */
    private float getYInScreen(Context context, float y) {
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (mStatusBarHeight == 0) {
                mStatusBarHeight = Util.getStatusBarHeight(context);
            }
            y -= mStatusBarHeight;
        }
        return y;
    }

    private float getXInScreen(Context context, MotionEvent event) {
        return event.getRawX();
    }

    /**
     * Snaps to the edge nearest the view's centre, x plus half its measured width. On a 1080-wide
     * screen with a 120-wide view, x 400 gives 460, which is at most 540, so x becomes 0. x 500
     * gives 560, so x becomes 1080.
     */
    private void flodSide(Context context, float x) {
        int screenWidth = ScreenUtil.getCurrentScreenWidth1(context);
        int w = (getMeasuredWidth() / 2);
        if (screenWidth / 2 >= w + x) {
            mParams.x = 0;
        } else {
            mParams.x = screenWidth;
        }
        mWindowManager.updateViewLayout(this, mParams);
    }


    /**
     * Snaps only when folded, but always schedules the first fold step, so an expanded panel folds
     * 3 seconds after release.
     */
    private void dispatchFlodSide(Context context, float x) {
        if (mFloatStatue == EFloatStatue.FOLD) {
            flodSide(context, x);
        }
        mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
    }

    /**
     * Divides the difference by a twentieth of the width; width 1000 gives a step of 50, so a
     * difference of 200 yields 4.
     */
    private float speed(Context context, int width, float widthDiffer) {
        int w = width / 20;
        return (widthDiffer / w);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every touch event cancels the fold timers so the panel never folds mid-gesture;
        // ACTION_UP restarts them through dispatchFlodSide.
        removeHandler();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mStartX = ev.getX();
                mRawX = getXInScreen(getContext(), ev);
                mRawY = getYInScreen(getContext(), ev);
                break;
            case MotionEvent.ACTION_UP:
                isMove = false;
                mRawX = getXInScreen(getContext(), ev);
                mRawY = getYInScreen(getContext(), ev);
                // Passes the finger's raw x rather than the window x to the edge snap.
                dispatchFlodSide(getContext(), mRawX);
                break;
            case MotionEvent.ACTION_MOVE:
                mRawX = getXInScreen(getContext(), ev);
                mRawY = getYInScreen(getContext(), ev);
                // Moves the window once a drag is under way or the finger is more than 25 pixels
                // from the touch-down point on either axis.
                if (isMove || Math.abs(mRawX - mX) > 25f
                        || Math.abs(mRawY - mY) > 25) {
                    updateWindowPosition();
                }
                break;
            default:
                break;
        }
        // Always forwards to the children, so taps still reach the buttons when no drag happened.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes over the gesture from the child buttons once it exceeds 25 pixels, so a drag does not
     * end in a click. mRawX and mRawY are already updated by dispatchTouchEvent before this runs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = getXInScreen(getContext(), ev);
                mY = getYInScreen(getContext(), ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(mRawX - mX) > 25f
                        || Math.abs(mRawY - mY) > 25) {
                    isMove = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Cancels every pending fold step; callers reschedule one when the next idle period should
     * start.
     */
    private void removeHandler() {
        mAlphaHandler.removeMessages(OPERATION_HANDLER_FLAG);
        mAlphaHandler.removeMessages(ADSORB_HANDLER_FLAG);
        mAlphaHandler.removeMessages(MOVING_HANDLER_FLAG);
    }

    /**
     * isRun is set before dispatchFoldIv, so the running images are chosen and the logo loop
     * stops; then the fold timer restarts.
     */
    public void scriptRunCallBack() {
        mP.scriptStart();
        isRun = true;
        mRunTv.setText(getResources().getString(R.string.float_script_stop));
        mRunIv.setImageResource(R.drawable.bg_stop);
        dispatchFoldIv(EFoldStatue.NONE);
        removeHandler();
        mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
    }

    /**
     * Mirrors scriptRunCallBack: isRun is cleared first, so the idle images load and the logo loop
     * starts again.
     */
    public void scriptStopCallBack() {
        mP.scriptStop();
        isRun = false;
        mRunTv.setText(getResources().getString(R.string.float_script_run));
        mRunIv.setImageResource(R.drawable.bg_start);
        dispatchFoldIv(EFoldStatue.NONE);
        removeHandler();
        mAlphaHandler.sendEmptyMessageDelayed(OPERATION_HANDLER_FLAG, OPERATION_TIME);
    }

    /**
     * Chooses the idle or running array, then the image pair for the state; SHRINK uses the left
     * pair (3, 6) when x is 0 and the right pair (2, 5) otherwise. The layout must keep a
     * FrameLayout as the handle's first child, holding the two images in order.
     */
    private void dispatchFoldIv(EFoldStatue foldStatue) {
        int[] resIdArray;
        int resId = 0;
        int resId2 = 0;
        if (isRun) {
            resIdArray = RUN_FOLD_RESID;
        } else {
            resIdArray = NONE_FOLD_RESID;
        }
        switch (foldStatue) {
            case NONE:
                resId = resIdArray[0];
                resId2 = resIdArray[4];
                break;
            case THIN:
                resId = resIdArray[1];
                resId2 = resIdArray[4];
                break;

            case SHRINK:
                if (mParams.x == 0) {
                    resId = resIdArray[3];
                    resId2 = resIdArray[6];
                    break;
                } else {
                    resId = resIdArray[2];
                    resId2 = resIdArray[5];
                    break;
                }

        }
        FrameLayout frameLayout = (FrameLayout) mCurrFoldLly.getChildAt(0);
        ImageView imageView = (ImageView) frameLayout.getChildAt(0);
        ImageView imageView2 = (ImageView) frameLayout.getChildAt(1);
        imageView.setImageResource(resId);
        imageView2.setImageResource(resId2);
        if (isRun) {
            animStatus = false;
        } else {
            animStatus = true;
            Animation animation = imageView2.getAnimation();
            // The loop is started only if no animation is attached, so repeated calls do not stack
            // loops.
            if (animation == null) {
                startFeWoLogoAnim(imageView2);
            }
        }
    }

    /**
     * Cancels a pending loop restart.
     */
    public void clearAnimHandler() {
        if (mAnimHandler != null) {
            if (mAnimHandler.hasMessages(1)) {
                mAnimHandler.removeMessages(1);
            }
        }
    }

    /**
     * Loops two animations on the logo: the first, then the second, then a 2-second pause through
     * mAnimHandler, and the first again. Each step checks animStatus, so the loop ends after the
     * current animation once a script runs.
     */
    private void startFeWoLogoAnim(final ImageView fwBorderImg) {

        final Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.script_run_anim_d);
        final Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.script_run_anim_u);
        animation1.setFillAfter(false);
        animation2.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animStatus) {
                    fwBorderImg.startAnimation(animation2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animStatus) {
                    mAnimHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fwBorderImg.clearAnimation();
        fwBorderImg.startAnimation(animation1);
        mAnimHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                fwBorderImg.startAnimation(animation1);
            }
        };
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Resets the images and snaps again using the current x, then restarts the fold timer,
        // because screen size may have changed.
        removeHandler();
        dispatchFoldIv(EFoldStatue.NONE);
        dispatchFlodSide(getContext(), mParams.x);
        super.onConfigurationChanged(newConfig);
    }


    /**
     * postion is a fraction of the usable height: 2000 pixels in portrait with an 80-pixel bar
     * gives 1920, and 0.5 places y at 960. x is pinned to the right edge, and nothing happens
     * during a drag.
     */
    public void setFloatViewPosition(float postion) {
        if (!isMove) {
            float y = getYInScreen(getContext(), ScreenUtil.getCurrentScreenHeight1(getContext()));
            mParams.y = (int) (y * postion);
            mParams.x = ScreenUtil.getCurrentScreenWidth1(getContext());
            mWindowManager.updateViewLayout(this, mParams);
        }
    }
}

package com.zalrezo.gundam.tools.tyit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.service.ScriptService;
import com.beltato.core.basecontent.receiver.BroadcastReceiver;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * Full-screen overlay that draws a guide line from a point received by broadcast and passes every
 * touch on to the activity beneath it.
 */
public class FloatTouchView extends BaseFloat {

    private LineView lineView;
    private Activity activity;
    /**
     * -1 means no point has been received yet; missing extras fall back to it too.
     */
    private int pointX = -1;
    private int pointY = -1;
    public static final String _VA_ACTION_PXKJ_TYT_PARAMS = "_VA_action_pxkj_tyt_params";
    public static final String _VA_EKY_PXKJ_TYT_PX = "_VA_EKY_PXKJ_TYT_PX";
    public static final String _VA_EKY_PXKJ_TYT_PY = "_VA_EKY_PXKJ_TYT_PY";

    public FloatTouchView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        IntentUtil.toScriptService(BaseApplication.getInstance(), ScriptService.SCRIPT_ENGINE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(_VA_ACTION_PXKJ_TYT_PARAMS);
        mReceiver.registerReceiver(BaseApplication.getInstance(), intentFilter);
    }


    /**
     * Each broadcast overwrites the point, and the next ACTION_DOWN uses the latest values.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FloatTouchView.this.pointX = intent.getIntExtra(_VA_EKY_PXKJ_TYT_PX,-1);
            FloatTouchView.this.pointY = intent.getIntExtra(_VA_EKY_PXKJ_TYT_PY,-1);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        CLog.i(FloatTouchView.class.getSimpleName(), "event:" + event.getAction() + ",pointX:" + pointX + ",pointY:" + pointY);
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Zero counts as unset as well, so a point on the left or top edge draws no line.
            if(pointX > 0 && pointY >0) {
                lineView = new LineView(getContext());
                lineView.start(pointX, pointY);
                addView(lineView);
            }
        }

        // lineView keeps its reference after UP, so a later UP with no new line calls stop()
        // again; stop() ignores a task already cleared.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            removeAllViews();
            if (lineView != null) {
                lineView.stop();
            }
        }
        // Every action is forwarded, not only DOWN and UP, before the overlay's own dispatch.
        if(activity != null) {
            activity.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        // The origin is pinned to the top-left corner whatever x and y the caller set.
        this.mParams = mParams;
        this.mParams.x = 0;
        this.mParams.y = 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on detach, so broadcasts stop updating a view no longer in a window.
     */
    public void destory(){
        if(mReceiver != null){
            mReceiver.unregisterReceiver();
        }
        activity = null;
        if (lineView != null) {
            lineView.stop();
        }
        lineView = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destory();
    }

    @Override
    public void addFloat() {
        // isAddWm keeps the same view from being added to the WindowManager twice.
        if (!isAddWm) {
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mParams = new WindowManager.LayoutParams();
            // TYPE_TOAST on API 19–23, TYPE_APPLICATION_OVERLAY from 26, TYPE_PHONE below 19 and
            // on 24–25.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // With MATCH_PARENT every touch lands here; NOT_FOCUSABLE leaves key input with the
            // window behind.
            mParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            mParams.format = PixelFormat.RGBA_8888;

            mParams.gravity = Gravity.LEFT | Gravity.TOP;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.windowAnimations = android.R.style.Animation_Translucent;
            // setParams resets x and y to 0 before the window is added.
            setParams(mParams);
            mWindowManager.addView(this, mParams);
            isAddWm = true;
            IntentUtil.toScriptService(BaseApplication.getInstance(), 12);
        }

    }
}

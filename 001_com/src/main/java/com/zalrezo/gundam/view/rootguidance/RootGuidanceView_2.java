/*
 * Shows a floating guidance panel, inflated from root_guidance_2_view, directly in the window
 * manager rather than inside an activity. A caller runs addInWindowManager to build the window
 * parameters and attach the view, and removeFloat detaches it. While the panel is attached,
 * onConfigurationChanged re-centres it. The close button only detaches the panel. The other-method
 * button attaches the manager's first guidance view before detaching this one.
 */
package com.zalrezo.gundam.view.rootguidance;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.ScreenUtil;

/**
 * Root引导悬浮窗
 *
 */
public class RootGuidanceView_2 extends RelativeLayout implements OnClickListener {

    /**
     * Set by addInWindowManager or removeFloat; onConfigurationChanged relies on one of them
     * having run first.
     */
    private WindowManager mWindowManager;

    /**
     * Null until addInWindowManager runs, then reused on rotation so only x and y change while
     * type, flags and size stay as built.
     */
    private WindowManager.LayoutParams mParams;

    public RootGuidanceView_2(Context context) {
        super(context);
        init();
    }

    public RootGuidanceView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化View
     */
    private void init() {
        // Inflates into this layout itself, so the close and try_other_method ids must exist in
        // root_guidance_2_view for the casts and listener calls below to work.
        LayoutInflater.from(getContext()).inflate(R.layout.root_guidance_2_view, this);
        LinearLayout tryOtherMethod = (LinearLayout) findViewById(R.id.try_other_method);
        ImageView closeWindow = (ImageView) findViewById(R.id.close);
        closeWindow.setOnClickListener(this);
        tryOtherMethod.setOnClickListener(this);
    }

    /**
     * 将View添加进windowManager
     */
    public void addInWindowManager() {
        try {
            mParams = new WindowManager.LayoutParams();
            // Below KitKat the window type is TYPE_PHONE, from KitKat on it is TYPE_TOAST; the
            // flags keep the panel from taking focus and pass touches outside it to the windows
            // below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            mParams.format = PixelFormat.RGBA_8888;
            mParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Centres a 276 by 340 dp box. For example, on a 1080 by 1920 px screen where dip2px
            // returns 828 and 1020 and the status bar is 72 px, x is (1080-828)/2 = 126 and y is
            // (1920-1020)/2-72 = 378.
            mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276)) / 2;
            mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 340))
                    / 2 - (int) Util.getStatusBarHeight(getContext());
            mParams.width = LayoutParams.MATCH_PARENT;
            mParams.height = LayoutParams.WRAP_CONTENT;
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.addView(this, mParams);// 添加View到WindowManager

        } catch (Exception e) {
            // Any failure while attaching is printed and swallowed, so the panel may simply not
            // appear.
            e.printStackTrace();
        }

    }

    /**
     * 将VIew从WindowManager中移除
     */
    public void removeFloat() {
        try {
            // The service is fetched again so removal does not depend on mWindowManager being set;
            // removing a view that is not attached throws, and that is caught below.
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                removeFloat();
                break;
            case R.id.try_other_method:
                // The next panel is attached before this one is removed, so a guidance panel stays
                // on screen during the switch.
                RootGuidanceManager.getInstance().getRootGuidanceVew1().addInWindowManager();
                removeFloat();
                break;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Both orientations apply the same centring formula with the new screen size; any other
        // orientation value leaves the layout untouched, and the parent handler runs last in every
        // case.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != mParams) {
                mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276)) / 2;
                mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 340))
                        / 2 - (int) Util.getStatusBarHeight(getContext());
            }
            mWindowManager.updateViewLayout(this, mParams);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (null != mParams) {
                mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276)) / 2;
                mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 340))
                        / 2 - (int) Util.getStatusBarHeight(getContext());
            }
            mWindowManager.updateViewLayout(this, mParams);

        }
        super.onConfigurationChanged(newConfig);
    }
}

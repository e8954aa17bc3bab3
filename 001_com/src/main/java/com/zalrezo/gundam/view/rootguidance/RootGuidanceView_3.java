/*
 * Shows a floating panel, inflated from root_guidance_3_view, that lists root apps as item rows
 * and is attached directly to the window manager. setApkList can refill the list at any time.
 * addInWindowManager attaches the panel at a centred position, and removeFloat detaches it. While
 * attached, onConfigurationChanged re-centres the panel on rotation. The temporary-root button
 * attaches the manager's second guidance view before detaching this one, while the close button
 * only detaches.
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
import com.zalrezo.gundam.model.RootGuistanceResultInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.ScreenUtil;

import java.util.List;

/**
 * Root引导悬浮窗
 *
 */
public class RootGuidanceView_3 extends RelativeLayout implements OnClickListener {
    /**
     * 管理WIndowManager的对象
     */
    private WindowManager mWindowManager;

    /**
     * 布局参数对象
     */
    private WindowManager.LayoutParams mParams;

    /**
     * Container for the app rows; setApkList clears and refills it.
     */
    private LinearLayout rootApkViewBox;

    public RootGuidanceView_3(Context context) {
        super(context);
        init();
    }

    public RootGuidanceView_3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化View
     */
    private void init() {
        // Inflates into this layout itself. The close button, the temporary-root button and the
        // apk box must exist in root_guidance_3_view.
        LayoutInflater.from(getContext()).inflate(R.layout.root_guidance_3_view, this);
        ImageView closeWindow = (ImageView) findViewById(R.id.close);
        rootApkViewBox = (LinearLayout) findViewById(R.id.llay_root_apk_box);
        closeWindow.setOnClickListener(this);
        // No reference is kept to this button because onClick matches clicks by view id.
        findViewById(R.id.root_temporary).setOnClickListener(this);
    }

    /**
     * 设置显示的root apk
     * @param appList
     */
    public void setApkList(List<RootGuistanceResultInfo> appList){
        // Clearing first makes each call replace the rows rather than append to them: a call with
        // three infos followed by a call with one leaves exactly one row, and a null or empty list
        // leaves the box empty.
        rootApkViewBox.removeAllViews();
        if(appList!=null&&appList.size()>0){
            for (RootGuistanceResultInfo rInfo : appList) {
                // One new row view per info, added in list order; setInfo fills the row before it
                // joins the box, and each app name is logged on the way.
                RootGuidanceView_3_item item=new RootGuidanceView_3_item(getContext());
                CLog.d("DEV_ONE","-+-+-+-+-+-+-+-+-+-+-+-+-+-+-appName="+rInfo.getAppName());
                item.setInfo(rInfo);
                rootApkViewBox.addView(item);
            }
        }
    }

    /**
     * 将View添加进windowManager
     */
    public void addInWindowManager() {
        try {
            mParams = new WindowManager.LayoutParams();
            // Below KitKat the window type is TYPE_PHONE, otherwise TYPE_TOAST; the flags stop the
            // panel from taking focus and let touches outside it reach the windows beneath.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            mParams.format = PixelFormat.RGBA_8888;
            mParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Centres a 276 by 340 dp box. For example, on a 720 by 1280 px screen where dip2px
            // returns 552 and 680 and the status bar is 48 px, x is (720-552)/2 = 84 and y is
            // (1280-680)/2-48 = 252.
            mParams.x = (ScreenUtil.getCurrentScreenWidth1(getContext()) - ScreenUtil.dip2px(getContext(), 276)) / 2;
            mParams.y = (ScreenUtil.getCurrentScreenHeight1(getContext()) - ScreenUtil.dip2px(getContext(), 340))
                    / 2 - (int) Util.getStatusBarHeight(getContext());
            mParams.width = LayoutParams.MATCH_PARENT;
            mParams.height = LayoutParams.WRAP_CONTENT;
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.addView(this, mParams);// 添加View到WindowManager

        } catch (Exception e) {
            // Attachment failures are printed and swallowed, so a failed add leaves the panel
            // hidden without notice.
            e.printStackTrace();
        }

    }

    /**
     * 将VIew从WindowManager中移除
     */
    public void removeFloat() {
        try {
            // Fetched again so removal works even if addInWindowManager never set the field;
            // removing an unattached view throws, and the exception is caught below.
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_temporary:
                // The second guidance view is attached first and this panel removed after, so the
                // screen is not left without a panel.
                RootGuidanceManager.getInstance().getRootGuidanceVew2().addInWindowManager();
                removeFloat();
                break;
            case R.id.close:
                removeFloat();
                break;
        }
    }
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Landscape and portrait recompute the same centre from the new screen size, while other
        // orientation values skip the update; the parent handler is called at the end either way.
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

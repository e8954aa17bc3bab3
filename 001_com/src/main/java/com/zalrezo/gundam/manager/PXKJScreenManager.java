package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 沙盒内游戏页面的屏幕适配 (刘海屏)
 */
public class PXKJScreenManager {

    /**
     * 让游戏页面使用刘海区域
     */
    public static void fixLayoutParams(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28 && activity.getWindow() != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}

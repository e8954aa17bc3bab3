package com.drasalia.basecommonlib.utils;

import android.content.Context;

/**
 * 尺寸与屏幕
 */
public class ConvertUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

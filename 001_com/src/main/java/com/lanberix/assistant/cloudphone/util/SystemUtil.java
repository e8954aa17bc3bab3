package com.lanberix.assistant.cloudphone.util;

import android.content.Context;

/**
 * 系统/屏幕工具
 */
public class SystemUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/** Stand-in for the cloud-device (DDY) SDK: the visible size of an Activity's window. */
package com.zalrezo.ddy.base.utils;

import android.app.Activity;
import android.graphics.Rect;

public class ScreenUtils2 {
    public static int getScreenWidth(Activity activity) {
        return frame(activity).width();
    }

    public static int getScreenHeight(Activity activity) {
        return frame(activity).height();
    }

    private static Rect frame(Activity activity) {
        Rect rect = new Rect();
        if (activity != null) {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        return rect;
    }
}

package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast；showSingleToast 复用同一个 Toast，连续调用只显示最后一条
 */
public class BMToast {
    private static Toast singleToast;

    public static void show(Context context, String msg) {
        ToastTools.showToast(context, msg);
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            ToastTools.showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showSingleToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        singleToast.show();
    }
}

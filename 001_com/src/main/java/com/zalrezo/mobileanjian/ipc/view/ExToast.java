package com.zalrezo.mobileanjian.ipc.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 可指定位置的气泡消息; duration 为秒数
 */
public class ExToast {

    private final Context context;
    private CharSequence text;
    private final int duration;

    private ExToast(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public static ExToast makeText(Context context, CharSequence text, int duration) {
        return new ExToast(context, text, duration);
    }

    public static ExToast makeText(Context context, int resId, int duration) {
        return new ExToast(context, context.getString(resId), duration);
    }

    public void show() {
        showMessage(String.valueOf(text), -1, -1);
    }

    public void showMessage(String msg, int x, int y) {
        text = msg;
        Toast toast = Toast.makeText(context, msg, duration > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (x >= 0 && y >= 0) {
            toast.setGravity(Gravity.TOP | Gravity.LEFT, x, y);
        }
        toast.show();
    }
}

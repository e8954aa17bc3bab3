package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框: a title, a message and one or two buttons. The listener gets which = 2 for the left
 * (cancel) button and 3 for the right (confirm) button; the dialog closes on either.
 */
public class BmCommonDialog extends Dialog {
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_CONFIRM = 3;

    public interface OnDialogClickListener {
        void onViewClick(Dialog dialog, int which);
    }

    public BmCommonDialog(Context context, String title, String content, String cancel, String confirm, OnDialogClickListener listener) {
        super(context);
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(context, 280));
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = text(context, title, 17, Color.BLACK);
            titleTv.setGravity(Gravity.CENTER);
            root.addView(titleTv);
        }
        TextView contentTv = text(context, content, 15, Color.DKGRAY);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(0, pad, 0, pad);
        root.addView(contentTv);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (cancel != null) {
            buttons.addView(button(context, cancel, Color.GRAY, BUTTON_CANCEL, listener));
        }
        buttons.addView(button(context, confirm, Color.parseColor("#3A7BFF"), BUTTON_CONFIRM, listener));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, String text, int color, int which, OnDialogClickListener listener) {
        TextView button = text(context, text, 16, color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(context, 10), 0, dp(context, 10));
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onViewClick(this, which);
            }
        });
        return button;
    }

    static TextView text(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

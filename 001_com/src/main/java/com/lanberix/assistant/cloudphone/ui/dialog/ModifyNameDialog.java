package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 修改名称: an input line and a confirm button; the listener gets the trimmed text and decides
 * whether to close.
 */
public class ModifyNameDialog extends Dialog {
    public interface OnClickListener {
        void onConfirm(String name);
    }

    private OnClickListener listener;

    public ModifyNameDialog(Context context, String title, String hint) {
        super(context);
        int pad = BmCommonDialog.dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(BmCommonDialog.dp(context, 280));
        TextView titleTv = BmCommonDialog.text(context, title, 17, Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        root.addView(input);
        TextView confirm = BmCommonDialog.text(context, "确定", 16, Color.parseColor("#3A7BFF"));
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, pad / 2, 0, pad / 2);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(input.getText().toString().trim());
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}

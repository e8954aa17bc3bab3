package com.torvenix.plugin.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付结果确认框：提示文字，左右两个按钮
 */
public class JokePromptDialog extends Dialog {
    private final TextView content;
    private final TextView leftButton;
    private final TextView rightButton;
    private OnClickListener listener;

    public interface OnClickListener {
        void onRightClick(JokePromptDialog dialog, View view);

        void onLiftClick(JokePromptDialog dialog, View view);
    }

    private JokePromptDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new TextView(context);
        rightButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        rightButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(pad, pad, pad, pad);
        rightButton.setPadding(pad, pad, pad, pad);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLiftClick(this, v);
            }
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this, v);
            }
        });
    }

    public static JokePromptDialog with(Context context) {
        return new JokePromptDialog(context);
    }

    public JokePromptDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public JokePromptDialog setLeftButtonText(String text) {
        leftButton.setText(text);
        return this;
    }

    public JokePromptDialog setRightButtonText(String text) {
        rightButton.setText(text);
        return this;
    }

    public JokePromptDialog setOnclick(OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}

package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 非 Wi-Fi 提示: the stream uses mobile data; "继续连接" goes on and reports the "3 天内不再提示" box.
 */
public class NoticeNotWifiDialog extends Dialog {
    public interface OnClickListener {
        void onContinue(boolean notNotice);
    }

    private OnClickListener listener;

    public NoticeNotWifiDialog(Context context) {
        super(context);
        int pad = BmCommonDialog.dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(BmCommonDialog.dp(context, 280));
        TextView content = BmCommonDialog.text(context, "当前为非 Wi-Fi 网络，连接云手机将消耗流量", 15, Color.DKGRAY);
        root.addView(content);
        CheckBox notNotice = new CheckBox(context);
        notNotice.setText("3天内不再提示");
        root.addView(notNotice);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = BmCommonDialog.text(context, "取消", 16, Color.GRAY);
        TextView go = BmCommonDialog.text(context, "继续连接", 16, Color.parseColor("#3A7BFF"));
        for (TextView b : new TextView[]{cancel, go}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            b.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(b);
        }
        cancel.setOnClickListener(v -> dismiss());
        go.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onContinue(notNotice.isChecked());
            }
        });
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}

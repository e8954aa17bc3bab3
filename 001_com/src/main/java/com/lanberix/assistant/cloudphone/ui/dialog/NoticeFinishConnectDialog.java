package com.lanberix.assistant.cloudphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 长时间无操作提示: "退出连接" ends the session, "继续使用" just closes the notice.
 */
public class NoticeFinishConnectDialog extends Dialog {
    public interface OnDialogClickListener {
        void onFinish();
    }

    private OnDialogClickListener listener;

    public NoticeFinishConnectDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = BmCommonDialog.dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.addView(BmCommonDialog.text(context, "您已长时间未操作云手机，是否退出连接？", 15, Color.DKGRAY));
        LinearLayout buttons = new LinearLayout(context);
        TextView stay = BmCommonDialog.text(context, "继续使用", 16, Color.GRAY);
        TextView finish = BmCommonDialog.text(context, "退出连接", 16, Color.parseColor("#3A7BFF"));
        for (TextView b : new TextView[]{stay, finish}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            b.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(b);
        }
        stay.setOnClickListener(v -> dismiss());
        finish.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFinish();
            }
        });
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}

package com.lanberix.assistant.cloudphone.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanberix.assistant.R;

/**
 * 连接页 "更多": 恢复出厂 (tv_reset), 重启 (tv_reboot), 剪切板 (tv_clip); the listener gets the row's id.
 */
public class ConnectPhoneMorePopUpWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    private OnItemClickListener listener;

    public ConnectPhoneMorePopUpWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, R.id.tv_reset, "恢复出厂"));
        root.addView(row(context, R.id.tv_reboot, "重启设备"));
        root.addView(row(context, R.id.tv_clip, "剪切板"));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView row(Context context, int id, String text) {
        TextView row = new TextView(context);
        row.setId(id);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(id);
            }
        });
        return row;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showPopMessage(View anchor) {
        showAsDropDown(anchor);
    }
}

package com.lanberix.assistant.cloudphone.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanberix.assistant.R;

/**
 * 画质选择: 超清, 高清, 标清, 省流; the listener gets the row's id.
 */
public class ConnectSetVideoLevelPopUpWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    private OnItemClickListener listener;

    public ConnectSetVideoLevelPopUpWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, R.id.tv_mode_super, "超清"));
        root.addView(row(context, R.id.tv_mode_high, "高清"));
        root.addView(row(context, R.id.tv_mode_save, "标清"));
        root.addView(row(context, R.id.tv_mode_thin, "省流"));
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
}

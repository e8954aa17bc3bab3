package com.zalrezo.gundam.fengwo.ui.view.dialog.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

/**
 * 云设备连接失败的提示
 */
public class YDLErrorTipsDialog extends CommonDialog {

    private static YDLErrorTipsDialog dialog;

    private TextView confirmTv;

    public YDLErrorTipsDialog(Context context) {
        super(context, R.style.NoTitleDialog);
    }

    public static void showDialog(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new YDLErrorTipsDialog(context);
        }
        dialog.show();
    }

    public static void dismissYXFWDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 36, 48, 24);
        TextView contentTv = new TextView(getContext());
        contentTv.setText(R.string.ydl_vis_error_tips);
        contentTv.setTextColor(0xff333333);
        root.addView(contentTv);
        confirmTv = new TextView(getContext());
        confirmTv.setText(R.string.ydl_vis_confirm);
        confirmTv.setTextColor(0xffff6600);
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setPadding(0, 36, 0, 12);
        root.addView(confirmTv);
        setContentView(root);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissYXFWDialog();
            }
        });
    }
}

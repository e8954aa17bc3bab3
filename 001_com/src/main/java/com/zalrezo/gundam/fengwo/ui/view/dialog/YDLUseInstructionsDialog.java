package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

/**
 * 云挂机可视化页面的使用说明
 */
public class YDLUseInstructionsDialog extends CommonDialog {

    private static YDLUseInstructionsDialog dialog;

    private View closeTv;

    public YDLUseInstructionsDialog(Context context) {
        super(context, R.style.NoTitleDialog);
    }

    public static void showDialog(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new YDLUseInstructionsDialog(context);
        }
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_use_instructions_layout);
        closeTv = findViewById(R.id.tv_dyui_close);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
}

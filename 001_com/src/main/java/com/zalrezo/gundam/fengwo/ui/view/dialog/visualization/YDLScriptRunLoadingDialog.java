package com.zalrezo.gundam.fengwo.ui.view.dialog.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

/**
 * 向远程设备发出开始(viewType 273)或停止脚本后, 等待回复时的提示; time 为所发命令的时间
 */
public class YDLScriptRunLoadingDialog extends CommonDialog {

    private static YDLScriptRunLoadingDialog dialog;

    private final int viewType;
    private final long time;

    public YDLScriptRunLoadingDialog(Context context, int viewType, long time) {
        super(context, R.style.NoTitleDialog);
        this.viewType = viewType;
        this.time = time;
    }

    public static void showDialog(Context context, int viewType, long time) {
        dismissDialog();
        dialog = new YDLScriptRunLoadingDialog(context, viewType, time);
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
        TextView tv = new TextView(getContext());
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(0xff333333);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(48, 36, 48, 36);
        tv.setText(viewType == 273 ? R.string.ydl_vis_script_starting : R.string.ydl_vis_script_stopping);
        setContentView(tv);
        setCancelable(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}

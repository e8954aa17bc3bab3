package com.drasalia.basecommonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasalia.basecommonlib.R;

/**
 * 申请权限前的说明弹窗，不可取消；点击“我知道了”关闭并回调（which 为 {@link DialogInterface#BUTTON_POSITIVE}）
 */
public class PermissionAlertDialog extends Dialog {
    private DialogInterface.OnClickListener listener;

    public PermissionAlertDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bm_common);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.bm_permission_title);
        TextView content = findViewById(R.id.tv_dialog_content);
        content.setGravity(Gravity.START);
        content.setText(R.string.bm_permission_content);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_dialog_line).setVisibility(View.GONE);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        confirm.setText(R.string.bm_permission_ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}

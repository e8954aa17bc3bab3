/*
 * Shows a full-screen dialog whose restart and replacement buttons are forwarded to an
 * OnBtnClickListener, while a tap on restart_lay closes it. One static instance is reused between
 * calls. Both dismissDialog and a plain dismiss release it, so the next showDialog builds a new
 * one.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

public class DdyRestartDialog extends CommonDialog implements View.OnClickListener {

    private static DdyRestartDialog dialog;

    private OnBtnClickListener onClickListener;

    public DdyRestartDialog(Context context, OnBtnClickListener onClickListener) {
        super(context, R.style.Dialog_Fullscreen);
        this.onClickListener = onClickListener;
    }

    /**
     * A live instance is reused, so a new listener is ignored until dismissing the dialog clears
     * the field.
     */
    public static void showDialog(Context context, OnBtnClickListener onClickListener) {
        if (dialog == null) {
            dialog = new DdyRestartDialog(context, onClickListener);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.cloud_home_layout_restart);

        // Back press and outside touch close this dialog. That path does not go through
        // dismissDialog, so dismiss clears the static field for the next showDialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The identity check stops a repeated dismiss on an older instance from clearing the field
        // once it refers to a newer dialog.
        if (dialog == this) {
            dialog = null;
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.restart).setOnClickListener(this);
        findViewById(R.id.replacement).setOnClickListener(this);
        findViewById(R.id.restart_lay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Restart and replacement only notify the listener and leave the dialog open, so closing
        // is up to the caller or a tap on restart_lay. With a null listener those two taps do
        // nothing.
        switch (v.getId()) {
            case R.id.replacement:
                if (onClickListener != null) {
                    onClickListener.rePlacement();
                }
                break;
            case R.id.restart:
                if (onClickListener != null) {
                    onClickListener.reStart();
                }
                break;
            case R.id.restart_lay:
                dismissDialog();
                break;
        }
    }

    public interface OnBtnClickListener {
        void rePlacement();

        void reStart();
    }
}

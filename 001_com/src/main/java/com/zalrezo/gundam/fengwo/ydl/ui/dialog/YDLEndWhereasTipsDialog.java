/*
 * Shows a non-cancelable tips dialog with confirm and cancel buttons through a single static
 * instance. showDialog creates that instance on first use and shows it, and dismissDialog
 * dismisses it and clears the field. Confirm runs the caller's listener, and cancel only calls
 * dismissDialog.
 */
package com.zalrezo.gundam.fengwo.ydl.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

public class YDLEndWhereasTipsDialog extends CommonDialog {

    private TextView confirmBtn;
    private TextView cancleBtn;

    private View.OnClickListener clickListener;

    /**
     * Later showDialog calls reuse this instance and ignore their context and listener until
     * dismissDialog clears it.
     */
    private static YDLEndWhereasTipsDialog dialog;

    private Activity mParentActivity;

    public YDLEndWhereasTipsDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.NoTitleDialog);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.mParentActivity = ((Activity) context);
        this.clickListener = listener;
    }

    public static void showDialog(Context context, View.OnClickListener listener) {
        if (null == dialog) {
            dialog = new YDLEndWhereasTipsDialog(context, listener);
        }

        dialog.show();
    }

    public static void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog pass through to the windows behind it, and with both cancel
        // flags off, only the buttons close it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Skips the real dismiss while the parent activity is finishing or absent. dismissDialog
        // still clears the static field in that case.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.ydl_dialog_end_whereas_tips_layout);

        confirmBtn = (TextView) findViewById(R.id.tv_confirm);
        cancleBtn = (TextView) findViewById(R.id.tv_cancle);
    }

    @Override
    public void initListener() {
        // The caller's listener does not close the dialog by itself; it needs to call
        // dismissDialog if it should close.
        confirmBtn.setOnClickListener(clickListener);

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleEvent();
            }
        });
    }

    private void confirmEvent() {
        dismissDialog();
    }


    private void cancleEvent() {
        dismissDialog();
    }


}

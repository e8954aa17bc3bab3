/*
 * Shows a non-cancelable confirm/cancel prompt: confirm calls the callback's confirmEvent and then
 * closes, while cancel only closes. A single static instance is reused while set and cleared by
 * dismissDialog, and dismiss drops the callback reference.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

public class FlowWarningDialog extends CommonDialog {


    /**
     * While this is set, showDialog reuses it and ignores a newly passed callback.
     */
    private static FlowWarningDialog dialog;

    private TextView confirmTv;
    private TextView cancleTv;

    private FlowWarningCallback iCallback;

    public FlowWarningDialog(Context context, FlowWarningCallback iCallback) {
        super(context, R.style.NoTitleDialog);
        this.iCallback = iCallback;
    }

    public static void showDialog(Context context, FlowWarningCallback iCallback) {
        if (dialog == null) {
            dialog = new FlowWarningDialog(context, iCallback);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_flow_warning_layout);
        confirmTv = (TextView) findViewById(R.id.tv_dfwl_confirm);
        cancleTv = (TextView) findViewById(R.id.tv_dfwl_cancle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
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
        // Dropping the callback releases whatever it references once the dialog is closed.
        iCallback = null;
    }


    @Override
    public void initListener() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so the callback given to showDialog must be non-null,
                // and confirm works only before dismiss clears it.
                iCallback.confirmEvent();
                dismissDialog();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without notifying the callback.
                dismissDialog();
            }
        });
    }


    public interface FlowWarningCallback {
        void confirmEvent();

        void cancleEvent();
    }
}

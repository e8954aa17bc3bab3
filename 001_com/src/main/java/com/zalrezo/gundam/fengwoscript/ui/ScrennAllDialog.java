/*
 * Shows its layout in a 1×1-pixel transparent window pinned to the top-left corner. The dialog
 * cannot be cancelled, lets outside touches pass through, and declines the touches it receives.
 */
package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.ui.base.floatview.BaseSizeDialog;

public class ScrennAllDialog extends BaseSizeDialog {
    public ScrennAllDialog(Context context) {
        super(context, R.style.Theme_Dialog);
    }

    @Override
    public void initView() {
        setContentView(R.layout.float_screen_all);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setDialogSize() {
        final Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.LEFT| Gravity.TOP);
            // One pixel each way, in window layout units.
            lp.width = 1;
            lp.height = 1;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Plain assignment replaces all the window's existing flags rather than adding to
            // them.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            dialogWindow.setAttributes(lp);
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false skips Dialog's default touch handling, so the dialog does not consume
        // the event.
        return false;
    }
}

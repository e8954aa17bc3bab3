/*
 * Shows the float_screen_all layout in a dialog that neither a tap outside nor the back key can
 * dismiss, and whose window setDialogSize shrinks to a single pixel in the top-left corner.
 */
package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.ui.base.floatview.BaseSizeDialog;

public class FloatScreenDialog extends BaseSizeDialog {

    public FloatScreenDialog(Context context) {
        super(context, R.style.Theme_Dialog);
    }

    @Override
    public void initView() {
        setContentView(R.layout.float_screen_all);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false bypasses Dialog's default touch handling and reports every touch as
        // unhandled.
        return false;
    }

    @Override
    public void setDialogSize() {
        Window dialogWindow = getWindow();
        // With no window, the dialog keeps whatever size it already had.
        if (dialogWindow != null) {
            // Transparent 1x1 window in the top-left corner; touches outside it reach the windows behind
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
            params.width = 1;
            params.height = 1;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Plain assignment replaces every flag already in params instead of adding this one.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            dialogWindow.setAttributes(params);
        }
    }
}

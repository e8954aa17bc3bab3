/*
 * Shows a full-screen, non-cancelable waiting screen with a spinning loading image and the given
 * message. It closes with a timeout toast when a 20-second countdown started in initData runs out.
 * showDialog reuses one static instance until dismissDialog clears it, and dismiss cancels any
 * running countdown.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;
import com.zalrezo.util.ToastUtil;

public class OrderStoppingDialog extends CommonDialog {

    private static OrderStoppingDialog dialog;
    private static TextView   longtoast;
    private        String              contest;
    private        CountDownTimer countDownTimer;
    private        ImageView loading_iv;

    public OrderStoppingDialog(Context context, String contest) {
        super(context, R.style.Dialog_Fullscreen);
        this.contest = contest;
    }

    public static void showDialog(Context context, String contest) {
        // Reusing an existing instance keeps its first message, and the new one is ignored.
        if (dialog == null) {
            dialog = new OrderStoppingDialog(context, contest);
        }
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.cloud_home_layout_order_stop);
        loading_iv = (ImageView) findViewById(R.id.loading_iv);
        longtoast = (TextView) findViewById(R.id.longtoast);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
        // Linear spin about the centre, 1500 ms per turn, repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        if (loading_iv != null) loading_iv.setAnimation(rotateAnimation);
        // Counts 20000 ms in 1000 ms steps; onTick is empty, so only the end acts.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reached only if the dialog is still open at the 20 s mark; it toasts through the
                // application context and clears the static instance.
                ToastUtil.showToast(BaseApplication.getInstance(), "连接超时，请重试");
                dismissDialog();
            }
        };
        // longtoast must already be assigned by initView, since it has no null check like
        // loading_iv.
        longtoast.setText(contest);
        countDownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the infinite rotation once the dialog leaves the window.
        if (loading_iv != null) loading_iv.clearAnimation();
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
        // Without this cancel, an early close would still end in the timeout toast and a
        // dismissDialog on whatever instance is then current.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void initListener() {
    }
}

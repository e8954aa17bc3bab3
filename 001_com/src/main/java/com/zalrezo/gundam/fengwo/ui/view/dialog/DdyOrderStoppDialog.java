/*
 * Shows a full-screen, non-cancelable waiting screen with a spinning image and the message passed
 * to showDialog. If it is still open 20 seconds after initData starts its timer, it closes with a
 * timeout toast. showDialog reuses a single static instance that dismissDialog clears, and dismiss
 * cancels any running timer so an early close produces no later toast.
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

public class DdyOrderStoppDialog extends CommonDialog {

    private static DdyOrderStoppDialog dialog;
    private static TextView   longtoast;
    private        String              contest;
    private        CountDownTimer countDownTimer;
    private        ImageView loading_iv;

    public DdyOrderStoppDialog(Context context, String contest) {
        super(context, R.style.Dialog_Fullscreen);
        this.contest = contest;
    }

    public static void showDialog(Context context, String contest) {
        if (dialog == null) {
            dialog = new DdyOrderStoppDialog(context, contest);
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
        // One full turn about the view centre every 1500 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        if (loading_iv != null) loading_iv.setAnimation(rotateAnimation);
        // Runs 20000 ms in 1000 ms ticks; onTick is empty, so only the end has an effect.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reached only if nothing dismissed the dialog first; it toasts through the
                // application context and dismissDialog also clears the static instance.
                ToastUtil.showToast(BaseApplication.getInstance(), "连接超时，请重试");
                dismissDialog();
            }
        };
        // Requires initView to have found longtoast; unlike loading_iv, it is not null-checked.
        longtoast.setText(contest);
        countDownTimer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless rotation once the view leaves the window.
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
        // This cancel matters when the dialog closes before 20 s; without it, onFinish would still
        // toast the timeout and dismiss whatever instance the static field then holds.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }

    }

    @Override
    public void initListener() {
    }
}

package com.drasalia.basecommonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 支付结果查询中弹窗：num 从 6 倒数到 0（每秒减一），由调用方关闭
 */
public class BmTimerDialog extends Dialog {
    private static final int SECONDS = 6;
    public TextView num;
    private CountDownTimer timer;

    public BmTimerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(getContext()));
        TextView hint = new TextView(getContext());
        hint.setText("正在查询支付结果，请稍候");
        root.addView(hint);
        num = new TextView(getContext());
        num.setGravity(Gravity.CENTER);
        num.setText(String.valueOf(SECONDS));
        root.addView(num);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                num.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                num.setText("0");
            }
        }.start();
    }

    /**
     * 停止倒数
     */
    public void destory() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onStop() {
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }
}

package com.zalrezo.gundam.fengwoscript.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码按钮: 点击时先校验参数再发送, 发送成功后倒计时, 倒计时内不可点击
 */
public class IdentifyingCodeView extends TextView implements View.OnClickListener {
    /**
     * 倒计时秒数
     */
    private static final int COUNT_DOWN = 60;

    private OnVerifyingCodeClickListener mListener;
    private CharSequence mText;
    private int mTime;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnVerifyingCodeClickListener(OnVerifyingCodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null && mListener.onVerifyingParams()) {
            mListener.sendVerifyingMsg();
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        if (mTime > 0) return;
        mText = getText();
        mTime = COUNT_DOWN;
        setEnabled(false);
        post(mCountDown);
    }

    private Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (mTime <= 0) {
                setText(mText);
                setEnabled(true);
                return;
            }
            setText(mTime + "s");
            mTime--;
            postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mCountDown);
        super.onDetachedFromWindow();
    }

    public interface OnVerifyingCodeClickListener {
        /**
         * 校验参数, 返回 false 时不发送
         */
        boolean onVerifyingParams();

        /**
         * 发送获取验证码的请求
         */
        void sendVerifyingMsg();
    }
}

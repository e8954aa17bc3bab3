package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 登录页底部：切换到蜂窝账号登录
 */
public class FengWoLoginView extends LinearLayout {

    private TextView mFwLoginBtn;

    public FengWoLoginView(Context context) {
        super(context);
        initView();
    }

    public FengWoLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_login_view, this);
        mFwLoginBtn = (TextView) findViewById(R.id.fw_login_btn);
    }

    public void setFwLoginBtnClick(OnClickListener listener) {
        mFwLoginBtn.setOnClickListener(listener);
    }
}

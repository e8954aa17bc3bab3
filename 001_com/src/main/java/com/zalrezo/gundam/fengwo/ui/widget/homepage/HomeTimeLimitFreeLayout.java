package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;

/**
 * 首页限时免费浮层，点击进入VIP专享页
 */
public class HomeTimeLimitFreeLayout extends FrameLayout implements View.OnClickListener {

    public HomeTimeLimitFreeLayout(Context context) {
        super(context);
        initView();
    }

    public HomeTimeLimitFreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_home_time_limit_layout, this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getContext() instanceof GunDamMainActivity) {
            ((GunDamMainActivity) getContext()).SkipToMainAcitivityTab4View();
        }
    }
}

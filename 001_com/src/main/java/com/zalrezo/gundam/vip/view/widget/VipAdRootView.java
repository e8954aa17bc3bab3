package com.zalrezo.gundam.vip.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalrezo.gundam.vip.presenter.IResetSetWindowAttribute;

/**
 * 广告浮层的根布局: 屏幕旋转时让浮层重设大小
 */
public class VipAdRootView extends FrameLayout {

    private IResetSetWindowAttribute mVipAdView;

    public VipAdRootView(Context context) {
        super(context);
    }

    public VipAdRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmVipAdView(IResetSetWindowAttribute vipAdView) {
        mVipAdView = vipAdView;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVipAdView != null) {
            mVipAdView.resetSetWindowAttribute();
        }
    }
}

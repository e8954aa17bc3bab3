package com.zalrezo.gundam.fwin.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 悬浮窗页面基类: 构造时加载 getLayoutId() 的布局, 然后执行 initView
 */
public abstract class BaseFTSuper extends LinearLayout {

    public BaseFTSuper(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}

package com.drasalia.basecommonlib.viewmodel;

import android.view.View;

/**
 * 布局变量 handler：数据绑定把带点击的控件交给它
 */
public interface ClickHandler {
    void onClick(View v);
}

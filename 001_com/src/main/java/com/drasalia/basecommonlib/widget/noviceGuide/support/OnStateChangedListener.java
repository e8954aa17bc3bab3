package com.drasalia.basecommonlib.widget.noviceGuide.support;

import android.view.View;

/**
 * 新手引导的显示、关闭与高亮区域点击
 */
public interface OnStateChangedListener {
    void onShow();

    void onDismiss();

    void onHeightlightViewClick(View view);
}

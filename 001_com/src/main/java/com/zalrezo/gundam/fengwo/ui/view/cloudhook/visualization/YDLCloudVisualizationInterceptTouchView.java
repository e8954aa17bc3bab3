package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 脚本运行时盖在远程画面上的透明层: 吞掉触摸, 画面不可操作
 */
public class YDLCloudVisualizationInterceptTouchView extends View {

    public YDLCloudVisualizationInterceptTouchView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}

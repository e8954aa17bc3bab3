package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 铺满远程画面的透明层: 每次按下时给页面的 Handler 发 MSG_TOUCH(obj 为事件的副本), 不拦截触摸
 */
public class YDLCloudBackVideoTouchView extends View {

    public static final int MSG_TOUCH = 0x1001;

    private final Handler mHandler;

    public YDLCloudBackVideoTouchView(Context context, Handler handler) {
        super(context);
        this.mHandler = handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHandler != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandler.obtainMessage(MSG_TOUCH, MotionEvent.obtain(event)).sendToTarget();
        }
        return false;
    }
}

/** Stand-in for the cloud-device (DDY) SDK: touches on the stream's view, to be sent to the device. */
package com.zalrezo.ddy.media.media.listener;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouchEvent(MotionEvent event, int viewWidth, int viewHeight);
}

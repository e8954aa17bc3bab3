/** Stand-in for the cloud-device (DDY) SDK: the view a stream draws on; touches go to its listener. */
package com.zalrezo.ddy.media.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.zalrezo.ddy.media.media.listener.TouchEventListener;

public class CustomSurfaceView extends SurfaceView {
    private TouchEventListener touchEventListener;

    public CustomSurfaceView(Context context) {
        super(context);
    }

    public void setOnTouchEventListener(TouchEventListener listener) {
        this.touchEventListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(event, getWidth(), getHeight());
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The parent was resized: lay the surface out again. */
    public void onParentSizeChanged() {
        requestLayout();
    }

    /** Stops drawing; no video is decoded in this stand-in, so only the listener is dropped. */
    public void release() {
        touchEventListener = null;
    }
}

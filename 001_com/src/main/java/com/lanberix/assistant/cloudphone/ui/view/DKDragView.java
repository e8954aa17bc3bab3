package com.lanberix.assistant.cloudphone.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可拖动的悬浮球: follows the finger inside its parent minus the boundary (left, top, right,
 * bottom), and reports a tap or a long press.
 */
public class DKDragView extends AppCompatTextView {
    public interface onDragViewClickListener {
        void onClick();

        void onLongClick();
    }

    private onDragViewClickListener listener;
    private int boundLeft, boundTop, boundRight, boundBottom;
    private float downX, downY;
    private long downTime;
    private boolean dragging;

    public DKDragView(Context context) {
        super(context);
    }

    public DKDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.listener = listener;
    }

    public void setBoundary(int left, int top, int right, int bottom) {
        boundLeft = left;
        boundTop = top;
        boundRight = right;
        boundBottom = bottom;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                View parent = (View) getParent();
                float x = Math.max(boundLeft, Math.min(getX() + dx, parent.getWidth() - getWidth() - boundRight));
                float y = Math.max(boundTop, Math.min(getY() + dy, parent.getHeight() - getHeight() - boundBottom));
                setX(x);
                setY(y);
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    if (System.currentTimeMillis() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                        listener.onLongClick();
                    } else {
                        listener.onClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Shows a short text message in its own window, added straight to the WindowManager, and removes
 * it 3.5 seconds after the most recent show. A Toast object only holds the inflated view. show()
 * decides between two paths: keep the visible window and just change the text and restart the
 * timer, or remove the window and add it again at a new position. showView() places and adds the
 * window and schedules a ToastHideTask on the shared Timer. The object's monitor guards showing,
 * hideTask and the last coordinates, which both show() and the Timer thread use.
 */
package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.mobileanjian.ipc.utils.CLog;
import com.zalrezo.rootipc.R;

import java.util.Timer;
import java.util.TimerTask;

public class FloatToast {

    /**
     * Runs on the Timer thread. The identity check means that a task which a later show() has
     * replaced does nothing, even if its cancel came too late to stop it from running.
     */
    private class ToastHideTask extends TimerTask {
        private ToastHideTask() {
        }

        @Override
        public void run() {
            synchronized (FloatToast.this) {
                if (FloatToast.this.hideTask != this) {
                    return;
                }
                // The view may already be detached, for example after the catch path in show().
                // removeView is called only while it still has a parent.
                if (FloatToast.this.toast.getView().getParent() != null) {
                    FloatToast.this.windowManager.removeView(FloatToast.this.toast.getView());
                }
                FloatToast.this.showing = false;
            }
        }
    }

    private static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
    private int bottomOffset;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Both start at -1, so a first call with negative coordinates compares as an unchanged
     * position.
     */
    private int lastX = -1;
    private int lastY = -1;
    private TextView messageView;
    /**
     * Starts non-null so that hideTask is always set before a cancel or identity check reads it.
     */
    private ToastHideTask hideTask = new ToastHideTask();
    private boolean showing;
    private Timer timer;
    private Toast toast;
    private WindowManager windowManager;

    public FloatToast(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.toast = new Toast(context);
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.transient_notification, null);
        this.messageView = (TextView) v.findViewById(android.R.id.message);
        this.toast.setView(v);
        this.timer = new Timer();
        initLayoutParams(context);
    }

    private void initLayoutParams(Context context) {
        this.layoutParams = new LayoutParams();
        this.layoutParams.height = LayoutParams.WRAP_CONTENT;
        this.layoutParams.width = LayoutParams.WRAP_CONTENT;
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        this.layoutParams.windowAnimations = R.style.anim_view;
        this.layoutParams.type = LayoutParams.TYPE_TOAST;
        this.layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        Point point = new Point();
        this.windowManager.getDefaultDisplay().getSize(point);
        // The default bottom margin is 10% of the display height. For a height of 1920 this gives
        // a y of 192 pixels above the bottom edge.
        this.bottomOffset = (int) (point.y * 0.1d);
        this.layoutParams.setTitle("Toast");
    }

    private void showView(boolean defPos, String msg, int x, int y) {
        // With TOP_LEFT, x and y are offsets from the top-left corner. With BOTTOM_CENTER, x is 0
        // and y is the bottom margin.
        this.layoutParams.gravity = defPos ? BOTTOM_CENTER : TOP_LEFT;
        if (defPos) {
            this.layoutParams.x = 0;
            this.layoutParams.y = this.bottomOffset;
        } else {
            this.layoutParams.x = x;
            this.layoutParams.y = y;
        }
        CLog.i("customShow: x=" + x + ", y=" + y);
        this.messageView.setText(msg);
        WindowManager windowManager = this.windowManager;
        View view = this.toast.getView();
        windowManager.addView(view, this.layoutParams);
        // A new task is needed each time because Timer.schedule throws IllegalStateException for a
        // TimerTask that has already been scheduled or cancelled.
        this.hideTask = new ToastHideTask();
        this.timer.schedule(this.hideTask, 3500);
    }

    public synchronized void show(String msg, int x, int y) {
        boolean defPos = false;
        try {
            boolean posChanged;
            // 坐标为负值且上次也为负值，或与上次相同时，视为位置未变化
            if (x < 0 && this.lastX < 0 || y < 0 && this.lastY < 0 || (x == this.lastX && y == this.lastY)) {
                posChanged = false;
            } else {
                posChanged = true;
            }

            // x或y坐标为负值时，显示到默认位置
            if (x < 0 || y < 0) {
                defPos = true;
            }
            // The coordinates are stored only after the comparison above has used the previous
            // ones.
            this.lastX = x;
            this.lastY = y;
            if (this.showing) {
                // The pending hide is cancelled on both paths, so the old task cannot remove the
                // window that is about to be shown again.
                this.hideTask.cancel();
                if (posChanged) {
                    // The view is detached first, because adding a view that is still attached to
                    // the window manager throws.
                    if (this.toast.getView().getParent() != null) {
                        this.windowManager.removeView(this.toast.getView());
                    }
                    showView(defPos, msg, x, y);
                } else {
                    this.messageView.setText(msg);
                    this.hideTask = new ToastHideTask();
                    this.timer.schedule(this.hideTask, 3500);
                }
            } else {
                // showing is set before the window is added, so a concurrent show() takes the
                // update path.
                this.showing = true;
                showView(defPos, msg, x, y);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.windowManager.removeView(this.toast.getView());
            this.timer.cancel();
            this.timer = new Timer();
        }
    }
}

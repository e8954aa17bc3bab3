/*
 * A TextView that counts down an order's remaining time once a second, showing it through the
 * fw_ydl_time string and YDLHelper.getTimerFormat. setTime replaces any running countdown, and the
 * text turns from yellow to red in the last ten seconds. Each tick writes the remaining
 * milliseconds into YDLManager.currentOrderTimeOut. The end of the countdown is announced with a
 * TimerFinishEvent on the default EventBus, and detaching from the window cancels the countdown,
 * so no finish event follows.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.manager.ydl.YDLManager;

import de.greenrobot.event.EventBus;

public class CloudVisualizationTimerView extends TextView {


    private CountDownTimer timer;


    public CloudVisualizationTimerView(Context context) {
        super(context);
    }

    public CloudVisualizationTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloudVisualizationTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(long secondMillons) {

        // The full duration is shown at once, before the first tick. The division truncates, so
        // 65500 ms shows as 65 seconds.
        setText(getContext().getResources().getString(R.string.fw_ydl_time, YDLHelper.getTimerFormat(secondMillons / 1000)));
        // The color is reset to yellow on every call, undoing the red left by a previous
        // countdown.
        setTextColor(Color.parseColor("#ffdf00"));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            // Built on every call, after any running timer is cancelled, so it uses the new
            // duration.
            timer = new CountDownTimer(secondMillons, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the remaining time in milliseconds, and secondsLeft is whole seconds.
                    // Example: 9500 gives 9, which is already red.
                    long secondsLeft = l / 1000;
                    if (secondsLeft <= 10)
                    {
                        setTextColor(Color.parseColor("#ff3300"));
                    }
                    setText(getContext().getResources().getString(R.string.fw_ydl_time, YDLHelper.getTimerFormat(secondsLeft)));
                    // onFinish does not write this field, so the last value stored is the one from
                    // the final tick, not zero.
                    YDLManager.getInstance().currentOrderTimeOut=l;
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new CloudHookEvent.TimerFinishEvent());
                }
            };
        }

        timer.start();
    }
    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops both the text updates and the finish event for a view that has
        // left the window.
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}

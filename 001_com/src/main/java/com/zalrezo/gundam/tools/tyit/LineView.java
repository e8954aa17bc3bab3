package com.zalrezo.gundam.tools.tyit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Red line that grows upward from a start point toward the half of the screen it did not start in.
 */
public class LineView extends View {
    private int mHeight;
    private int mWidth;
    private float my;
    private float mx;
    private long startTime;
    private float incrementX;
    private float incrementY;
    private float mDefaultHeadOffset = 40.0f;
    private float mHeadOffset;

    /** Line growth per millisecond, as a fraction of the screen size */
    private static final float SPEED_X = 0.00055555557f;
    /**
     * At 1080 px wide X grows 1080 × 0.000555 = 0.6 px/ms; at 1920 px tall Y grows 0.35 px/ms.
     */
    private static final float SPEED_Y = 0.00018229167f;

    /**
     * Shared multiplier for every line on both axes; 2.0 doubles the growth speed.
     */
    public static float gOffset = 1.0f;

    Paint p;
    private Timer mTimer;
    TimerTask mTimerTask;

    public LineView(Context context) {
        super(context);
        init();
    }

    private void init(){
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        p = new Paint();
        p.setColor(Color.RED);
        p.setAntiAlias(true);
        p.setStrokeWidth(10);
        mHeadOffset = ConvertUtils.dip2px(getContext(), mDefaultHeadOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(mx, my ,incrementX, incrementY, p);
    }

    public void start(float x, float y){
        startTime = System.currentTimeMillis();
        // The line starts mHeadOffset (40 dp) below the given y.
        float endY = y + mHeadOffset;
        incrementX = mx = x;
        incrementY = my = endY;
        if(isRight(mx)) { //从右边向左边方向绘制

            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Length comes from elapsed time, so a late or skipped tick does not slow the
                    // growth.
                    float subTime = System.currentTimeMillis() - startTime;
                    incrementY = my - (subTime * mHeight * SPEED_Y) * gOffset;
                    incrementX = mx - (subTime * mWidth * SPEED_X) * gOffset;
                    postInvalidate();
                }
            };

        }else{ //从左边向右边方向绘制

            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    float subTime = System.currentTimeMillis() - startTime;
                    incrementY = my - (subTime * mHeight * SPEED_Y) * gOffset;
                    incrementX = mx + (subTime * mWidth * SPEED_X) * gOffset;
                    postInvalidate();
                }
            };

        }

        // Ticks every 10 ms on the timer thread, hence postInvalidate rather than invalidate.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTimerTask, 0, 10);
    }

    public void stop(){
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private boolean isRight(float startX){
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // A start exactly at half the width counts as the right side.
        if(startX < wm.getDefaultDisplay().getWidth() / 2){
            return false;
        }
        return true;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("Ganlin", "LineView  onTouch  ");
        // Returning false lets touches fall through to the parent.
        return false;
    }
}

/*
 * Shows an arbitrary view as a window overlay at the bottom centre of the screen and removes it
 * after a delay, using one shared static MyToast instance. The static showToast overloads wrap
 * text in a LinearLayout holding an inflated float_gui_text TextView, or look up a string
 * resource, then funnel into show. show adds the view to the WindowManager only when it differs
 * from the one already showing. It also re-arms a Handler message on each call, so repeated calls
 * extend the display time. When the message fires, the view is removed and the shared instance is
 * cleared, so the next call creates a new MyToast.
 */
package com.zalrezo.gundam.fengwoscript.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.util.ScreenUtil;

public class MyToast
{

    public static final int STOP_TIME = 8000;

    protected Handler mHandler;
    protected View mView;
    protected WindowManager mWM;
    protected WindowManager.LayoutParams mParams;
    protected long mTime;
    /**
     * Lower bound for the display time; for example, show(..., 300) is raised to 1000 ms.
     */
    protected long minTime = 1000;

    public void show(Context context, View view, long time)
    {
        if (time < minTime) time = minTime;
        this.mTime = time;
        if (mHandler == null)
        {
            // Created once per instance. The no-argument Handler binds to the Looper of the thread
            // that first calls show.
            mHandler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    mWM.removeView(mView);
                    myToast = null;
                }
            };
        }
        mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 判断view是否是新创建的
        if (mView == null || !mView.equals(view))
        {// 移除以前的view
            // Swapping in a different view removes the previous one first, so each instance keeps
            // one view in the window.
            if (mView != null)
                mWM.removeView(mView);

            mView = view;
            this.mParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.mParams.y = ScreenUtil.dip2px(context, 50);
            mWM.addView(mView, mParams);
        }
        // Dropping the pending message first restarts the countdown. For example, a 2000 ms toast
        // shown again after 1500 ms disappears 2000 ms after the second call.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, this.mTime);
    }

    public MyToast()
    {
        super();
        initParams();
    }

    private void initParams()
    {
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle("Toast");
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    public static void showToast(Context context, View view, long time)
    {
        if (myToast == null)
            myToast = new MyToast();
        myToast.show(context, view, time);
    }

    public static void showToast(Context context, String text, long time)
    {
        LinearLayout ll = new LinearLayout(context);
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.float_gui_text, null);
        textView.setText(text);
        // 加入布局
        ll.addView(textView);
        showToast(context, ll, time);
    }

    public static void showToast(Context context, int resId, long time)
    {
        showToast(context, context.getString(resId), time);
    }

    public static void showToast(Context context, String text)
    {
        LinearLayout ll = new LinearLayout(context);
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.float_gui_text, null);
        textView.setText(text);
        // 加入布局
        ll.addView(textView);
        // Text-only calls without a time use 2000 ms.
        showToast(context, ll, 2000);
    }

    protected static MyToast myToast = null;

}

package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 开始托管时的遮罩: setTime 后每秒显示已等待的秒数
 */
public class YDLStartHostingLoadingView extends RelativeLayout {

    private final TextView timeTv;
    private int seconds;

    public YDLStartHostingLoadingView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        timeTv = new TextView(context);
        timeTv.setTextColor(Color.WHITE);
        timeTv.setGravity(Gravity.CENTER);
        timeTv.setText(context.getString(R.string.ydl_vis_start_hosting, 0));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(timeTv, lp);
    }

    public void setTime() {
        seconds = 0;
        removeCallbacks(tick);
        post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeTv.setText(getContext().getString(R.string.ydl_vis_start_hosting, seconds++));
            postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

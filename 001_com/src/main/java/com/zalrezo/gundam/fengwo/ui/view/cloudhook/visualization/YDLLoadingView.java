package com.zalrezo.gundam.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 远程画面加载中的遮罩: setTime 后每秒显示已等待的秒数
 */
public class YDLLoadingView extends RelativeLayout {

    private final TextView timeTv;
    private final boolean isBackVideo;
    private int seconds;

    public YDLLoadingView(Context context, boolean isBackVideo) {
        super(context);
        this.isBackVideo = isBackVideo;
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        timeTv = new TextView(context);
        timeTv.setTextColor(Color.WHITE);
        timeTv.setGravity(Gravity.CENTER);
        timeTv.setText(R.string.ydl_vis_loading);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(timeTv, lp);
    }

    public void setTime() {
        seconds = 0;
        removeCallbacks(tick);
        post(tick);
    }

    public void cancelTime() {
        removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeTv.setText(getContext().getString(R.string.ydl_vis_loading_seconds, seconds++));
            postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

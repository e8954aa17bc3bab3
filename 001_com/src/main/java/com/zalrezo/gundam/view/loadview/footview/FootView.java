package com.zalrezo.gundam.view.loadview.footview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 列表底部的加载更多视图: 上拉加载、加载中、没有更多、加载失败
 */
public class FootView extends LinearLayout {

    private TextView mTextTv;

    public FootView(Context context) {
        super(context);
        init();
    }

    public FootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        mTextTv = new TextView(getContext());
        mTextTv.setPadding(0, 24, 0, 24);
        addView(mTextTv);
        showNormal();
    }

    public void showNormal() {
        mTextTv.setText(R.string.fw_foot_load_more);
    }

    public void showLoading() {
        mTextTv.setText(R.string.fw_foot_loading);
    }

    public void showNoMore() {
        mTextTv.setText(R.string.fw_foot_no_more);
    }

    public void showFailed() {
        mTextTv.setText(R.string.fw_foot_failed);
    }
}

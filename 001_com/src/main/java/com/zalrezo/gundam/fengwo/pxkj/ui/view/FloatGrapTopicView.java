package com.zalrezo.gundam.fengwo.pxkj.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 答题悬浮窗: 显示抓取到的题目
 */
public class FloatGrapTopicView extends BaseFloat {
    private TextView mTopicView;

    public FloatGrapTopicView(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        mTopicView = new TextView(getContext());
        addView(mTopicView);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    public void searchAnswer(String topic) {
        mTopicView.setText(topic);
    }
}

package com.zalrezo.gundam.fengwo.pxkj.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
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
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

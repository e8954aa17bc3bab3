package com.zalrezo.gundam.fengwo.pxkj.script.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 脚本控制小球
 */
public class ScriptControlSmallFlaot extends BaseFloat {

    public ScriptControlSmallFlaot(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    @Override
    public void initView() {
        ImageView ball = new ImageView(getContext());
        ball.setImageResource(R.drawable.float_none);
        addView(ball);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }
}

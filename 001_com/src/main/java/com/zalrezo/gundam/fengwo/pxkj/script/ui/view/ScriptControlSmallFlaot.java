package com.zalrezo.gundam.fengwo.pxkj.script.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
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
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

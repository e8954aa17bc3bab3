package com.zalrezo.gundam.fengwoscript.ui.skip.shoot;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 射击辅助: 狙击模式时屏幕中央的准星(不接收触摸)
 */
public class ShootAimedDialog extends BaseFloat {

    public ShootAimedDialog(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.CENTER;
    }

    @Override
    public void initView() {
        View aim = new View(getContext());
        aim.setBackgroundResource(R.drawable.scriptsvc2_shoot_aim);
        addView(aim);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }
}

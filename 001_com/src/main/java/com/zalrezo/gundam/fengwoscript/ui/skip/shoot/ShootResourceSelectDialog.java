package com.zalrezo.gundam.fengwoscript.ui.skip.shoot;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 射击辅助: 资源分布旁的选择条
 */
public class ShootResourceSelectDialog extends BaseFloat {

    public ShootResourceSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP | Gravity.RIGHT;
    }

    @Override
    public void initView() {
        TextView select = new TextView(getContext());
        select.setText(R.string.scriptsvc2_shoot_resource_select);
        addView(select);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }
}

package com.zalrezo.gundam.fengwoscript.ui.skip.shoot;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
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
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP | Gravity.RIGHT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

package com.zalrezo.gundam.fengwo.pxkj.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 刘海屏状态说明引导悬浮窗
 */
public class PXKJLhpGuiedDialog extends BaseFloat {

    public PXKJLhpGuiedDialog(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.gravity = Gravity.CENTER;
    }

    @Override
    public void initView() {
        TextView tips = new TextView(getContext());
        tips.setText(R.string.pxkj_lhp_tips);
        addView(tips);
    }

    @Override
    public void initListener() {
        setOnClickListener(v -> removeFloat());
    }

    @Override
    public void initData() {
    }
}

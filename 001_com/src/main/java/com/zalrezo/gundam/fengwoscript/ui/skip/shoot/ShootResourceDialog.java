package com.zalrezo.gundam.fengwoscript.ui.skip.shoot;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

/**
 * 射击辅助: 当前地图的资源分布(0 海岛, 1 沙漠)
 */
public class ShootResourceDialog extends BaseFloat {
    private TextView mResourceTv;

    public ShootResourceDialog(Context context) {
        super(context);
    }

    @Override
    protected void setParams(WindowManager.LayoutParams mParams) {
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
    }

    @Override
    public void initView() {
        mResourceTv = new TextView(getContext());
        addView(mResourceTv);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * @param type 0 海岛, 1 沙漠
     */
    public void update(int type) {
        mResourceTv.setText(type == 0 ? R.string.scriptsvc2_shoot_resource_island : R.string.scriptsvc2_shoot_resource_desert);
    }
}

package com.zalrezo.gundam.wight.base.ui.dialog.floatview;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗基类: 子类设置窗口参数, addFloat 加入 WindowManager, removeFloat 移除
 */
public abstract class BaseFloat extends FrameLayout {

    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mParams;
    protected boolean isAddWm;

    public BaseFloat(Context context) {
        super(context);
        initView();
        initListener();
        initData();
    }

    protected abstract void setParams(WindowManager.LayoutParams mParams);

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public void addFloat() {
        if (!isAddWm) {
            mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mParams = new WindowManager.LayoutParams();
            setParams(mParams);
            mWindowManager.addView(this, mParams);
            isAddWm = true;
        }
    }

    public void removeFloat() {
        if (isAddWm) {
            mWindowManager.removeView(this);
            isAddWm = false;
        }
    }
}

package com.zalrezo.gundam.wight.base.ui.dialog.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗基类: 悬浮窗类型、格式和包裹内容的大小在此设置, 子类再改各自的窗口参数, addFloat 加入 WindowManager, removeFloat 移除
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
            // 悬浮窗共同的参数; 子类在 setParams 中设置各自的 flags、位置和大小
            mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            mParams.format = PixelFormat.RGBA_8888;
            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

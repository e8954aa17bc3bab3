package com.zalrezo.gundam.fengwoscript.ui.base.floatview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * 悬浮在游戏之上的对话框: onCreate 中依次 initView, initListener, initData; addFloat 显示, removeFloat 关闭
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        initWindow();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        initWindow();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setType(WindowManager.LayoutParams.TYPE_TOAST);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_PHONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void addFloat() {
        if (!isShowing()) {
            show();
        }
    }

    public void removeFloat() {
        if (isShowing()) {
            dismiss();
        }
    }
}

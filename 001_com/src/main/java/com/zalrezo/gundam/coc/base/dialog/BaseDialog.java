package com.zalrezo.gundam.coc.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zalrezo.util.ScreenUtil;

public abstract class BaseDialog extends Dialog {

    private Window window = null;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        else
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);


    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        else
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    protected abstract void setView();
}

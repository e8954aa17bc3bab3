package com.evvario.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 弹框基类：创建时依次初始化数据、视图和监听
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBeforView();
        initView();
        initListener();
    }

    public abstract void initDataBeforView();

    public abstract void initView();

    public abstract void initListener();
}

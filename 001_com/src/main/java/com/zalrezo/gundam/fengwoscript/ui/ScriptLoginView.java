package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;

import com.zalrezo.gundam.vip.view.floatview.VipLoginView;

/**
 * 重新登录时的等待浮层 (与 VipLoginView 相同)
 */
public class ScriptLoginView extends VipLoginView {

    public ScriptLoginView(Context context) {
        super(context);
    }
}

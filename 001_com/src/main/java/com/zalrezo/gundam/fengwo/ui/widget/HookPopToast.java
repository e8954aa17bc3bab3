package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;

/**
 * 底部“火影代练”标签上方的提示气泡
 */
public class HookPopToast extends PopupWindow {

    public HookPopToast(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.fw_hook_pop_toast, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }
}

package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;

/**
 * 火影代练引导浮层
 */
public class HookPopGuide extends PopupWindow {

    public HookPopGuide(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.fw_hook_pop_toast, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }
}

package com.zalrezo.gundam.fengwo.pxkj.script.manager;

import android.content.Context;

import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;

import java.util.Stack;

/**
 * 脚本悬浮窗栈
 */
public class SZFloatViewManager {
    private static SZFloatViewManager manager;
    private final Stack<BaseFloat> mStack = new Stack<>();

    private SZFloatViewManager() {
    }

    public static synchronized SZFloatViewManager getInstance() {
        if (manager == null) {
            manager = new SZFloatViewManager();
        }
        return manager;
    }

    public void addFloatView(BaseFloat baseFloat) {
        mStack.push(baseFloat);
        baseFloat.addFloat();
    }

    public void clearFloatView() {
        while (!mStack.isEmpty()) {
            mStack.pop().removeFloat();
        }
    }

    /**
     * 横竖屏切换: 重新添加当前悬浮窗
     */
    public void onConfigurationChanged(Context context) {
        for (BaseFloat baseFloat : mStack) {
            baseFloat.removeFloat();
            baseFloat.addFloat();
        }
    }
}

package com.zalrezo.gundam.fengwoscript.ui.inf;

/**
 * 浮层窗口的背景和大小
 */
public interface IResetLayout {
    void setBlurEffect();

    void setDialogSize();
}

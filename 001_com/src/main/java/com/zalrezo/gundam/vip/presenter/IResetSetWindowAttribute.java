package com.zalrezo.gundam.vip.presenter;

/**
 * 浮层按当前屏幕方向重设窗口大小
 */
public interface IResetSetWindowAttribute {
    void resetSetWindowAttribute();
}

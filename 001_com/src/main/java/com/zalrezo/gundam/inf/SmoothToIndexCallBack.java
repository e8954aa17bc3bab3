package com.zalrezo.gundam.inf;

/**
 * 双击底部标签时滚回顶部
 */
public interface SmoothToIndexCallBack {
    void smoothScrollToIndex();
}

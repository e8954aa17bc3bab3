package com.lanberix.assistant.widget.banner;

/**
 * 轮播图点击回调
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

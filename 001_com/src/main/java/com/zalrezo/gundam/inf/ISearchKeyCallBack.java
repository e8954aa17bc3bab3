package com.zalrezo.gundam.inf;

/**
 * 关键字搜索页的回调: 取消时关闭搜索弹窗
 */
public interface ISearchKeyCallBack {
    void dismissSearchPopupWindow();
}

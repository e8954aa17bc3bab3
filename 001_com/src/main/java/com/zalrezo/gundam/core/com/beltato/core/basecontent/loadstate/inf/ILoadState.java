package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

import android.view.View;

/**
 * 带加载状态的页面: 内容、加载中、空、失败四个视图
 */
public interface ILoadState extends IloadViewResult {

    public View getContentView();

    public View getLoadingView();

    public View getEmptyView();

    public View getLoadFailedView();

    /**
     * 取得四个状态视图
     */
    public void initStateViews();

    /**
     * 加载成功后刷新内容
     */
    public void invalidateViews();
}

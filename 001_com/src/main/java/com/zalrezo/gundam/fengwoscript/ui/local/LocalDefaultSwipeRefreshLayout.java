package com.zalrezo.gundam.fengwoscript.ui.local;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;

/**
 * 下拉刷新: 内容不是直接子视图时, 由 setChildView 指定判断能否继续上滑的视图
 */
public class LocalDefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {

    private View mChildView;

    public LocalDefaultSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LocalDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(View childView) {
        this.mChildView = childView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mChildView != null) {
            return mChildView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    // 加载结束(成功、空、失败、完成)时收起下拉刷新
    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
    }
}

/*
 * Supplies the content, loading, failed and empty views for LoadViewHelper. Each view is taken, in
 * order, from a wrapped ILoadHelper, then from a view passed to the constructor, then from
 * LoadstatueViewFactory, and it is null when none of these applies.
 */
package com.zalrezo.gundam.fengwo.pxkj.tools.loadstate.helper;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;

public class PXKJLocalLoadHelper implements LoadViewHelper.ILoadHelper {

    protected View mContentView;
    protected Context mContext;
    protected View.OnClickListener mOnClick;
    private View mLoading;
    private View mLoadFailedView;
    private View mLoadEmptyView;
    private LoadViewHelper.ILoadHelper mLoadHelper;

    public PXKJLocalLoadHelper(Context context, View contentView, View.OnClickListener onClick) {
        mContentView = contentView;
        mContext = context;
        mOnClick = onClick;
    }

    /**
     * In this form mContentView stays null until getContentView copies it from the wrapped helper,
     * but every getter asks the wrapped helper first, so that gap does not change any result.
     */
    public PXKJLocalLoadHelper(Context context, LoadViewHelper.ILoadHelper loadHelper) {
        mContext = context;
        this.mLoadHelper = loadHelper;
    }

    public PXKJLocalLoadHelper(Context context, View contentView, View loading, View emptyView, View failedView, View.OnClickListener onClick) {
        mContentView = contentView;
        mContext = context;
        mOnClick = onClick;
        mLoading = loading;
        mLoadEmptyView = emptyView;
        mLoadFailedView = failedView;
    }

    @Override
    public View getContentView() {
        // Re-reads the wrapped helper's content view on each call, so mContentView stays in step
        // with it.
        if (mLoadHelper != null)
            mContentView = mLoadHelper.getContentView();
        return mContentView;
    }

    @Override
    public View getLoadingView(View resultView) {
        // The factory is used only when a content view exists; with no wrapped helper, no given
        // view and no content view, the result is null.
        return mLoadHelper != null ? mLoadHelper.getLoadingView(resultView) :
                mLoading != null ? mLoading :
                        mContentView == null ? null : LoadstatueViewFactory.getLoadLoadingViewNew(mContext, resultView);
    }

    @Override
    public View getLoadFailedView(View resultView) {
        // Unlike the loading view, the factory-built failed and empty views receive mOnClick.
        return mLoadHelper != null ? mLoadHelper.getLoadFailedView(resultView) :
                mLoadFailedView != null ? mLoadFailedView :
                        mContentView == null ? null : LoadstatueViewFactory.getLoadFailedViewNew(mContext, resultView, mOnClick);
    }

    @Override
    public View getLoadEmptyView(View resultView) {
        return mLoadHelper != null ? mLoadHelper.getLoadEmptyView(resultView) :
                mLoadEmptyView != null ? mLoadEmptyView :
                        mContentView == null ? null : LoadstatueViewFactory.getLoadEmptyViewNew(mContext, resultView, mOnClick);
    }
}

/*
 * Resolves the content, loading, failed and empty views for LoadViewHelper in the same order for
 * each state. A delegate ILoadHelper comes first, then a view handed in at construction, then a
 * fresh view from LoadstatueViewFactory. The constructor chosen fixes which of these paths is
 * live. mContext, mContentView and mOnClick are protected, so subclasses can read the values that
 * the factory fallback depends on.
 */
package com.zalrezo.gundam.fengwoscript.ui.local;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewHelper;

public class LocalLoadHelper implements LoadViewHelper.ILoadHelper
{

    /**
     * Passed to the factory when a default state view must be built. The delegate constructor sets
     * it too, but that path never reaches the factory here.
     */
    protected Context mContext;

    protected View mContentView;

    private View mLoading;

    private View mLoadEmptyView;

    private View mLoadFailedView;

    protected View.OnClickListener mOnClick;

    /**
     * Set only by the delegate constructor; once set, each getter forwards to it and ignores the
     * other fields.
     */
    private LoadViewHelper.ILoadHelper mLoadHelper;

    public LocalLoadHelper(Context context, View contentView, View.OnClickListener onClick)
    {
        this.mContentView = contentView;
        this.mContext = context;
        this.mOnClick = onClick;
    }

    public LocalLoadHelper(Context context, View contentView, View loadView, View emptyView, View failedView,
            View.OnClickListener onClick)
    {
        this.mContentView = contentView;
        this.mContext = context;
        this.mOnClick = onClick;
        this.mLoading = loadView;
        this.mLoadEmptyView = emptyView;
        this.mLoadFailedView = failedView;
    }

    public LocalLoadHelper(Context context, LoadViewHelper.ILoadHelper loadHelper)
    {
        this.mContext = context;
        this.mLoadHelper = loadHelper;
    }

    @Override
    public View getContentView()
    {
        if (mLoadHelper != null)
        {
            // Refreshes the field from the delegate on every call rather than keeping the first
            // result.
            mContentView = mLoadHelper.getContentView();
        }
        return mContentView;
    }

    @Override
    public View getLoadingView(View alartView)
    {
        if (mLoadHelper != null)
        {
            return mLoadHelper.getLoadingView(alartView);
        }
        if (mLoading != null)
        {
            return mLoading;
        }
        // No content view means no factory view. With no delegate and no supplied loading view, a
        // null contentView makes this getter return null.
        if (mContentView == null)
        {
            return null;
        }

        return LoadstatueViewFactory.getLoadLoadingViewNew(mContext, alartView);
    }

    @Override
    public View getLoadFailedView(View alartView)
    {
        if (mLoadHelper != null)
        {
            return mLoadHelper.getLoadFailedView(alartView);
        }
        if (mLoadFailedView != null)
        {
            return mLoadFailedView;
        }
        if (mContentView == null)
        {
            return null;
        }
        // The factory-built failed view receives mOnClick, which is null if the caller passed
        // null.
        return LoadstatueViewFactory.getLoadFailedViewNew(mContext, alartView, mOnClick);
    }

    @Override
    public View getLoadEmptyView(View alartView)
    {
        if (mLoadHelper != null)
        {
            return mLoadHelper.getLoadEmptyView(alartView);
        }
        if (mLoadEmptyView != null)
        {
            return mLoadEmptyView;
        }
        if (mContentView == null)
        {
            return null;
        }
        // The empty state follows the same three-step fallback, with mOnClick attached to the
        // built view.
        return LoadstatueViewFactory.getLoadEmptyViewNew(mContext, alartView, mOnClick);
    }

}

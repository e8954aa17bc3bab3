/*
 * Supplies the content, loading, failed and empty views that LoadViewHelper asks for, resolving
 * each one by a fixed priority. A wrapped ILoadHelper comes first if one was given, then a view
 * passed to the constructor, then a view built by LoadstatueViewFactory. The constructor used
 * decides the path, since only the third sets the delegate and only the second sets ready-made
 * state views. With neither a delegate nor a content view, every state getter returns null instead
 * of building a view.
 */
package com.zalrezo.gundam.fengwoscript.ui.local;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper.LoadViewHelper;

public class LocalLoadForScriptListHelper implements LoadViewHelper.ILoadHelper
{

    private Context mContext;

    private View mContentView;

    private View mLoading;

    private View mLoadEmptyView;

    private View mLoadFailedView;

    private View.OnClickListener mOnClick;

    /**
     * When non-null, this delegate takes over every getter, and fields set by the other
     * constructors stay unused.
     */
    private LoadViewHelper.ILoadHelper mLoadHelper;

    public LocalLoadForScriptListHelper(Context context, View contentView, View.OnClickListener onClick)
    {
        this.mContentView = contentView;
        this.mContext = context;
        this.mOnClick = onClick;
    }

    public LocalLoadForScriptListHelper(Context context, View contentView, View loadView, View emptyView,
            View failedView, View.OnClickListener onClick)
    {
        this.mContentView = contentView;
        this.mContext = context;
        this.mOnClick = onClick;
        this.mLoading = loadView;
        this.mLoadEmptyView = emptyView;
        this.mLoadFailedView = failedView;
    }

    public LocalLoadForScriptListHelper(Context context, LoadViewHelper.ILoadHelper loadHelper)
    {
        this.mContext = context;
        this.mLoadHelper = loadHelper;
    }

    @Override
    public View getContentView()
    {
        if (mLoadHelper != null)
        {
            // Overwrites mContentView with the delegate's view on every call, so the field follows
            // whatever the delegate currently returns.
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
        // A null content view stops the factory fallback, so the first constructor given a null
        // contentView returns null here.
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
        // The constructor's click listener is attached to the factory-built failed view. It is
        // null on the delegate path, but that path returns earlier.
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
        // Same fallback as the failed view: the built empty view gets mOnClick.
        return LoadstatueViewFactory.getLoadEmptyViewNew(mContext, alartView, mOnClick);
    }

}

/*
 * Switches among four views (loading, empty, failed and content) so exactly one is visible, driven
 * by the ILoadState callbacks. Each callback posts a message code to a Handler, so the visibility
 * changes run on the looper of the thread that created the fragment. initStateViews must run
 * before any message is dispatched, or the view fields are still null. Subclasses supply the four
 * views and invalidateViews, which runs just before the content is shown.
 */
package com.beltato.core.basecontent.loadstate;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beltato.core.basecontent.base.BaseFragment;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadState;

@SuppressLint("HandlerLeak")
public abstract class LoadstateFragment extends BaseFragment implements ILoadState {
    private View mContentView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mEmptyView;
    private boolean isInit = false;


    /**
     * Overrides dispatchMessage directly: codes 0 loading, 1 empty, 2 failed and 3 success each
     * set one view visible, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0: // loading
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 1: // empty
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    break;
                case 2: // failed
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
                case 3: // success
                    // Refreshes the content with the loaded data while it is still hidden.
                    invalidateViews();
                    mLoadingView.setVisibility(View.GONE);
                    mLoadFailedView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public abstract void invalidateViews();


    @Override
    public void initStateViews() {
        // Guard so the views are fetched only once, even if initStateViews is called again.
        if(!isInit) {
            mContentView=getContentView();
            mLoadingView = getLoadingView();
            mLoadFailedView = getLoadFailedView();
            mEmptyView = getEmptyView();
            isInit=true;
        }
    }



    @Override
    public void onLoadStart() {
        // Posts the change instead of touching views here, so callers on a background thread never
        // change views directly.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadFailed() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onLoadEmpty() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadSuccess() {
        mHandler.sendEmptyMessage(3);
    }
}

package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper;

import android.view.View;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

/**
 * 在内容视图与加载中、空、失败视图之间切换; 状态视图由 ILoadHelper 在第一次切换时提供
 */
public class LoadViewHelper {

    /**
     * 提供内容视图和各状态视图(参数为内容视图)
     */
    public interface ILoadHelper {
        View getContentView();

        View getLoadingView(View contentView);

        View getLoadFailedView(View contentView);

        View getLoadEmptyView(View contentView);
    }

    private ILoadHelper mLoadHelper;
    private View mContentView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEmptyView;
    private boolean isInit;

    public LoadViewHelper(ILoadHelper loadHelper) {
        this.mLoadHelper = loadHelper;
    }

    private void init() {
        if (!isInit) {
            isInit = true;
            mContentView = mLoadHelper.getContentView();
            mLoadingView = mLoadHelper.getLoadingView(mContentView);
            mLoadFailedView = mLoadHelper.getLoadFailedView(mContentView);
            mLoadEmptyView = mLoadHelper.getLoadEmptyView(mContentView);
        }
    }

    private void show(View shown) {
        init();
        for (View v : new View[]{mContentView, mLoadingView, mLoadFailedView, mLoadEmptyView}) {
            if (v != null) {
                v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void showLoading() {
        init();
        show(mLoadingView);
    }

    public void showFailed() {
        init();
        show(mLoadFailedView);
    }

    public void showEmpty() {
        init();
        show(mLoadEmptyView);
    }

    /**
     * 显示内容
     */
    public void restore() {
        init();
        show(mContentView);
    }

    /**
     * 一页加载成功: 页面显示内容, 列表底部显示能否继续加载
     */
    public static void loadSuccess(IAdapterHelp adapter, PageInfo info, ILoadViewState loadView, IloadViewResult loadResult) {
        if (adapter == null || adapter.getCount() == 0) {
            loadView.onLoadComplete();
            loadResult.onLoadEmpty();
            return;
        }
        loadResult.onLoadSuccess();
        if (info != null && info.getIsLastPage() == 1) {
            loadView.onLoadComplete();
        } else {
            loadView.onLoadSuccess();
        }
    }

    /**
     * 没有数据: 列表为空时整页显示空视图, 否则列表底部显示没有更多
     */
    public static void loadIsEmpty(List list, IAdapterHelp adapter, PageInfo info, ILoadViewState loadView, IloadViewResult loadResult) {
        if (adapter == null || adapter.getCount() == 0) {
            loadView.onLoadComplete();
            loadResult.onLoadEmpty();
        } else {
            loadView.onLoadEmpty();
        }
    }

    /**
     * 加载失败: 列表为空时整页显示失败视图(点击重试), 否则列表底部显示失败
     */
    public static void loadIsFailed(IAdapterHelp adapter, PageInfo info, ILoadViewState loadView, IloadViewResult loadResult) {
        if (adapter == null || adapter.getCount() == 0) {
            loadView.onLoadComplete();
            loadResult.onLoadFailed();
        } else {
            loadView.onLoadFailed();
        }
    }
}

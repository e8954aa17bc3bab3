/*
 * Static helpers that route the outcome of a paged list request to one of two listeners. When the
 * adapter is null or has zero items, empty and failure go to the page-level IloadViewResult or
 * ILoadState. Otherwise they go to the list-level ILoadViewState. loadFinsh checks network
 * availability first and then delegates to loadIsEmpty or loadIsFailed. Both listeners are
 * dereferenced without null checks, so whichever one a branch reaches must be non-null.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.helper;

import android.content.Context;

import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.adapter.IAdapterHelp;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.ILoadState;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.util.NetworkUtils;

import java.util.List;

public class LoadViewResultHelper {
    /**
     * 处理第一次请求的数据为空传递进来的null值,
     * 再加载更多的时候为空的设置成为empty状态
     *
     * @param models          ListView需要显示的数据
     * @param page            请求数据的第几页
     * @param loadViewResult  加载数据的结果监听
     * @param iLoadViewResult 接口回调
     */
    public static void loadIsEmpty(final List models, int page, final IAdapterHelp iAdapter,
                                   final ILoadViewState loadViewResult, final ILoadState iLoadViewResult) {
        // 这里处理第一次请求的数据为空传递进来的models为null值
        if (models == null || models.isEmpty()) {
            // 判断Adapter的size是否为0，为0则需要设置页面加载结果
            if (iAdapter == null || iAdapter.getCount() == 0) {
                // With nothing returned and nothing shown, for example page 1 with a null list and
                // an empty adapter, the whole page switches to its empty state.
                iLoadViewResult.onLoadEmpty();
            } else {
                // 加载下一页的时候为空需要的设置empty状态
                loadViewResult.onLoadEmpty();
            }
        } else {
            // 有数据，成功
            loadViewResult.onLoadSuccess();
            // 表示是第1页的数据，也就是第一次加载数据的显示结果
            if (page == 1) {
                // Only page 1 also reports onLoadComplete; for page 3 with five models, just
                // onLoadSuccess is called.
                loadViewResult.onLoadComplete();
            }
        }
    }

    /**
     * 处理第一次请求的数据
     *
     * @param models          ListView需要显示的数据
     * @param page            请求数据的第几页
     * @param loadViewResult  加载数据的结果监听
     * @param iLoadViewResult 接口回调
     */
    public static void loadIsEmpty(final List models, int page, final IAdapterHelp iAdapter,
                                   final ILoadViewState loadViewResult, final IloadViewResult iLoadViewResult) {
        // 这里处理第一次请求的数据为空传递进来的models为null值
        if (models == null || models.isEmpty()) {
            // 判断Adapter的size是否为0，为0则需要设置页面加载结果
            if (iAdapter == null || iAdapter.getCount() == 0) {
                // The routing matches the ILoadState overload: a null adapter or a count of 0
                // means the page-level listener shows empty.
                iLoadViewResult.onLoadEmpty();
            } else {
                // 加载下一页的时候为空需要的设置empty状态
                loadViewResult.onLoadEmpty();
            }
        } else {
            // 有数据，成功
            iLoadViewResult.onLoadSuccess();
            // Unlike the ILoadState overload, success reaches both listeners, the page-level one
            // first.
            loadViewResult.onLoadSuccess();
            // 表示是第1页的数据，也就是第一次加载数据的显示结果
            if (page == 1) {
                loadViewResult.onLoadComplete();
            }
        }
    }

    /**
     * 加载完成后的设置
     *
     * @param c
     * @param models          ListView需要显示的数据
     * @param page            请求数据的第几页
     * @param loadViewResult  加载数据的结果监听
     * @param iLoadViewResult 接口回调
     */
    public static void loadFinsh(final Context c, final List models, int page, final IAdapterHelp iAdapter,
                                 final ILoadViewState loadViewResult, final IloadViewResult iLoadViewResult) {
        // Network is checked before models are inspected, so with no network even a non-empty list
        // is reported as a failure.
        if (NetworkUtils.isNetworkAvailable(c)) {
            loadIsEmpty(models, page, iAdapter, loadViewResult, iLoadViewResult);
        } else {
            loadIsFailed(iAdapter, loadViewResult, iLoadViewResult);
        }
    }

    /**
     * 处理失败的请求
     *
     * @param loadViewResult  加载数据的结果监听
     * @param iLoadViewResult 接口回调
     */
    public static void loadIsFailed(final IAdapterHelp iAdapter, final ILoadViewState loadViewResult,
                                    final IloadViewResult iLoadViewResult) {
        // 判断Adapter的size是否为0，为0则直接修改当前页面的为加载失败
        if (iAdapter == null || iAdapter.getCount() == 0) {
            // A null adapter counts as empty, so the page-level listener hears the failure; with
            // 10 items already in the adapter, only the list-level listener does.
            iLoadViewResult.onLoadFailed();
        } else {
            // 不为0则显示加载更多失败
            loadViewResult.onLoadFailed();
        }
    }
}

package com.zalrezo.gundam.loadstate;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

/**
 * 一页数据返回后设置页面和列表底部的加载状态
 */
public class LoadViewHelper {

    /**
     * @param list       页面已有的全部数据
     * @param isEmpty    本次返回无数据(返回码不为1或解析失败)
     * @param pageInfo   最新的分页信息
     * @param loadView   列表(底部状态)
     * @param loadResult 页面(整页状态)
     */
    public static void loadIsEmpty(List<?> list, boolean isEmpty, PageInfo pageInfo,
                                   ILoadViewState loadView, IloadViewResult loadResult) {
        if (list == null || list.isEmpty()) {
            // 整页无数据
            loadView.onLoadComplete();
            loadResult.onLoadEmpty();
        } else if (isEmpty) {
            // 下一页无数据
            loadView.onLoadEmpty();
        } else if (pageInfo != null && pageInfo.getIsLastPage() == 1) {
            // 已是最后一页
            loadView.onLoadComplete();
        } else {
            loadView.onLoadSuccess();
        }
    }
}

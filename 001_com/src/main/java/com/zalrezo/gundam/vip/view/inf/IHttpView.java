package com.zalrezo.gundam.vip.view.inf;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

/**
 * 分页列表页面: Presenter 取回数据后回调
 */
public interface IHttpView {
    void loadDataSuccess(PageInfo info);

    void loadDataEmpty(PageInfo info);

    void loadDataFaild(PageInfo info);

    void addNotifyDataSetChanged(List mData);

    void createAdapter(List mData);
}

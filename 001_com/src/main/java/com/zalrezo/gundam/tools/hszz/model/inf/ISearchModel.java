package com.zalrezo.gundam.tools.hszz.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.PageInfo;

/**
 * 对战搜索的分页 Model
 */
public interface ISearchModel {
    void loadData(int page, int searchType, String name, IUIDataListener mListener);

    void loadData(int page, IUIDataListener mListener);

    PageInfo getPageInfo();

    void setPageInfo(PageInfo value);
}

package com.zalrezo.gundam.vip.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.PageInfo;

/**
 * 分页请求的Model
 */
public interface IHtppModel {
    PageInfo getPageInfo();

    void setPageInfo(PageInfo info);

    void loadData(int page, IUIDataListener mListener);
}

package com.zalrezo.gundam.tools.hszz.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.PageInfo;

/**
 * 卡组分类视频的分页 Model
 */
public interface ICardGroupContentModel {
    void loadData(int page, IUIDataListener mListener);

    PageInfo getPageInfo();

    void setPageInfo(PageInfo value);
}

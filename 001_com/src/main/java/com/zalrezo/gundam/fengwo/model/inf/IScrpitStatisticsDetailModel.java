package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 脚本统计详情的Model
 */
public interface IScrpitStatisticsDetailModel {
    void loadData(String OnlyID, int page, IUIDataListener mListener);
}

package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.fengwo.bean.DataStatisticsScriptDetailInfo;
import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

/**
 * 脚本统计详情的分页列表
 */
public class DataStatisticsScriptDetailResultInfo {
    public List<DataStatisticsScriptDetailInfo> RData;
    public PageInfo Pages;
}

package com.zalrezo.gundam.fengwo.pxkj.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

import java.util.Map;

/**
 * 攻略列表请求参数
 */
public class StrategyRequestInfo extends BaseRequestInfo {

    private static final long serialVersionUID = 1L;

    public int CurrentPage;
    public int PageSize;

    public Map<String, String> getMapParams() {
        return getParams();
    }
}

package com.zennovik.yunserversdk.common;

import com.zennovik.yunserversdk.utils.DomainUtils;

/**
 * obs http常量
 */
public class ObsHttpConstans {
    // 默认超时时间30秒
    public static final int TIME_OUT4 = 30 * 1000;
    //第三方关联定单号
    public static final String api_deviceorder = DomainUtils.API_BASE_URL_DDY + "/Device/Order";
}

package com.zalrezo.gundam.fengwo.pxkj.bean.reponse;

import com.zalrezo.gundam.fengwo.pxkj.bean.StrategyInfo;

import java.util.List;

/**
 * 攻略列表, 附 QQ 群和帮助链接
 */
public class StrategyResponeInfo {

    public List<StrategyInfo> rdata;
    public String qqurl;
    public String helpurl;
}

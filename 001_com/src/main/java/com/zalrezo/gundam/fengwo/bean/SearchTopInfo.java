package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * 新版广告（AppAd）条目
 * AdPosition：3 福利游戏弹窗，4 首页弹窗，5 应用详情
 */
public class SearchTopInfo implements Serializable {
    public int AdPosition;
    public String ImgUrl;
    public String Title;
    public String ExecCommand;
    public String ExecArgs;
    /**
     * 生效时间
     */
    public String EffectiveTime;
    /**
     * 失效时间
     */
    public String FailureTime;
    public String CreateTime;
}

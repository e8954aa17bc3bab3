package com.zalrezo.gundam.tools.ad.bean;

import java.io.Serializable;

/**
 * 广告和横幅共用的点击信息: 新版用 Command/CommandArgs, 旧版用 AdObject 类型
 */
public class AdBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Command;
    public String CommandArgs;
    public String Title;
    public String From;
    public int AdObject;
    public int IfBrower;
    public long STID;
    public long TopicID;
    public String url;
}

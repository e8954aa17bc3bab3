package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 代练(挂机)帐号: 是否过期(1 过期)、剩余次数和到期时间
 */
public class HookUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public long Ucid;
    public int IsExpired;
    public int RemainNum;
    public String ExpireTime;
}

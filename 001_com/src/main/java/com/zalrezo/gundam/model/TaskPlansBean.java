package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 代练方案: 名称、说明、游戏图标和累计完成次数
 */
public class TaskPlansBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public long Id;
    public String Name;
    public String Description;
    public String GameIconUrl;
    public int CompletedOrders;
}

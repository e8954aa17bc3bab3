package com.drasalia.basecommonlib.bean.cloudphone.group;

/**
 * 分组简单列表 响应
 */
public class GroupSimpleListInfo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

/**
 * 消息盒子评论的一页
 */
public class MyMsgBoxResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<MyMessageResultInfo> Rdata;
    private PageInfo Pages;

    public List<MyMessageResultInfo> getRdata() {
        return Rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }
}

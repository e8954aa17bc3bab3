package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 分页列表的内容: Rdata 为列表, Pages 为分页信息
 */
public class ResultForPageWrapperInfo<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private T Rdata;
    private PageInfo Pages;
    private TwitterUserInfo UserInfo;

    public T getRdata() {
        return Rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }

    public TwitterUserInfo getUserInfo() {
        return UserInfo;
    }
}

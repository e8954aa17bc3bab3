package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 分页列表的内容(RData 大写): RData 为列表, Pages 为分页信息
 */
public class ResultForPageLWrapper<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private T RData;
    private PageInfo Pages;

    public T getRData() {
        return RData;
    }

    public void setRData(T rData) {
        RData = rData;
    }

    public PageInfo getPages() {
        return Pages;
    }

    public void setPages(PageInfo pages) {
        Pages = pages;
    }
}

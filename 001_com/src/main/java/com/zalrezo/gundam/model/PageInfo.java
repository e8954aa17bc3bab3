package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * 分页信息: 当前页、每页条数、总条数、是否最后一页
 */
public class PageInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int CurrentPage = 1;
    private int PageSize = 20;
    private int DataCount;
    private int IsLastPage;

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    /**
     * 1 为最后一页
     */
    public int getIsLastPage() {
        return IsLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        IsLastPage = isLastPage;
    }
}

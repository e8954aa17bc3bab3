package com.zalrezo.gundam.model.request;

/**
 * 分页请求参数
 */
public class PageRequestInfo extends BaseRequestInfo {
    private static final long serialVersionUID = 1L;
    private Integer CurrentPage = 1;
    private Integer PageSize = 20;

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}

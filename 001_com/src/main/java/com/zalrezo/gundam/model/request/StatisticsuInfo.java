package com.zalrezo.gundam.model.request;

/**
 * 接在其他参数之后的统计参数(以 & 开头): 来源类型、页面编号、模块编号
 */
public class StatisticsuInfo extends BaseRequestInfo {
    private static final long serialVersionUID = 1L;
    private int STType;
    private int STPage;
    private int STModule;

    public StatisticsuInfo(int type, int page, int module) {
        this.STType = type;
        this.STPage = page;
        this.STModule = module;
    }

    @Override
    public String toPrames() throws Exception {
        return "&" + super.toPrames();
    }
}

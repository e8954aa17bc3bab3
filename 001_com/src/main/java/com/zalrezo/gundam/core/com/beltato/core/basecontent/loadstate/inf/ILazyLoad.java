/*
 * Deferred loading: a no-argument load, a load for a given page number, and the boolean query
 * firstdata.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

public interface ILazyLoad {
    /**
     * 懒加载
     */
    public void loadData();

    public boolean firstdata();

    /**
     * 加载翻页数据
     *
     * @param currPage
     */
    public void loadData(final int currPage);
}

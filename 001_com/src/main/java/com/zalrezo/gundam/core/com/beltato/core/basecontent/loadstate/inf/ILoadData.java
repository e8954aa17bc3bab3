/*
 * Single callback that requests one page of data by page number.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

public interface ILoadData {
    public void loadData(final int currPage);
}

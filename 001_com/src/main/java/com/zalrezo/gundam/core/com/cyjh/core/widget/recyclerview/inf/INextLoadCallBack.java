/*
 * Callback for requesting the next page of a RecyclerView's data.
 */
package com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.inf;

public interface INextLoadCallBack {
    /**
     * 加载下一页的回调
     */
    public void loadNextPage();
}

/*
 * Callback for requesting the next page of list data.
 */
package com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf;

public interface IListViewLoadCallBack {
    public void loadNextPage();
}

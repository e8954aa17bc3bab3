/*
 * Page-level load-state callbacks; LoadViewResultHelper sends empty and failed here only when the
 * adapter is null or empty.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

public interface IloadViewResult {
    /**
     * 加载中
     */
    public void onLoadStart();

    /**
     * 加载失败
     */
    public void onLoadFailed();

    /**
     * 加载成功
     */
    public void onLoadSuccess();

    /**
     * 数据为空
     */
    public void onLoadEmpty();
}

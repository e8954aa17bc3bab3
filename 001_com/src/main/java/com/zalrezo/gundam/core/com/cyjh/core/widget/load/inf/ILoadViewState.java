/*
 * List-level load-state callbacks; unlike IloadViewResult it adds onLoadComplete, which
 * LoadViewResultHelper fires after page 1.
 */
package com.zalrezo.gundam.core.com.cyjh.core.widget.load.inf;

public interface ILoadViewState {
    public void onLoadSuccess();

    public void onLoadEmpty();

    public void onLoadFailed();

    public void onLoadStart();

    public void onLoadComplete();
}

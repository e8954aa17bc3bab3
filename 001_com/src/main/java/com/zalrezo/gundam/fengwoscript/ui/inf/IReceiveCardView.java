package com.zalrezo.gundam.fengwoscript.ui.inf;

/**
 * 领取体验卡的View
 */
public interface IReceiveCardView {
    void showLoading();

    void hideLoading();
}

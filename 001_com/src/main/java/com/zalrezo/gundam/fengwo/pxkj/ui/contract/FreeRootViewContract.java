package com.zalrezo.gundam.fengwo.pxkj.ui.contract;

/**
 * 免Root页面契约
 */
public interface FreeRootViewContract {
    interface IFreeRootViewPresenter {
    }
}

package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * 代金券游戏详情
 */
public interface IGameVoucherDetailActivity {
    void receiveSuccess(Object object);

    void receiveFailed(Object object);
}

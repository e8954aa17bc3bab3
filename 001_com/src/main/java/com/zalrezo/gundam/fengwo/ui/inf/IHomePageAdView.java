package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.model.AdResultInfoItem;

import java.util.List;

/**
 * 首页轮播图View
 */
public interface IHomePageAdView {
    void refreshDataUI(List<AdResultInfoItem> mAdInfoList);

    void addSelectPointUI(int size, int selectNum);

    int getCurrentItemIndex();

    void setViewPagerForIndex(int index);

    void registerEvent();

    void unRegisterEvent();
}

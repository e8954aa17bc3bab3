package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;

/**
 * 首页头部View
 */
public interface IHomeHeaderView {
    GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter();
}

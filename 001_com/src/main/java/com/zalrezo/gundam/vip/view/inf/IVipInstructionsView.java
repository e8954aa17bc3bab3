package com.zalrezo.gundam.vip.view.inf;

import android.view.View;

import java.util.List;

/**
 * VIP使用说明页的view
 */
public interface IVipInstructionsView extends IHttpView {

    View getAdContentView(int index);

    View getTabView(int index);

    void setAdViewPager(List<View> adViewList, List<View> tabViewList);
}

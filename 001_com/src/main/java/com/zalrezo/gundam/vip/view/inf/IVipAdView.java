/*
 * Operations the VIP ad page view offers: refresh by wall type, show download progress, open a URL
 * inside, close, and fill a paged view with parallel lists of content and tab views.
 */
package com.zalrezo.gundam.vip.view.inf;

import android.view.View;

import com.zalrezo.gundam.vip.presenter.IResetSetWindowAttribute;
import com.zalrezo.gundam.vip.view.widget.ViewPagerAndBottomTabView;
import com.beltato.download.kernel.BaseDownloadInfo;

import java.util.List;

/***
 * vip广告页的view
 * 
 * 
 */
public interface IVipAdView extends IResetSetWindowAttribute {

	/**
	 * 更新广告页
	 * 
	 */
	void updateAd(int wallType);

	/**
	 * 显示进度条
	 * 
	 */
	void showDown(BaseDownloadInfo bt);

	/**
	 * 点击事件
	 * 
	 * @param url
	 */
	void showInside(String url);

	/**
	 * 关闭广告
	 * 
	 */
	void closeAd();

	/**
	 * 设置广告view数据
	 * 
	 * @param views
	 * @param tabViews
	 */
	void setAdViewPager(List<View> views, List<View> tabViews);

	ViewPagerAndBottomTabView getPageView();

	/**
	 * Returns the tab view at a position in the lists given to setAdViewPager.
	 */
	View getTabView(int position);

	View getAdContentView(int position);

}

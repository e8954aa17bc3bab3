package com.zalrezo.gundam.vip.view.inf;

import com.zalrezo.gundam.vip.presenter.IResetSetWindowAttribute;
import com.beltato.download.kernel.BaseDownloadInfo;

/***
 * vip广告页的view
 * 
 * 
 */
public interface IVipAdViewV2 extends IResetSetWindowAttribute {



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
	 * 更新广告页
	 * 
	 */
	void updateAd(int wallType);

	/**
	 * 显示进度条
	 * 
	 */
	void showDown(BaseDownloadInfo bt);





}

package com.zalrezo.gundam.tools.ad;

import android.content.Context;

import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;

/**
 * 广告点击跳转: 页面内(to*)与悬浮窗内(popTo*)
 */
public interface IAdClick
{
	void toOutWebPage(Context context, String CommandArgs, int where);

	void toInWebPage(Context context, AdBaseInfo adBaseInfo, int where);

	void toSubject(Context context, String CommandArgs, int where);

	void toGameZone(Context context, String CommandArgs, int where);

	void toRedPacket(Context context, String CommandArgs, int where);

	void popToOutWebPage(Context context, String CommandArgs, int where);

	void popToInWebPage(Context context, AdBaseInfo adBaseInfo, int where);

	void popToSubject(Context context, String CommandArgs, int where);

	void popToGameZone(Context context, String CommandArgs, int where);

	void popToOpenApp(Context context, String CommandArgs, int where);
}

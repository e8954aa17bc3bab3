/*
 * Turns an ad click into navigation. adonClick hides the right and bottom ad popups, then sends
 * ads without a Command to old(), which switches on the numeric AdObject type. Ads with a Command
 * go to newAd(), which switches on short command codes. popToNewAd is a parallel router for the
 * popup-window case and calls the popTo* variants. Static helpers handle clicks on home list items
 * built from TwitterInfo or TopicsInfo, using the same type constants and URL checks with a fixed
 * where of 2. The topic handlers adFloatAd and HotActivityAdapterClick also send a
 * click-statistics GET request whose response is ignored.
 */
package com.zalrezo.gundam.tools.ad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.activity.SummerWebActivity;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.redenvelop.activity.RedGuiActivity;
import com.zalrezo.gundam.service.ScriptService;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.StringUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

/**
 * 广告点击效果 <br/>
 * ClassName: AdOnClick <br/>
 */
public class AdOnClick implements IAdClick
{
	/**
	 * 点击广告跳转业务类
	 * @param context
	 * @param adBaseInfo
	 * @param where
	 */
	public void adonClick(Context context, AdBaseInfo adBaseInfo, int where)
	{
		// 隐藏广告相关
		ADManager.getInstance().hiddenADPWinRight();
		// Both ad popups are hidden before any routing, so they close even when the click then
		// leads nowhere, for example an unknown command or a rejected URL.
		ADManager.getInstance().hiddenADPWinBottom();

		// 如果command的命令是空的，走原来的的逻辑
		if (StringUtil.isEmpty(adBaseInfo.Command))
			old(context, adBaseInfo, where);
		else
			// 否则走新的逻辑
			newAd(context, adBaseInfo, where);
	}

	/*
	 * @Description:老广告
	 * @param context
	 * @param adBaseInfo
	 * @param where
	 */
	private void old(Context context, AdBaseInfo adBaseInfo, int where)
	{
		// 广告类型type
		int adObjectType = adBaseInfo.AdObject;
		// AdObject is compared against the MyValues constants in order and the first match wins. A
		// type that matches none of them is treated as a plain link ad by the final else.
		if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_TEM)
		{// 此广告为指定专题
			// When IfBrower is 1, a topic ad does nothing beyond the popups already being hidden;
			// only the in-app topic page is opened.
			if (adBaseInfo.IfBrower == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
				IntentUtil.toStidPage(context, adBaseInfo.STID, where);// 跳转脚本专题
		} else if (adObjectType == MyValues.getInstance().AD_TO_RED_PACKET)
		{
			// The red-packet click is recorded as an analytics event before the red-packet screen
			// is opened.
			UMManager.getInstance().onEvent(context,
					"WXRedPacketDoorClick");
			IntentUtil.toActivity(context, where);

		} else if (adObjectType == MyValues.getInstance().AD_TO_OUT_OF_BROWSER)
		{

		} else if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_PACKET)
		{// 指定游戏专区
			IntentUtil.toSearchForTopicResultActivity(context,
					adBaseInfo.TopicID, where);
		} else if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_ACT)
		{// 指定活动专区
			if (adBaseInfo.IfBrower == 1)
			{

			} else
			{
				// Activity-topic ads are copied into a new TopicsInfo carrying source, origin, URL
				// and title, because toActTopic takes a TopicsInfo rather than the ad bean.
				TopicsInfo tInfo = new TopicsInfo();
				tInfo.From = adBaseInfo.From;
				tInfo.setFromWhere(where);
				tInfo.setUrl(adBaseInfo.url);
				tInfo.setSTitle(adBaseInfo.Title);
				IntentUtil.toActTopic(tInfo, context, where);
			}
		} else
		{
			// 获取链接广告
			String path = adBaseInfo.url;
			if (path == null)
				return;
			if (!path.trim().startsWith("http")
					&& !path.trim().startsWith("HTTP"))
			{
				return;
			}

			// IfBrower 1 hands the untrimmed path to an external browser. Any other value opens it
			// in the embedded page through an AdResultInfoItem.
			if (adBaseInfo.IfBrower == 1)
			{
				// 用浏览器打开广告
				IntentUtil.toOutOfBrowser(context, path);
			} else
			{
				// 用内嵌浏览器打开广告
				AdResultInfoItem infoItem = new AdResultInfoItem();
				infoItem.From = adBaseInfo.From;
				infoItem.setAdUrl(path);
				infoItem.setAdName(adBaseInfo.Title);
				IntentUtil.toTemporary(context, infoItem, where);
			}

		}
	}

	/*
	 * @Description:新广告
	 * @param context
	 * @param adBaseInfo
	 * @param where
	 */
	private void newAd(Context context, AdBaseInfo adBaseInfo, int where)
	{
		// Codes are matched exactly and case-sensitively, and an unrecognised code falls through
		// every branch so the click does nothing. Depending on the code, CommandArgs holds a URL,
		// an id or a package name.
		if (adBaseInfo.Command.equals("WL"))// 外链接广告
		{
			toOutWebPage(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("NL"))// 内链接广告
		{
			toInWebPage(context, adBaseInfo, where);
		} else if (adBaseInfo.Command.equals("ZT"))// 指定脚本专题
		{
			toSubject(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("ZQ"))// 指定游戏专区
		{
			toGameZone(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("HB"))// 红包广告
		{
			toRedPacket(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("APP"))// 打开app广告
		{
			toOpenApp(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("XF"))// 新服
		{
			toTodayNewServer(context, adBaseInfo);
		} else if (adBaseInfo.Command.equals("YXZT"))// 游戏专题
		{
			// YXZT and YXFL make the same call and pass the whole bean to the list screen.
			IntentUtil.toAppMarketListActivity(context, adBaseInfo);// 游戏专题
		} else if (adBaseInfo.Command.equals("YXFL"))// 游戏分类
		{
			IntentUtil.toAppMarketListActivity(context, adBaseInfo);// 游戏分类
		} else if (adBaseInfo.Command.equals("YXXQ"))// 游戏详情
		{
			// CommandArgs must be an integer string here. Unlike toSubject and toGameZone, a
			// NumberFormatException from Integer.valueOf is not caught and leaves this method.
			IntentUtil.toAppMarketGameDetailActivity(context,
					adBaseInfo.Title, Integer.valueOf(adBaseInfo.CommandArgs),
					adBaseInfo.From);// 游戏详情
		}
	}

	/**
	 * popwindow 点击广告跳转业务类
	 * @param context
	 * @param adBaseInfo
	 * @param where
	 */
	public void popToNewAd(Context context, AdBaseInfo adBaseInfo, int where)
	{
		// There is no emptiness check and no popup hiding here, so Command must already be
		// non-null. Only WL, NL, ZT, ZQ and APP are handled; HB, XF and the game-market codes do
		// nothing on this path.
		if (adBaseInfo.Command.equals("WL"))// 外链接广告
		{
			// For the two codes that leave the app, the script service is told to stop before the
			// browser or the other app is opened.
			IntentUtil.toScriptService(context, ScriptService.STOP_SCRIPT);
			popToOutWebPage(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("NL"))// 内链接广告
		{
			popToInWebPage(context, adBaseInfo, where);
		} else if (adBaseInfo.Command.equals("ZT"))// 指定脚本专题
		{
			popToSubject(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("ZQ"))// 指定游戏专区
		{
			popToGameZone(context, adBaseInfo.CommandArgs, where);
		} else if (adBaseInfo.Command.equals("APP"))// 打开app广告
		{
			IntentUtil.toScriptService(context, ScriptService.STOP_SCRIPT);
			popToOpenApp(context, adBaseInfo.CommandArgs, where);
		}
	}

	/*
	 * @Description:今日新服
	 * @param context
	 */
	private void toTodayNewServer(Context context, AdBaseInfo adBaseInfo)
	{
		IntentUtil.toTodayNewServerActivity(context, adBaseInfo);
	}

	/**
	 * context and where are ignored and the application instance is used instead. If the package
	 * is not installed, the NameNotFoundException is printed and the click does nothing.
	 */
	private void toOpenApp(Context context, String CommandArgs, int where)
	{
		try
		{
			PackageUtil.getOpenApp(BaseApplication.getInstance(), CommandArgs);
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public void adFloatAd(Context context, TopicsInfo topicsInfo)
			throws Exception
	{
		// Routing depends on SType and IfBrower. Types 1 and 3 with IfBrower 1 open the URL
		// externally, and any other IfBrower 1 does nothing. Otherwise types 1 and 3 open a web or
		// red-packet page, and types 2 and 4 open a script topic. Example: SType 2 with IfBrower 0
		// opens TopicSearchInfoActivity, then sends the click report.
		if (topicsInfo.getSType() == 3 && topicsInfo.getIfBrower() == 1)
		{// 支持第三方浏览器
			IntentUtil.toOutOfBrowser1(context, topicsInfo.getUrl());
		} else if (topicsInfo.getSType() == 1 && topicsInfo.getIfBrower() == 1)
		{
			IntentUtil.toOutOfBrowser1(context, topicsInfo.getUrl());
		} else
		{
			if (topicsInfo.getIfBrower() == 1)
			{
				// 暂时不处理

			} else
			{
				if (topicsInfo.getSType() == 1 || topicsInfo.getSType() == 3)
				{// 第三方链接（跳转摇一摇页面
					// The constant is the receiver of equals, so a null URL simply fails the match
					// and goes to the web-page branch.
					if ("/redpackage".equals(topicsInfo
							.getUrl()))
					{// 摇一摇页面
						UMManager.getInstance().onEvent(context,
								"WXRedPacketDoorClick");
						// The red-packet screen learns it was entered from path 2 through the
						// WHERE_TO_REDPAGE extra.
						Intent redPageIntent = IntentUtil.toHomeResutIntent(context,
								RedGuiActivity.class);
						redPageIntent.putExtra(MyValues.getInstance()
								.WHERE_TO_REDPAGE, 2);
						context.startActivity(redPageIntent);
					} else
					{
						Intent adIntent = IntentUtil.toHomeResutIntent(context,
								SummerWebActivity.class);
						Bundle bundle = new Bundle();
						// setFromWhere changes the caller's TopicsInfo before it is serialised
						// into the bundle for SummerWebActivity.
						topicsInfo.setFromWhere(2);
						bundle.putSerializable(MyValues.getInstance()
								.TOPIC_TO_HTML5_INTENT, topicsInfo);
						adIntent.putExtras(bundle);
						context.startActivity(adIntent);
					}

				} else if (topicsInfo.getSType() == 2
						|| topicsInfo.getSType() == 4)
				{// 指定脚本id
					Intent toActivityTopics = IntentUtil.toHomeResutIntent(
							context, TopicSearchInfoActivity.class);
					// This path tags the topic screen with where 1 and passes the topic ID as
					// STID.
					toActivityTopics.putExtra("where", 1);
					toActivityTopics.putExtra("STID", topicsInfo.getID());
					context.startActivity(toActivityTopics);
				}
				// The click report runs for every non-browser case, including STypes that opened
				// nothing. Any exception while building or sending it is printed and swallowed, so
				// navigation that has already started is unaffected.
				try
				{
					UMManager.getInstance().onEvent(context,
							"\u4e13\u9898\u70b9\u51fb");
					ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(
							new IUIDataListener()
							{

								// Both callbacks are empty, so the request is fire-and-forget and
								// neither success nor failure touches the UI.
								@Override
								public void uiDataSuccess(Object arg0)
								{

								}

								@Override
								public void uiDataError(VolleyError arg0)
								{

								}
							}, new IAnalysisJson()
							{

								// The response body is returned unparsed, since nothing reads it.
								@Override
								public Object getData(String arg0)
								{
									return arg0;
								}
							});

					// The query string is built from the current user id and the topic id through
					// toPrames.
					UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
					tjInfo.setUserID(LoginManager.getInstance().getUid());
					tjInfo.setSTID(topicsInfo.getID());
					String url = "http://app.example/api/STClick?"
							+ tjInfo.toPrames();
					mActivityHttpHelper.sendGetRequest(this, url, MyValues
							.getInstance().TIME_OUT);

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 首页twitterAdapter 滚动栏和直播 广告点击效果
	 * 
	 * @param context
	 * @param twitterInfo
	 */
	public static void TopicInfoAdapterOnClick(Context context, TwitterInfo twitterInfo)
	{
		// tInfo is only used by the activity-topic branch; the other branches ignore it.
		TopicsInfo tInfo = new TopicsInfo();
		tInfo.setFromWhere(2);
		tInfo.setUrl(twitterInfo.getUrl());
		tInfo.setSTitle(twitterInfo.getSTitle());
		// The fallback branch uses getAdAddUrl as its link, not the topic URL placed in tInfo.
		String path = twitterInfo.getAdAddUrl();
		int adObjectType = twitterInfo.getAdObject();
		// Routing matches old() but with a fixed where of 2 and no game-zone branch. An
		// AD_TO_OUT_OF_BROWSER type reaches the URL check here, whereas TwitterAdapterOnClick
		// absorbs it.
		if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_TEM)
		{// 此广告为指定专题
			if (twitterInfo.getIfBrower() == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
				IntentUtil.toStidPage(context, twitterInfo.getSTID(), 2);// 跳转脚本专题
		} else if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_ACT)
		{// 指定活动专区
			if (twitterInfo.getIfBrower() == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
			{
				IntentUtil.toActTopic(tInfo, context, 2);
			}
		} else if (adObjectType == MyValues.getInstance().AD_TO_RED_PACKET)
		{
			UMManager.getInstance().onEvent(context,
					"WXRedPacketDoorClick");
			IntentUtil.toActivity(context, 2);
		} else if (path == null)
		{
			// The null check comes after the type branches, so a null link stops only ads that are
			// not topic, activity or red-packet types.
			return;
		} else if (!path.trim().startsWith("http")
				&& !path.trim().startsWith("HTTP"))
		{
			return;
		} else
		{
			if (twitterInfo.getIfBrower() == 1)
			{
				// 用浏览器打开广告
				IntentUtil.toOutOfBrowser(context, path);
			} else
			{
				// 用内嵌浏览器打开广告
				AdResultInfoItem infoItem = new AdResultInfoItem();
				infoItem.setAdUrl(path);
				infoItem.setAdName(twitterInfo.getAdName());
				IntentUtil.toTemporary(context, infoItem, 2);
			}

		}
	}

	/**
	 * Routing is the same as TopicInfoAdapterOnClick, except that AD_TO_OUT_OF_BROWSER ads hit an
	 * empty branch and do nothing.
	 */
	public static void TwitterAdapterOnClick(Context context, TwitterInfo twitterInfo)
	{

		String path = twitterInfo.getAdAddUrl();
		TopicsInfo tInfo = new TopicsInfo();
		tInfo.setFromWhere(2);
		tInfo.setUrl(twitterInfo.getUrl());
		tInfo.setSTitle(twitterInfo.getSTitle());
		int adObjectType = twitterInfo.getAdObject();
		if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_TEM)
		{
			// 此广告为指定专题
			if (twitterInfo.getIfBrower() == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
				IntentUtil.toStidPage(context, twitterInfo.getSTID(), 2);// 跳转脚本专题
		} else if (adObjectType == MyValues.getInstance().AD_TO_TOPIC_ACT)
		{
			if (twitterInfo.getIfBrower() == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
			{
				IntentUtil.toActTopic(tInfo, context, 2);
			}
		} else if (adObjectType == MyValues.getInstance().AD_TO_OUT_OF_BROWSER)
		{

		} else if (adObjectType == MyValues.getInstance().AD_TO_RED_PACKET)
		{
			UMManager.getInstance().onEvent(context,
					"WXRedPacketDoorClick");
			IntentUtil.toActivity(context, 2);
		} else if (path == null)
		{
			return;
		} else if (!path.trim().startsWith("http")
				&& !path.trim().startsWith("HTTP"))
		{
			return;
		} else
		{
			if (twitterInfo.getIfBrower() == 1)
			{
				// 用浏览器打开广告
				IntentUtil.toOutOfBrowser(context, path);
			} else
			{
				// 用内嵌浏览器打开广告
				AdResultInfoItem infoItem = new AdResultInfoItem();
				infoItem.setAdUrl(path);
				infoItem.setAdName(twitterInfo.getAdName());
				IntentUtil.toTemporary(context, infoItem, 2);
			}

		}
	}

	/**
	 * 首页广告HotActivityAdapter 广告点击效果
	 * 
	 * @param context
	 * @param topicsInfo
	 */
	public static void HotActivityAdapterClick(Context context,
			TopicsInfo topicsInfo)
	{
		// Uses the same decision table as adFloatAd. External links go through toOutOfBrowser, the
		// red-packet and web cases are delegated to IntentUtil, and the caller's topicsInfo is
		// passed on unchanged.
		if (topicsInfo.getSType() == 3 && topicsInfo.getIfBrower() == 1)
		{// 支持第三方浏览器
			IntentUtil.toOutOfBrowser(context, topicsInfo.getUrl());
		} else if (topicsInfo.getSType() == 1 && topicsInfo.getIfBrower() == 1)
		{
			IntentUtil.toOutOfBrowser(context, topicsInfo.getUrl());
		} else
		{
			if (topicsInfo.getIfBrower() == 1)
			{
				// 在浏览器中打开，暂时不处理
			} else
			{
				if (topicsInfo.getSType() == 1 || topicsInfo.getSType() == 3)
				{// 第三方链接（跳转摇一摇页面
					if ("/redpackage"
							.equals(topicsInfo.getUrl()))
					{// 摇一摇页面
						UMManager.getInstance().onEvent(context,
								"WXRedPacketDoorClick");
						IntentUtil.toActivity(context, 2);
					} else
					{
						IntentUtil.toActTopic(topicsInfo, context, 2);
					}

				} else if (topicsInfo.getSType() == 2
						|| topicsInfo.getSType() == 4)
				{// 指定脚本id
					// A plain Intent is used here, carrying only STID and no where extra.
					Intent toActivityTopics = new Intent(context,
							TopicSearchInfoActivity.class);
					toActivityTopics.putExtra("STID", topicsInfo.getID());
					context.startActivity(toActivityTopics);
				}
				try
				{
					UMManager.getInstance().onEvent(context,
							"\u4e13\u9898\u70b9\u51fb");
					ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(
							new IUIDataListener()
							{

								@Override
								public void uiDataSuccess(Object arg0)
								{

								}

								@Override
								public void uiDataError(VolleyError arg0)
								{

								}
							}, new IAnalysisJson()
							{

								@Override
								public Object getData(String arg0)
								{
									return arg0;
								}
							});

					UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
					tjInfo.setUserID(LoginManager.getInstance().getUid());
					tjInfo.setSTID(topicsInfo.getID());
					String url = "http://app.example/api/STClick?"
							+ tjInfo.toPrames();
					mActivityHttpHelper.sendGetRequest(context, url, MyValues
							.getInstance().TIME_OUT);

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 外链接跳转方法
	 */
	@Override
	public void toOutWebPage(Context context, String CommandArgs, int where)
	{

		// where is unused; only the URL in CommandArgs reaches the browser call.
		IntentUtil.toOutOfBrowser1(context, CommandArgs);
	}

	/**
	 * 跳转到内链接方法
	 */
	@Override
	public void toInWebPage(Context context,AdBaseInfo adBaseInfo, int where)
	{
		// For NL the URL comes from CommandArgs, not from adBaseInfo.url as in old().
		AdResultInfoItem adInfo = new AdResultInfoItem();
		adInfo.setAdName(adBaseInfo.Title);
		adInfo.setAdUrl(adBaseInfo.CommandArgs);
		IntentUtil.toTemporary(context, adInfo, where);
	}

	/**
	 * 跳转到脚本专题
	 */
	@Override
	public void toSubject(Context context, String CommandArgs, int where)
	{
		try
		{
			// A non-numeric or empty CommandArgs throws NumberFormatException, which is printed,
			// and the click does nothing.
			long stid = Long.parseLong(CommandArgs);
			IntentUtil.toStidPage(context, stid, where);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 跳转到游戏专区
	 */
	@Override
	public void toGameZone(Context context, String CommandArgs, int where)
	{
		long GameId;
		try
		{
			// The game id gets the same parse-or-print handling as toSubject, so a bad id opens
			// nothing.
			GameId = Long.parseLong(CommandArgs);
			IntentUtil.toSearchForTopicResultActivity(context, GameId, where);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 跳转到红包
	 */
	@Override
	public void toRedPacket(Context context, String CommandArgs, int where)
	{
		UMManager.getInstance().onEvent(context,
				"WXRedPacketDoorClick");
		IntentUtil.toActivity(context, where);
	}

	@Override
	public void popToOutWebPage(Context context, String CommandArgs, int where)
	{
		// The popup variants mirror their non-popup twins but call the popTo versions of the
		// IntentUtil helpers.
		IntentUtil.popToOutOfBrowser1(context, CommandArgs);
	}

	@Override
	public void popToInWebPage(Context context,AdBaseInfo adBaseInfo, int where)
	{
		AdResultInfoItem adInfo = new AdResultInfoItem();
		adInfo.setAdName(adBaseInfo.Title);
		adInfo.setAdUrl(adBaseInfo.CommandArgs);
		IntentUtil.popToTemporary(context, adInfo, where);
	}

	@Override
	public void popToSubject(Context context, String CommandArgs, int where)
	{
		try
		{
			long stid = Long.parseLong(CommandArgs);
			IntentUtil.popToStidPage(context, stid, where);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void popToGameZone(Context context, String CommandArgs, int where)
	{
		long GameId;
		try
		{
			GameId = Long.parseLong(CommandArgs);
			IntentUtil.popToSearchForTopicResultActivity(context, GameId, where);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void popToOpenApp(Context context, String CommandArgs, int where)
	{
		
		try
		{
			// getPackageInfo throws NameNotFoundException when the package named in CommandArgs is
			// not installed. It is caught below and nothing opens.
			PackageInfo pi = context.getPackageManager().getPackageInfo(CommandArgs, 0);
			Intent resolveIntent = new Intent(  
	                Intent.ACTION_MAIN, null);  
	        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);  
	        resolveIntent.setPackage(pi.packageName);   
	  
	        // Asks the package manager for the package's activities that answer MAIN with the
	        // LAUNCHER category, which are its launcher entries.
	        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);  
	  
	        // 没有启动页的应用不处理
	        ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
	        // Only the first launcher activity is used, and an app with none is ignored.
	        if (ri != null) {   
	             String packageName = ri.activityInfo.packageName;   
	             String className = ri.activityInfo.name;   
	             Intent intent = new Intent(Intent.ACTION_MAIN);
	             // NEW_TASK is needed to start an activity from a non-Activity context. CLEAR_TOP
	             // and RESET_TASK_IF_NEEDED let Android reuse and tidy an already running task of
	             // that app.
	             intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	             intent.addCategory(Intent.CATEGORY_LAUNCHER);   
	   
	             ComponentName cn = new ComponentName(packageName, className);   
	   
	             intent.setComponent(cn);   
	             context.startActivity(intent);
	        }
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
	}

}

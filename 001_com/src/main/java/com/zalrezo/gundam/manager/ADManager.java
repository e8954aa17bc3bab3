/*
 * Fetches two ad feeds over HTTP, caches them in shared preferences, and turns matching entries
 * into right-side and bottom pop-up windows that registered AdRefreshSuccess listeners are asked
 * to display. getAdList drives a refresh: it requests the AppAd feed into newAdList and the AdList
 * feed into adResultInfoList. Each success handler resets per-page "don't show again" flags when
 * an ad's timestamp changes, saves the data and posts Event.AdUpdate. The show methods read that
 * shared state, check the ad's time window and the close flag, load the image on a background
 * thread and hand the built popup back through a Handler; the hide methods dismiss and clear a
 * popup so the next show rebuilds it.
 */
package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.bean.SearchTopInfo;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.model.AdResultInfo;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.ChildUpdateToFatherPopWin;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInRight;
import com.zalrezo.util.SharepreferenceUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ADManager {

	/**
	 * Helper for the AdList request; setAdList replaces it on every getAdList call, so the stop
	 * call in getAdList only cancels the request made by the previous helper.
	 */
	private ActivityHttpHelper mGetAdList;
	private AdResultInfo adResultInfo;
	/**
	 * Items of the last AdList response that carried data; showADPWinRight searches it, and it
	 * stays null until such a response arrives.
	 */
	private List<AdResultInfoItem> adResultInfoList;
	/**
	 * Non-null means a right popup was already built, so showADPWinRight does nothing until
	 * hiddenADPWinRight clears it.
	 */
	private IndexADpopwinInRight mPopWindAd;
	/**
	 * Index-page bottom popup, built from the first image that finishes loading;
	 * mIndexADpopwinInBottom2 is the matching popup for topic pages.
	 */
	private IndexADpopwinInBottom mIndexADpopwinInBottom;
	private IndexADpopwinInBottom mIndexADpopwinInBottom2;

	/**
	 * Three independent listener slots: slots 0 and 1 both receive the right and index bottom
	 * popups, slot 0 hears AppAd refreshes, slot 1 hears AdList refreshes, and slot 2 receives
	 * only topic popups.
	 */
	private AdRefreshSuccess adRefreshSuccess;
	private AdRefreshSuccess adRefreshSuccess1;
	private AdRefreshSuccess adRefreshSuccess2;

	public static ADManager adManager;

	/**
	 * Lazily creates the shared instance on the first call, without synchronization.
	 */
	public static ADManager getInstance() {
		if (adManager == null) {
			adManager = new ADManager();
		}
		return adManager;
	}

	private int adPage;
	private int adType;

	/**
	 * Sets the page and type that showADPWinRight matches items against and that showADPWinBottom
	 * appends to its close-flag key; both stay 0 until this runs.
	 */
	public void init(int adPage, int adType) {
		this.adPage = adPage;
		this.adType = adType;
	}

	/**
	 * Only builds the popup; showing it is left to the listeners in slots 0 and 1.
	 */
	public void showADPWinRight(View parentView, Activity activity) {
		try {
			if (mPopWindAd == null) {
				if (adResultInfoList != null) {
					for (AdResultInfoItem adItem : adResultInfoList) {
						if (adItem.getAdPage() == adPage && adItem.getAdType() == adType) {
							if (adItem != null) {
								String effectTime = adItem.getEffectTime();
								String endTime = adItem.getEndTime();
								// The window check passes when compareTime is true for the effect
								// time and false for the end time; because of the break, the first
								// passing item wins and later matches are ignored.
								if (Util.compareTime(effectTime, null) && !Util.compareTime(endTime, null)) {

									mPopWindAd = new IndexADpopwinInRight(activity, adItem);
									if (adRefreshSuccess != null)
										adRefreshSuccess.showRigAd(mPopWindAd, adPage);
									if (adRefreshSuccess1 != null)
										adRefreshSuccess1.showRigAd(mPopWindAd, adPage);
									break;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismisses only a popup that is showing; one that exists but is hidden is kept, so
	 * showADPWinRight will still not build a new one.
	 */
	public void hiddenADPWinRight() {
		try {
			if (mPopWindAd != null && mPopWindAd.isShowing()) {
				mPopWindAd.dismiss();
				mPopWindAd = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showADPWinBottom(View parentView, final Activity activity) {
		try {
			// Users with isVip() equal to 1 get no bottom popup, and one already showing is
			// dismissed while the instance is kept.
			if (LoginManager.getInstance().isVip() == 1) {
				if (mIndexADpopwinInBottom != null && mIndexADpopwinInBottom.isShowing()) {
					mIndexADpopwinInBottom.dismiss();
				}
			} else {
				// The background thread in handleNewAdList skips loading when the loader is not
				// initialized, so this must happen first.
				if (!ImageLoader.getInstance().isInited()) {
					initImageLoader(activity);
				}
				// The key is AD_WINDOW_INDEX_BTN with adPage appended as digits, e.g. page 1 gives
				// the prefix followed by "1"; a stored 1 suppresses the popup until
				// refreshAdNewButtom writes 0 under the key built from the index page's AdTypeEnum
				// value.
				int closeBtn = SharepreferenceUtils.getSharedPreferencesToInt(
						MyValues.getInstance().AD_WINDOW_INDEX_BTN + adPage, 0);
				if (closeBtn == 1) {
					// 用户选了不再提示
				} else {
					handleNewAdList(activity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing happens while newAdList is still null, that is before the first AppAd response or a
	 * cache read in getNewAdInfoByPosition.
	 */
	private void handleNewAdList(Activity activity) {
		if (newAdList != null) {
			for (SearchTopInfo info : newAdList) {
				if (info.AdPosition == 4) {
					AdResultInfoItem adItem = new AdResultInfoItem();
					adItem.setAdPage(1);
					adItem.setAdImg(info.ImgUrl);
					adItem.Command = info.ExecCommand;
					adItem.CommandArgs = info.ExecArgs;
					adItem.Title = info.Title;
					String time1 = info.EffectiveTime;
					String time2 = info.FailureTime;
					if (Util.compareTime(time1, null) && !Util.compareTime(time2, null)) {
						final AdResultInfoItem finalAdItem = adItem;
						final Activity finalActivity = activity;
						// The no-argument Handler binds to the calling thread's Looper, so this
						// must run on a thread with a Looper, normally the main thread, where
						// handleMessage then builds and hands out the popup.
						final Handler handler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								// Each loader hands its own image over in the message.
								Bitmap bitmap = (Bitmap) msg.obj;
								Drawable drawable = bitmap != null ? new BitmapDrawable(bitmap) : null;
								if (drawable != null && bitmap != null) {
									// Only the first image to arrive builds the popup; with
									// several qualifying position-4 entries, each later message
									// reuses it and calls the listeners again.
									if (mIndexADpopwinInBottom == null) {
										mIndexADpopwinInBottom = new IndexADpopwinInBottom(finalActivity, finalAdItem,
												drawable, bitmap);
									}
									try {
										if (adRefreshSuccess != null)
											adRefreshSuccess.showBotAd(mIndexADpopwinInBottom, adPage);
										if (adRefreshSuccess1 != null)
											adRefreshSuccess1.showBotAd(mIndexADpopwinInBottom, adPage);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						};
						// loadImageSync blocks, so it runs on its own thread; the bitmap comes
						// back as message 1 after 100 ms, and a null bitmap is dropped in
						// handleMessage.
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								// If the loader is not initialized, no message is sent and no
								// popup appears.
								if (ImageLoader.getInstance().isInited()) {
									Bitmap loaded = ImageLoader.getInstance().loadImageSync(finalAdItem.getAdImg());
									handler.sendMessageDelayed(handler.obtainMessage(1, loaded), 100);
								}
							}
						});
						thread.start();
					}
				}
			}
		}
	}

	/**
	 * Configures the global ImageLoader with below-normal thread priority, one cached size per
	 * image in memory, MD5-named disk files and last-in-first-out task order, so the newest
	 * request is loaded first.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Unlike hiddenADPWinRight, this dismisses whatever the showing state and always clears the
	 * reference, so the next handleNewAdList run builds a fresh popup.
	 */
	public void hiddenADPWinBottom() {
		try {
			if (mIndexADpopwinInBottom != null) {
				mIndexADpopwinInBottom.dismiss();
				mIndexADpopwinInBottom = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取广告列表
	 */
	public void getAdList() {
		// The AppAd request goes out first and both requests then run side by side; their handlers
		// update separate fields.
		getNewAdList();
		try {
			BaseRequestInfoData info = new BaseRequestInfoData();
			String prames = info.toPrames();
			try {
				// On the first call mGetAdList is still null and the exception is swallowed; on
				// later calls this cancels the previous request.
				mGetAdList.stopRequest();
			} catch (Exception e) {
			}
			setAdList();
			String getUrl = "https://api.adhost.example/api/AdList?";
			String url = getUrl + prames;
			CLog.sysout("广告URL=" + url);
			// This manager is passed as the first argument of the request.
			mGetAdList.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ActivityHttpHelper newAdHttpHelper;

	/**
	 * AppAd entries, filled by a successful response or lazily from the cache by
	 * getNewAdInfoByPosition; read by handleNewAdList and the position lookups.
	 */
	private List<SearchTopInfo> newAdList;

	/**
	 * The helper is created once and reused; each call cancels any in-flight request before
	 * sending, so rapid refreshes leave only the latest one.
	 */
	private void getNewAdList() {
		if (newAdHttpHelper == null) {
			newAdHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
				@Override
				public void uiDataSuccess(Object object) {
					try {
						ResultWrapper<List<SearchTopInfo>> wrapper = (ResultWrapper<List<SearchTopInfo>>) object;
						// Only code 1 with non-null data counts; any other response leaves
						// newAdList and the cache untouched.
						if (wrapper != null && wrapper.getCode() == 1) {
							if (wrapper.getData() != null) {
								newAdList = wrapper.getData();
								// Cached so getNewAdInfoByPosition can restore the list when
								// newAdList is null.
								SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "share_cache_file",
										"save_new_ad_list", newAdList);
								if (newAdList != null) {
									// Flags are reset before the AdUpdate event and showNewAd, so
									// receivers already see the cleared close flag.
									refreshAdNewButtom(newAdList);
									EventBus.getDefault().post(new Event.AdUpdate());
									if (adRefreshSuccess != null) {
										adRefreshSuccess.showNewAd();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void uiDataError(VolleyError versionError) {
					versionError.printStackTrace();
				}
			}, new IAnalysisJson() {
				@Override
				public Object getData(String jsontext) {
					Object object = HttpUtil.dataSwitch(jsontext,
							new TypeToken<ResultWrapper<List<SearchTopInfo>>>() {
							});
					return object;
				}
			});
		}
		try {
			newAdHttpHelper.stopRequest();

			BaseRequestInfoData info = new BaseRequestInfoData();
			newAdHttpHelper.sendGetRequest(BaseApplication.getInstance(),
					"https://api.adhost.example/api/AppAd?" + info.toPrames(), MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh AdList helper whose success handler stores the items, caches them, resets
	 * find-page flags, notifies slot 1 and fills the index ad list.
	 */
	public void setAdList() {
		mGetAdList = new ActivityHttpHelper(new IUIDataListener() {

			@Override
			public void uiDataSuccess(Object arg0) {
				try {
					@SuppressWarnings("unchecked")
					ResultWrapper<AdResultInfo> wrapper = (ResultWrapper<AdResultInfo>) arg0;
					if (wrapper != null) {
						if (wrapper.getCode() == 1) {

							// Null data replaces the cache with an empty AdResultInfo and leaves
							// the in-memory list as it was.
							if (wrapper.getData() == null) {
								SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
										"SHARE_AD_FILE", "AD_INFO_NODE",
										new AdResultInfo());
							} else {
								adResultInfo = wrapper.getData();
								adResultInfoList = adResultInfo.getRdata();
								if (adResultInfoList != null && adResultInfoList.size() > 0) {
									refreshAdButtom(adResultInfoList);
									// The key is first written with null and then with the fresh
									// info.
									SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
											"SHARE_AD_FILE", "AD_INFO_NODE",
											null);
									SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
											"SHARE_AD_FILE", "AD_INFO_NODE",
											adResultInfo);
								} else {
									// An empty or missing item list is cached as an empty
									// AdResultInfo, while adResultInfoList keeps that empty or
									// null value in memory.
									SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
											"SHARE_AD_FILE", "AD_INFO_NODE",
											new AdResultInfo());
								}
								if (adRefreshSuccess1 != null) {
									adRefreshSuccess1.showNewAd();
								}
								// Runs even for a null list, in which case distribution does
								// nothing.
								distribution(adResultInfoList);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void uiDataError(VolleyError arg0) {
				arg0.printStackTrace();
			}
		}, new IAnalysisJson() {

			@Override
			public Object getData(String arg0) {
				Object object = HttpUtil.dataSwitch(arg0, new TypeToken<ResultWrapper<AdResultInfo>>() {
				});
				return object;
			}
		});
	}

	/**
	 * Example: stored "2015-01-01 13:14:20" and an active position-4 ad with a different
	 * CreateTime, so the index flag becomes 0 and that CreateTime is stored; the same CreateTime
	 * next time leaves the flag alone. Entries that match the stored value or fall outside their
	 * window are skipped, and the break stops at the first one that qualifies.
	 */
	private void refreshAdNewButtom(List<SearchTopInfo> adlist) {
		String index = SharepreferenceUtils.getSharedPreferencesToString("IndexPagePopUpDate", "2015-01-01 13:14:20");
		String search = SharepreferenceUtils.getSharedPreferencesToString("SearchPagePopUpDate", "2015-01-01 13:14:20");
		if (adlist != null) {
			for (SearchTopInfo adli : adlist) {
				if (adli.AdPosition == 4) {
					if (!index.equals(adli.CreateTime)) {
						if (Util.compareTime(adli.EffectiveTime, null) && !Util.compareTime(adli.FailureTime, null)) {
							CLog.sysoutAppend("--1" + "更新");
							SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().AD_WINDOW_INDEX_BTN
									+ AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.foot_indext_tx)),
									0);
							SharepreferenceUtils.setSharedPreferencesToString("IndexPagePopUpDate", adli.CreateTime);
							// 只处理第一条符合条件的广告
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Index page popups are only logged; for each find page popup the UpdateTime is compared with
	 * SearchPagePopUpDate, and on a difference the find page flag is reset and that time stored.
	 * There is no break, so with several find page popups each is compared in turn and the last
	 * differing time ends up stored.
	 */
	private void refreshAdButtom(List<AdResultInfoItem> adlist) {
		String index = SharepreferenceUtils.getSharedPreferencesToString("IndexPagePopUpDate", "2015-01-01 13:14:20");
		String search = SharepreferenceUtils.getSharedPreferencesToString("SearchPagePopUpDate", "2015-01-01 13:14:20");
		if (adlist != null) {
			for (AdResultInfoItem adli : adlist) {
				if (adli.getAdPage() == AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.foot_indext_tx))
						&& adli.getAdType() == AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.popup))) {
					CLog.sysout(index + "<<old--1--new>>" + adli.getUpdateTime());
				} else if (adli.getAdPage() == AdTypeEnum.getIntValue(BaseApplication
						.getInstance().getString(R.string.find_page))
						&& adli.getAdType() == AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.popup))) {
					CLog.sysout(search + "<<old--2--new>>" + adli.getUpdateTime());
					if (!search.equals(adli.getUpdateTime())) {
						CLog.sysoutAppend("--2" + "更新");
						SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().AD_WINDOW_INDEX_BTN
								+ AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.find_page)), 0);
						SharepreferenceUtils.setSharedPreferencesToString("SearchPagePopUpDate", adli.getUpdateTime());
					}
				}
			}
		}
	}

	/**
	 * Per-topic variant: the stored time lives under TopicAdUpdateTime plus the topic id, and a
	 * changed update time resets the flag under AD_WINDOW_INDEX_BTN followed by the topic page
	 * value and the topic id, both appended as digits.
	 */
	private void refreshAdButtomTopic(AdResultInfoItem adli, long topicId) {
		if (adli != null) {
			String timeString = SharepreferenceUtils.getSharedPreferencesToString(
					"TopicAdUpdateTime" + (int) topicId, "2015-01-01 13:14:20");
			if (!adli.getUpdateTime().equals(timeString)) {
				CLog.sysout("话题页弹窗广告twitterId=" + topicId + "--" + "更新"
						+ MyValues.getInstance().AD_WINDOW_INDEX_BTN
						+ AdTypeEnum.getIntValue("话题页") + (int) topicId);
				SharepreferenceUtils.setSharePreferencesToInt(MyValues.getInstance().AD_WINDOW_INDEX_BTN
						+ AdTypeEnum.getIntValue(BaseApplication.getInstance().getString(R.string.topic_page))
						+ (int) topicId, 0);
				SharepreferenceUtils.setSharedPreferencesToString("TopicAdUpdateTime" + (int) topicId,
						adli.getUpdateTime());
			}
		}
	}

	/**
	 * 读取保存的广告信息
	 */
	public List<AdResultInfoItem> readAdInfo() {
		// The result is never null: it is empty when nothing is cached, when parsing yields null,
		// or when the cached info has no rdata.
		List<AdResultInfoItem> list = null;
		AdResultInfo info = null;
		String str = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(),
				"SHARE_AD_FILE", "AD_INFO_NODE", "");
		if (!str.equals("")) {
			info = (AdResultInfo) SharepreferenceUtils.jsonToClass(str);
		}

		if (info != null) {
			list = info.getRdata();
			if (list == null) {
				list = new ArrayList<AdResultInfoItem>();
			}
		} else {
			list = new ArrayList<AdResultInfoItem>();
		}

		return list;
	}

	/**
	 * Users with isVip() equal to 1 get nothing here, and unlike showADPWinBottom a topic popup
	 * that is already showing is left alone.
	 */
	public void showADPWinBottomTopic(View parentView, final Activity activity, final AdResultInfoItem adItem,
			final long twitterId) {

		try {
			if (LoginManager.getInstance().isVip() == 1) {

			} else {

				CLog.sysout("话题页弹窗广告twitterId=" + twitterId);
				// The refresh runs before the flag read, so a changed update time clears an
				// earlier "don't show again" choice first.
				refreshAdButtomTopic(adItem, twitterId);
				// This reads with adItem.getAdPage() while refreshAdButtomTopic writes with the
				// topic page enum value, so both address the same key only when the item's page
				// equals that value.
				int closeBtn = SharepreferenceUtils.getSharedPreferencesToInt(
						MyValues.getInstance().AD_WINDOW_INDEX_BTN + adItem.getAdPage() + (int) twitterId, 0);
				if (closeBtn == 1) {
					// 用户选了不再提示
				} else {
					if (adItem != null) {
						String effectTime = adItem.getEffectTime();
						String endTime = adItem.getEndTime();
						if (Util.compareTime(effectTime, null) && !Util.compareTime(endTime, null)) {
							final Activity finalActivity = activity;
							// The same thread-and-Handler hand-off as handleNewAdList; the topic
							// popup is built once until hiddenADPWinBottomTopic clears it, and
							// only slot 2 is told.
							final Handler handler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									Bitmap bitmap = (Bitmap) msg.obj;
									Drawable drawable = bitmap != null ? new BitmapDrawable(bitmap) : null;
									if (drawable != null && bitmap != null) {
										if (mIndexADpopwinInBottom2 == null) {
											mIndexADpopwinInBottom2 = new IndexADpopwinInBottom(finalActivity,
													adItem, drawable, bitmap, twitterId);
										}
										if (adRefreshSuccess2 != null)
											adRefreshSuccess2.showBotAd(mIndexADpopwinInBottom2,
													AdTypeEnum.getIntValue("话题页"));
									}
								}
							};
							Thread thread = new Thread(new Runnable() {
								@Override
								public void run() {
									Bitmap loaded = ImageLoader.getInstance().loadImageSync(adItem.getAdImg());
									handler.sendMessageDelayed(handler.obtainMessage(1, loaded), 100);
								}
							});
							thread.start();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hiddenADPWinBottomTopic() {
		try {
			if (mIndexADpopwinInBottom2 != null) {
				mIndexADpopwinInBottom2.dismiss();
				mIndexADpopwinInBottom2 = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IndexADpopwinInBottom getmIndexADpopwinInBottom() {
		return mIndexADpopwinInBottom;
	}

	public IndexADpopwinInBottom getmIndexADpopwinInBottom2() {
		return mIndexADpopwinInBottom2;
	}

	public void setAdRefreshSuccess(AdRefreshSuccess adRefreshSuccess) {
		this.adRefreshSuccess = adRefreshSuccess;
	}

	public void setAdRefreshSuccess1(AdRefreshSuccess adRefreshSuccess) {
		this.adRefreshSuccess1 = adRefreshSuccess;
	}

	public void setAdRefreshSuccess2(AdRefreshSuccess adRefreshSuccess2) {
		this.adRefreshSuccess2 = adRefreshSuccess2;
	}

	/**
	 * Each remove method clears only its own slot; the other two listeners keep receiving calls.
	 */
	public void removeAdRefreshSuccess() {
		if (adRefreshSuccess != null) {
			this.adRefreshSuccess = null;
		}
	}

	public void removeAdRefreshSuccess1() {
		if (adRefreshSuccess1 != null) {
			this.adRefreshSuccess1 = null;
		}
	}

	public void removeAdRefreshSuccess2() {
		if (adRefreshSuccess2 != null) {
			this.adRefreshSuccess2 = null;
		}
	}

	public AdRefreshSuccess getAdRefreshSuccess() {
		return adRefreshSuccess;
	}

	public AdRefreshSuccess getAdRefreshSuccess1() {
		return adRefreshSuccess1;
	}

	public AdRefreshSuccess getAdRefreshSuccess2() {
		return adRefreshSuccess2;
	}

	/**
	 * Static popup; only dismissChildToFatherPopWin drops it, so until then
	 * showChildToFatherPopWin reuses the one built with the first context passed in.
	 */
	private static ChildUpdateToFatherPopWin childUpdateToFatherPopWin;

	/**
	 * An existing popup is dismissed and shown again at offset 0,0 with no gravity, in the window
	 * of rootView.
	 */
	public void showChildToFatherPopWin(Context context, View rootView) {
		if (childUpdateToFatherPopWin == null) {
			childUpdateToFatherPopWin = new ChildUpdateToFatherPopWin(context, 2);
		} else {
			childUpdateToFatherPopWin.dismiss();
		}
		childUpdateToFatherPopWin.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Hides the popup but keeps the instance for the next show, whereas dismissChildToFatherPopWin
	 * also drops it.
	 */
	public void hideChildToFatherPopWin() {
		if (childUpdateToFatherPopWin != null) {
			childUpdateToFatherPopWin.dismiss();
		}
	}

	public void dismissChildToFatherPopWin() {
		if (childUpdateToFatherPopWin != null) {
			childUpdateToFatherPopWin.dismiss();
			childUpdateToFatherPopWin = null;
		}
	}

	private List<AdResultInfoItem> mIndexAdList = null;

	/**
	 * Replaces the index list on every AdList success with the items of ad type 4, even when none
	 * match, caches it and posts AdUpdate.
	 */
	private void distribution(List<AdResultInfoItem> adResultInfoList) {
		if (adResultInfoList != null) {
			mIndexAdList = new ArrayList<>();
			for (AdResultInfoItem adResultInfoItem : adResultInfoList) {
				if (adResultInfoItem.getAdType() == 4) {
					mIndexAdList.add(adResultInfoItem);
				}
			}
			SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "share_cache_file",
					"share_cache_index_page_ad_node", mIndexAdList);
			EventBus.getDefault().post(new Event.AdUpdate());
		}
	}

	/**
	 * Falls back to the cached list or a placeholder; once set, the value changes only when
	 * distribution replaces it.
	 */
	public List<AdResultInfoItem> getIndexAdList() {
		if (mIndexAdList == null) {
			mIndexAdList = indexDefaultAd();
		}
		return mIndexAdList;
	}

	/**
	 * Callback through which the manager hands built popups to the screens that show them, and
	 * signals that a feed refreshed.
	 */
	public interface AdRefreshSuccess {
		void showRigAd(IndexADpopwinInRight mPopWindAd, int adPage);

		void showBotAd(IndexADpopwinInBottom mIndexADpopwinInBottom, int adPage);

		void showNewAd();

	}

	private SearchTopInfo appMarketPopAdInfo;

	/**
	 * The first non-null lookup is kept, so later AppAd refreshes do not change the returned
	 * entry; a null result is looked up again on the next call.
	 */
	public SearchTopInfo getGameAd() {
		if (appMarketPopAdInfo == null) {
			appMarketPopAdInfo = getNewAdInfoByPosition(3);
		}
		return appMarketPopAdInfo;
	}

    /**
     * Looked up on every call, so it follows the latest AppAd list.
     */
    public SearchTopInfo getAppMarketDetailAd() {
        final int position = 5;
        return getNewAdInfoByPosition(position);
    }

    @Nullable
    private SearchTopInfo getNewAdInfoByPosition(final int position) {
        // Restores the list from the cache when no AppAd response has arrived yet.
        if (newAdList == null) {
            newAdList = (List<SearchTopInfo>) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), "share_cache_file",
                    "save_new_ad_list");
        }
        SearchTopInfo newAdInfo = null;
        if (newAdList != null) {
            // There is no break, so the last entry with the given position wins; null when none
            // matches.
            for (SearchTopInfo searchTopInfo : newAdList) {
                if (searchTopInfo.AdPosition == position) {
                    newAdInfo = searchTopInfo;
                }
            }
        }
        return newAdInfo;
    }

	//本地默认广告
	private List<AdResultInfoItem> indexDefaultAd() {
		// When nothing is cached, a list with one blank item is returned, so callers always get at
		// least one entry.
		List<AdResultInfoItem> adResultInfoItems = (List<AdResultInfoItem>) SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(), "share_cache_file",
				"share_cache_index_page_ad_node");
		if (adResultInfoItems == null) {
			adResultInfoItems = new ArrayList<>();
			AdResultInfoItem adResultInfoItem = new AdResultInfoItem();
			adResultInfoItems.add(adResultInfoItem);
		}
		return adResultInfoItems;
	}

}

/*
 * Bridges a WebView's JavaScript to the Android app, exposing login state, device identity,
 * downloads, sharing, navigation, clipboard and signed HTTP requests as methods that pages call by
 * name. The host activity passed to the constructor is kept as the context, and most methods cast
 * it to Activity or to a specific page class to finish or drive it. Signed requests flow from
 * requestService through reOrderBy into a JsHttpInAndroid helper, whose JSON response is posted to
 * mJsHandler and forwarded to the SummerWebActivity. The shared isCanCall flag allows only one
 * such request in flight, and the static flags hold page state set from JavaScript. Methods marked
 * JavascriptInterface are called by the WebView on a background thread, not the UI thread.
 */
package com.zalrezo.gundam.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.SummerWebActivity;
import com.zalrezo.gundam.activity.SummerWebOfWelcomePageActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.fengwo.bean.AccountSetupExtraInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.ui.activity.HookDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.HookSuggestFeedBackActivity;
import com.zalrezo.gundam.fengwo.ui.widget.PowerLevelingView;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.util.CocUtil;
import com.zalrezo.gundam.manager.DownloadGameApkManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.event.UpdateHookEvent;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.core.com.beltato.core.utils.KeyValue;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JsCallAndroid extends BaseJsCallAndroid {

	public static final String TAG = "TAG_JS_CALL_ANDROID";
	/**
	 * Host activity from the two-argument constructor; it stays null with the no-argument
	 * constructor, which the mContext null checks below guard against.
	 */
	private Context mContext;

	private int mFlag;// 1 代表芳邻 2 代表福利

	private SummerWebActivity mSummerWebActivity;

	private SummerWebOfWelcomePageActivity mWelcomePageActivity;

	/**
	 * Gate shared by every JsHttpInAndroid this instance creates: initLoad sends only while it is
	 * true and clears it, and any response or error sets it back, so requestService calls made
	 * while a request is pending are dropped.
	 */
	private boolean isCanCall = true;

	public static final String JS_CALL_ANDROID = "JsCallAndroid";

	/**
	 * These flags are static, so a value set from one page stays visible to every instance until a
	 * page changes it.
	 */
	public static boolean isSecondPage = false;// 判断WebView页面是否跳转到下一页面

	public static boolean isCanBack = true;// 判断显示的title是否可以返回
	
	public static boolean show =false;// 是否显示关闭按钮
	

	/**
	 * Created with the default constructor, so it binds to the Looper of the thread that
	 * constructs this object and runs response delivery there.
	 */
	private Handler mJsHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			// A what of 1 carries the raw response JSON from JsHttpInAndroid; it reaches a page
			// only when the flag was 1, otherwise mSummerWebActivity is null and the JSON is
			// dropped.
			case 1:
				String json = (String) msg.obj;

				if (mSummerWebActivity != null) {
					mSummerWebActivity.sendHandMsg(1, json);
				}
				break;
			default:
				break;

			}

		};
	};

	public JsCallAndroid() {

	}

	/**
	 * Flag 1 expects a SummerWebActivity and flag 2 a SummerWebOfWelcomePageActivity; the wrong
	 * class throws ClassCastException, and any other flag sets neither page field.
	 */
	public JsCallAndroid(Activity context, int flag) {
		this.mContext = context;
		this.mFlag = flag;
		if (this.mFlag == 1) {
			// 1 代表芳邻
			mSummerWebActivity = (SummerWebActivity) context;
		} else if (this.mFlag == 2) {
			// 福利页面
			mWelcomePageActivity = (SummerWebOfWelcomePageActivity) context;
		}
	}

	@JavascriptInterface
	public int isComeFromFengWo() {
		// Returns 1 on every call, so a page can test whether it runs inside this app.
		return 1;
	}

	@JavascriptInterface
	public void isLogin() {
		try {
			// Only opens the login screen when no user is logged in; nothing is returned to the
			// page, which must poll getUserInfo to learn the outcome.
			if (!LoginManager.getInstance().isLoginV70()) {
				IntentUtil.toLoginChangeActivity(mContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法名..................... : 判断是否是模拟器
	 * 
	 * @return
	 */
	@JavascriptInterface
	public boolean isEmulator1() {
		boolean resultFlag = false;

		// Uses the application context rather than mContext, so it also works on an instance built
		// with the no-argument constructor.
		resultFlag = CocUtil.isEmulator1(BaseApplication.getInstance());

		return resultFlag;
	}

	@JavascriptInterface
	public String getUserInfo() {
		String userInfo = "";
		try {

			// Returns an empty string when logged out or when building the JSON throws.
			if (LoginManager.getInstance().isLoginV70()) {
				userInfo = LoginManager.getInstance().infoToJson();
			}
			CLog.sysout("获取个人信息=" + userInfo);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return userInfo;
	}

	/**
	 * Not exposed to JavaScript; returns the Wi-Fi MAC string, or "Fail" when it is null or the
	 * lookup throws.
	 */
	public String getOtherInfo() {
		String devId;
		try {
			WifiManager wifiManager = (WifiManager) mContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();

			if (wifiInfo.getMacAddress() != null) {
				devId = wifiInfo.getMacAddress();
			} else {
				devId = "Fail";
			}
		} catch (Exception e) {
			devId = "Fail";
			e.printStackTrace();
		}

		return devId;
	}

	/**
	 * Returns two strings, both left empty on failure: the words of the first line of
	 * /proc/cpuinfo after the label and colon, and the third word of the second line.
	 */
	public String[] getCpuInfo() {
		String cpuInfoPath = "/proc/cpuinfo";
		String[] cpuInfo = { "", "" };
		try (FileReader fr = new FileReader(cpuInfoPath);
			 BufferedReader reader = new BufferedReader(fr, 8192)) {
			// Splitting on whitespace puts the label at index 0 and the colon at 1; for a line
			// "Processor : ARMv7 rev 0" the loop below builds "ARMv7 rev 0 " with a trailing
			// space.
			String[] fields = reader.readLine().split(
					"\\s+");

			for (int i = 2; i < fields.length; i++) {
				cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
			}

			// If the file has fewer lines, readLine returns null and the generic catch keeps
			// whatever was already filled in.
			fields = reader.readLine().split("\\s+");
			cpuInfo[1] += fields[2];
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cpuInfo;
	}

	@JavascriptInterface
	public String getPhoneOnlyKey() {
		// If building the parts throws, this default is what gets hashed.
		String onlykey = "onlykey=";
		try {
			String Mac = "mac=" + getOtherInfo();
			String cpu = "cpu=";
			String[] cpuArr = getCpuInfo();

			if (cpuArr != null) {
				for (int i = 0; i < cpuArr.length; i++) {
					cpu += cpuArr[i];
				}
			}

			// The key has the form "mac=<mac>--cpu=<first><second>", so the same MAC and CPU lines
			// always give the same MD5 below.
			onlykey = Mac + "--" + cpu;

		} catch (Exception e) {

			e.printStackTrace();
		}
		Log.d("SHADOW_ZENG", "---------------onlykey=" + onlykey);
		return MD5Util.MD5(onlykey);
	}

	/**
	 * 方法名..................... : 下载
	 * 
	 * @param game_name
	 * @param game_download_url
	 */
	@JavascriptInterface
	public void download(String game_name, String game_download_url) {
		try {
			// The first argument is used as the package name; each call advances the download by
			// one step through checkDownloadButton.
			checkDownloadButton(game_name, game_download_url);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 方法名..................... : 安装
	 * 
	 * @param game_name
	 */
	@JavascriptInterface
	public void installApk(String game_name, String game_download_url) {
		try {
			CLog.sysout("安装=" + game_name + "--url=" + game_download_url);
			// Goes through the same state toggle as download, so when the APK is already complete
			// this triggers downloadComplete.
			checkDownloadButton(game_name, game_download_url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法名..................... : 打开
	 * 
	 * @param game_name
	 */
	@JavascriptInterface
	public void openApk(String game_name) {
		try {
			// A missing package is caught and only logged, so the page gets no signal.
			PackageUtil.getOpenApp(mContext, game_name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法名..................... : 获取下载状态
	 * 
	 * @param packName
	 * @param url
	 */
	@JavascriptInterface
	public DownloadStatueEnum downloadStatue(String packName, String url) {
		DownloadStatueEnum statue = DownloadStatueEnum.NON;
		statue = DownloadGameApkManager.getInstance()
				.downloadStatue(url, packName);
		try {
			// Pushes the state to the page only when the host is a SummerWebActivity; for other
			// hosts the cast fails, is logged, and the state is still returned.
			SummerWebActivity activity = (SummerWebActivity) mContext;
			activity.getDownStatus(packName, url, statue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	/**
	 * 方法名..................... : 获取下载进度
	 * 
	 * @param packName
	 * @return
	 */
	@JavascriptInterface
	public float downloadProgress(String packName) {
		float process = 0;
		return process;
	}

	@JavascriptInterface
	public void shareWeiXin(String title, String msg, String iconUrl,
			String linkUrl) {
		try {
			// Each share method first checks that the target client is installed and otherwise
			// shows a toast instead of sharing.
			boolean flagInstall = UMShareAPI.get(mContext).isInstall(
					(Activity) mContext, SHARE_MEDIA.WEIXIN);
			if (!flagInstall) {
				ToastUtil.showToast(BaseApplication.getInstance(), "你还没有安装微信");
			} else {
				UMManager.getInstance().webShow((Activity) mContext,
						SHARE_MEDIA.WEIXIN, title, msg, iconUrl, linkUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void shreWeiXinCircel(String title, String msg, String iconUrl,
			String linkUrl) {
		try {
			boolean flagInstall = UMShareAPI.get(mContext).isInstall(
					(Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
			if (!flagInstall) {
				ToastUtil.showToast(BaseApplication.getInstance(), "你还没有安装微信");
			} else {
				UMManager.getInstance().webShow((Activity) mContext,
						SHARE_MEDIA.WEIXIN_CIRCLE, title, msg, iconUrl,
						linkUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void shareQQ(String title, String msg, String iconUrl, String linkUrl) {
		try {
			boolean flagInstall = UMShareAPI.get(mContext).isInstall(
					(Activity) mContext, SHARE_MEDIA.QQ);
			if (!flagInstall) {
				ToastUtil.showToast(BaseApplication.getInstance(), "你还没有安装QQ");
			} else {
				UMManager.getInstance().webShow((Activity) mContext,
						SHARE_MEDIA.QQ, title, msg, iconUrl, linkUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void shareQQZone(String title, String msg, String iconUrl,
			String linkUrl) {
		try {

			// The install check uses the QQ client while the share goes to QZONE.
			boolean flagInstall = UMShareAPI.get(mContext).isInstall(
					(Activity) mContext, SHARE_MEDIA.QQ);
			if (!flagInstall) {
				ToastUtil.showToast(BaseApplication.getInstance(), "你还没有安装QQ");
			} else {
				UMManager.getInstance().webShow((Activity) mContext,
						SHARE_MEDIA.QZONE, title, msg, iconUrl, linkUrl);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts as a toggle driven by the current state: NON starts, DOWNLOAD pauses, PAUSE and FAILED
	 * resume, INSTALL calls downloadComplete and OPEN launches the app; any other state does
	 * nothing.
	 */
	public void checkDownloadButton(String packName, String url) {
		DownloadStatueEnum statue = DownloadStatueEnum.NON;

		statue = DownloadGameApkManager.getInstance()
				.downloadStatue(url, packName);

		CLog.sysout("开始下载--packName=" + packName + "--状态=" + statue + "--url="
				+ url);

		if (statue == DownloadStatueEnum.NON) {
			DownloadGameApkManager.getInstance().downloadStart(url, packName,
					"");
		} else if (statue == DownloadStatueEnum.DOWNLOAD) {
			DownloadGameApkManager.getInstance().downloadPause(url, "");
		} else if (statue == DownloadStatueEnum.PAUSE) {
			DownloadGameApkManager.getInstance()
					.downloadResume(url, packName, "");
		} else if (statue == DownloadStatueEnum.FAILED) {
			DownloadGameApkManager.getInstance()
					.downloadResume(url, packName, "");
		} else if (statue == DownloadStatueEnum.INSTALL) {
			DownloadGameApkManager.getInstance().downloadComplete(url,
					packName, "");
		} else if (statue == DownloadStatueEnum.OPEN) {
			DownloadGameApkManager.getInstance()
					.openApk(packName, "");

		}
	}

	/**
	 * 方法名..................... :
	 * 
	 * @param url
	 *            跳转地址
	 * @param openType
	 *            1代表跳转到手机浏览器 2代表跳转到临时对话框
	 * @param Name
	 *            广告页面的标题
	 */
	@JavascriptInterface
	public void actOpenUrlPage(String url, String Name, int openType) {
		try {

			// Any openType other than 1 or 2 is ignored without feedback.
			if (openType == 1) {
				// 1代表跳转到手机浏览器
				IntentUtil.toOutOfBrowser(mContext, url);
			} else if (openType == 2) {
				// 2代表跳转到临时对话框
				AdResultInfoItem resultInfo = new AdResultInfoItem();
				resultInfo.setAdUrl(url);
				resultInfo.setAdName(Name);
				IntentUtil.toTemporary(mContext, resultInfo, 2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法名..................... : JS调用安卓底层的接口的HTTP方式
	 * 
	 * @param urlHead
	 *            地址头
	 * @param urlBody
	 *            参数体
	 */
	@JavascriptInterface
	public void requestService(String urlHead, String urlBody) {
		try {
			CLog.d("SHADOW_ZENG", "urlHead=" + urlHead + "--urlBody=" + urlBody);
			// 带签名的用户信息只发往本应用服务器的域名(HttpConstants.API_BASE_URL)
			String host = Uri.parse(urlHead).getHost();
			String domain = Uri.parse(HttpConstants.API_BASE_URL).getHost();
			// Drops the first label: host "api.y.z" gives domain "y.z", so "y.z" and "m.y.z" pass;
			// a host with no dot is kept whole because indexOf returns -1.
			domain = domain.substring(domain.indexOf('.') + 1);
			if (host == null || !(host.equals(domain) || host.endsWith("." + domain))) {
				return;
			}
			// This index picks the secret from KeyValue.keys and is also sent as the R parameter,
			// so the same value must be used in both places.
			int randomIndex = getRandomInt();

			// The separator is added only when the page passed parameters, so an empty body starts
			// directly with UserID.
			if (urlBody != null && urlBody.trim().length() > 0) {
				urlBody += "&";
			}
			urlBody += "UserID=" + LoginManager.getInstance().getUid();
			urlBody += "&UserName=" + LoginManager.getInstance().getUserName();
			urlBody += "&R=" + randomIndex;
			// Signs the whole body, including UserID, UserName and R; e.g.
			// "b=2&UserID=7&UserName=x&R=3" sorts to R, UserID, UserName, b and yields "37x2".
			String Private = reOrderBy(urlBody);

			// Sign is MD5 of the sorted values followed by the chosen key, and it is appended
			// after signing so it is not part of its own input.
			String Sign = MD5Util.MD5(Private + KeyValue.keys[randomIndex]);

			urlBody += "&Sign=" + Sign;

			// A new helper is made per call, but isCanCall belongs to this outer instance, so the
			// one-in-flight limit spans all helpers.
			JsHttpInAndroid jsHttpInAndroid = new JsHttpInAndroid();
			jsHttpInAndroid.init();

			jsHttpInAndroid.initLoad(urlHead + "?" + urlBody);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 支付页取签名: 参数同 requestService 排序后加密钥做 MD5
	 */
	public String getAppSigner(String userId, int appId) {
		// For "UserID=5&AppID=9&R=2" the sorted order is AppID, R, UserID, so the signed string is
		// "925" followed by KeyValue.keys[2].
		int R = getRandomInt();
		String urlBody = "UserID=" + userId + "&AppID=" + appId + "&R=" + R;
		String Sign = MD5Util.MD5(reOrderBy(urlBody) + KeyValue.keys[R]);
		return urlBody + "&Sign=" + Sign;
	}

	/**
	 * Sorts the "name=value" pairs as whole strings and concatenates only the values in that
	 * order.
	 */
	private String reOrderBy(String urlBody) {
		List<String> dataList = getListArray(urlBody);

		if (dataList.size() > 0) {
			Comparator comp = new SortComparator();
			Collections.sort(dataList, comp);
		}

		return getPriKey(dataList);
	}

	private List<String> getListArray(String urlBody) {
		List<String> list = new ArrayList<String>();
		try {
			// An empty body gives a list with one empty string, which getPriKey then skips.
			String[] strArray = urlBody.split("&");

			for (String str : strArray) {
				list.add(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	private String getPriKey(List<String> list) {
		String key = "";
		try {
			for (String keyStr : list) {

				// Pairs that do not split into exactly two parts are left out of the signature:
				// "a=" splits to one part and "a=b=c" to three.
				String[] keyValue = keyStr.split("=");

				if (keyValue.length == 2) {

					key += keyValue[1];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return key;
	}

	public void getKey() {
	}

	/**
	 * Plain String.compareTo, so order is case-sensitive and uppercase names sort before
	 * lowercase; the raw Comparator throws ClassCastException on non-strings.
	 */
	public class SortComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {

			String left = (String) lhs;
			String right = (String) rhs;

			return left.compareTo(right);
		}
	}

	class JsHttpInAndroid {

		private ActivityHttpHelper jsHttpHelper;

		public void init() {

			// Success, error and JSON parsing all reset isCanCall, so the next request can go out
			// whatever the outcome.
			jsHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

				@Override
				public void uiDataSuccess(Object object) {
					isCanCall = true;

				}

				@Override
				public void uiDataError(VolleyError error) {
					isCanCall = true;
				}
			}, new IAnalysisJson() {

				@Override
				public Object getData(String json) {
					// getData hands the raw JSON to mJsHandler with what 1, so the page update
					// runs on the handler's thread instead of the network callback's.
					Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = json;

					mJsHandler.sendMessage(msg);

					isCanCall = true;

					return json;
				}
			});

		}

		public void initLoad(String url) {
			// When a request is already pending the URL is discarded, not queued.
			if (isCanCall) {
				jsHttpHelper.sendGetRequest(mContext, url, MyValues
						.getInstance().TIME_OUT);
				isCanCall = false;
			}
		}
	}

	/**********************************************
	 * 处理hook方法
	 *********************************************/

	/**
	 * 方法名..................... : hook界面（webview跳转）
	 * 
	 * @param url
	 *            跳转的地址
	 */
	@JavascriptInterface
	@Deprecated
	public void toHookListActivity(String url) {
		try {
			// Posts the URL as a hook-list update and then finishes the host activity when it is
			// one.
			UpdateHookEvent.UpdateHookInfoEvent updateHookInfoEvent = new UpdateHookEvent.UpdateHookInfoEvent(
					url, true);
			EventBus.getDefault().post(updateHookInfoEvent);
			if (mContext instanceof Activity) {
				((Activity) mContext).finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 返回按钮点击的详情界面
	 */
	@JavascriptInterface
	public void toHookListDetailActivity(String url, String title) {
		try {
			IntentUtil.toHookDetailActivity(mContext, url, title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回按钮点击的详情界面
	 */
	@JavascriptInterface
	public void toHookListNextDetailActivity(String url, String title) {
		try {
			IntentUtil.toHookNextDetailActivity(mContext, url, title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回按钮点击的详情界面
	 */
	@JavascriptInterface
	public void toHookListNextDetailImgShow(String url) {
		try {
			IntentUtil.toHookNextDetailImgShowActivity(mContext, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 一键挂机主界面跳转
	 */
	@JavascriptInterface
	public void toOneKeyHookActivity(String url, String title) {
		try {
			IntentUtil.toOneKeyHookActivity(mContext, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 问题反馈界面相关
	 * 
	 */
	@JavascriptInterface
	public void JumpToPageTwo(boolean IsPageTwo) {
		// Only records the flag in the static isSecondPage; no navigation happens here.
		isSecondPage = IsPageTwo;
	}

	/**
	 * 问题反馈提交成功 返回主界面
	 */
	@JavascriptInterface
	public void hookFeedBackSuccess() {
		try {
			if (mContext instanceof HookSuggestFeedBackActivity) {
				((Activity) mContext).finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置是否可以返回
	 */
	@JavascriptInterface
	public void isCanBack(boolean isCanBack) {
		// Writes the static field through the instance, so the value applies to every instance.
		this.isCanBack = isCanBack;
		Log.e("isCanBack",isCanBack+"");
	}

	/**
	 * 跳转回首页
	 */
	@JavascriptInterface
	public void JumpToHomePage() {
		if (mContext != null) {
			// Opens the main activity with the PowerLevelingView class name as an argument before
			// finishing the current one.
			IntentUtil.toGunDamMainActivity(mContext, PowerLevelingView.class.getName());
			if (mContext instanceof Activity) {
				((Activity) mContext).finish();
			}
		}
	}

	/**
	 * 购买个人定制和模拟器
	 */
	@JavascriptInterface
	public void toBuyPowerLevelingService(String url) {

		if (mContext != null) {
			IntentUtil.toHookDredgeVsServiceActivity(mContext, "开通代练服务", url,
					true);
		}
	}

	/**
	 * 购买个人定制和模拟器
	 */
	@JavascriptInterface
	public void mallToBuy(String url) {

		if (mContext != null) {
			IntentUtil.toHookDredgeVsServiceActivity(mContext, "蜂窝商城", url,
					false);
		}
	}

	/**
	 * 模拟器和个人定制问题反馈
	 */
	@JavascriptInterface
	public void toHookFeedback(String url) {
		if (mContext != null) {
			IntentUtil.toHookChooseGame(mContext, url);
		}
	}

	/**
	 * 关闭当前页面
	 */
	@JavascriptInterface
	public void closeActivity() {
		if (mContext != null) {
			// Checks run in sequence: a HookDetailActivity host also opens the main activity, an
			// Html5PageActivity host runs exit, and any Activity host is then finished.
			if (mContext instanceof HookDetailActivity) {
				IntentUtil.toGunDamMainActivity(mContext, PowerLevelingView.class.getName());
			}
			if (mContext instanceof  Html5PageActivity){
               ((Html5PageActivity) mContext).exit();
			}
			if (mContext instanceof Activity) {
				((Activity) mContext).finish();
			}
		}
	}

	/**
	 * 模拟器本地数据缓存 如果程序被卸载过，则重新安装后，此缓存清除
	 */
	@JavascriptInterface
	public void saveJson(String strSP, String strJson) {
		// Writes the JSON string under the given key through SharepreferenceUtils.
		SharepreferenceUtils.setSharedPreferencesToString(strSP, strJson);
	}

	/**
	 * 模拟器取本地数据缓存 如果程序被卸载过，则重新安装后，此缓存清除
	 */
	@JavascriptInterface
	public String getJson(String strSP) {
		// Returns an empty string when nothing is stored under the key.
		return SharepreferenceUtils.getSharedPreferencesToString(strSP, "");
	}

	/**
	 * 去登陆界面
	 */
	@JavascriptInterface
	public void toHookLogin(int pageType, String url) {
		try {
			if (!LoginManager.getInstance().isLoginV70()) {
				// The URL is stored in a static field of PowerLevelingView before login opens, so
				// it is still set once login finishes.
				PowerLevelingView.url = url;
				IntentUtil.hookToLoginChangeActivity(mContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 刷新标题
	 */
	@JavascriptInterface
	public void setActivityTitle(String title) {
		// Broadcasts the title through EventBus with type 1; whichever subscriber handles
		// CloudHookUpdate applies it.
		Event.CloudHookUpdate event = new Event.CloudHookUpdate(1, title);
		EventBus.getDefault().post(event);
	}

	/**
	 * 组装账号设置参数
	 */
	@JavascriptInterface
	public void toAccountSetupActivity(String strScriptId, String strGameId,
			String strOnlyId, String strOrderId) {

		AccountSetupExtraInfo extraInfo = new AccountSetupExtraInfo();
		extraInfo.IsUpdateScript = 0;
		extraInfo.ScriptSettingInfo = "";
		// Each id must be a decimal long; otherwise NumberFormatException reaches the bridge,
		// since nothing here catches it.
		extraInfo.ScriptID = Long.parseLong(strScriptId);
		extraInfo.GameID = Long.parseLong(strGameId);
		extraInfo.OrderID = Long.parseLong(strOrderId);
		extraInfo.OnlyID = strOnlyId;
		extraInfo.FromType = 2;// 来自网页
	}

	/**
	 * 跳转到脚本设置
	 * 
	 * @param scriptId
	 * @param gameId
	 * @param onlyId
	 * @param orderId
	 */
	@JavascriptInterface
	public void toCloudHookScriptSetActivity(String scriptId, String gameId,
			String onlyId, String orderId) {
		CloudHookScriptRequestInfo info = new CloudHookScriptRequestInfo();
		// Game and script ids must parse as longs, while OrderID is stored as the raw string; the
		// game id is parsed again for the navigation call.
		info.GameID = Long.parseLong(gameId);
		info.OnlyID = onlyId;
		info.UserID = LoginManager.getInstance().getUid();
		info.ScriptID = Long.parseLong(scriptId);
		info.OrderID = orderId;
		info.fromWhere = 1;

		IntentUtil.toCloudHookScriptSetDetailActivity(mContext, null, info,
				Long.parseLong(gameId));
	}

	/**
	 * 跳转到选择游戏的页面
	 */
	@JavascriptInterface
	public void toCloudHookChooseGameActivity() {
		IntentUtil.toCloudHookGameChooseActivity(mContext,
				"YGJ_EVENT_CHOOSE_GAME_WEB");
	}

	/**
	 * 复制内容到剪切版
	 * 
	 * @param str
	 */
	@JavascriptInterface
	public void saveStringToClipboard(String str) {
		ClipboardManager clip = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(str);
		ToastUtil.showToast(BaseApplication.getInstance(), "复制成功");
	}

	/**
	 * 获取剪切版的内容
	 * 
	 * @return
	 */
	@JavascriptInterface
	public String getStringFromClipboard() {
		ClipboardManager clip = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Returns an empty string when the clipboard holds no text.
		CharSequence text = clip.getText();
		return text == null ? "" : text.toString();
	}

	/**
	 * 播相关详情的按钮点击时候的统计工作
	 * 
	 * @param btnName
	 */
	@JavascriptInterface
	public void cloudCenterUMCount(String btnName) {
		String eventName = "";
		// The first matching substring wins, so a label containing several keywords maps to the
		// earliest one checked; no match leaves the event id empty.
		if (btnName.contains("充值")) {
			eventName = "YGJ_EVENT_CLOUD_CENTER_PAY";
		} else if (btnName.contains("修改帐号信息")) {
			eventName = "YGJ_EVENT_CLOUD_CENTER_MODIFY";
		} else if (btnName.contains("辅助设置")) {
			eventName = "YGJ_EVENT_CLOUD_CENTER_SETTING";
		} else if (btnName.contains("开始挂机")) {
			eventName = "YGJ_EVENT_CLOUD_CENTER_START";
		}
		// The event is sent as a broadcast with action cloudHookUMengOnEvent and the id in the
		// event_id extra, so a registered receiver does the counting.
		Intent intent = new Intent(); //创建Intent对象
		intent.setAction("cloudHookUMengOnEvent"); //设置Action
		intent.putExtra("event_id",eventName); //添加一个携带数据
		mContext.sendBroadcast(intent);
	}

	/**
	 * 是否显示关闭按钮
	 */
	@JavascriptInterface
	public void isShow(boolean show) {
		// Sets the static show flag that decides whether the close button is shown.
		this.show = show;
	}

	/**
	 * 开通会员页面
	 */
	@JavascriptInterface
	public void toOpenVipActivity() {
		if (mContext!=null){
			IntentUtil.toVipHomeResultPayActivity(mContext,mContext.getResources().getString(R.string.vip_pay_open_title));
		}
	}

	/**
	 * 是否显示菜单栏
	 */
	@JavascriptInterface
	public void setTitleBarShow(boolean show){
		// The title bar can only be toggled when the host is an Html5PageActivity; for other hosts
		// the call does nothing.
		if (mContext!=null&&mContext instanceof Html5PageActivity){
			((Html5PageActivity)mContext).setTitleBarShow(show);
		}
	}

	/**
	 * 去领红包
	 */
	@JavascriptInterface
	public void toRedPacketActivity(){
		if (mContext!=null){
			IntentUtil.toActivity(mContext,2);
		}
	};

	/**
	 * 打开微信应用程序
	 */
	@JavascriptInterface
	public void toOpenWeChatApp(){
		// Checks through the application context that the WeChat package is installed; otherwise
		// it shows a toast instead of launching.
		boolean isInstalled = PackageUtil.isPackageInstalled(
				BaseApplication.getInstance(), "com.tencent.mm");
		if (isInstalled) {
			PackageUtil.lanuchApk(mContext,"com.tencent.mm");
		} else {
			ToastUtil.showToast(BaseApplication.getInstance(),"微信未安装，请先安装");
		}
	}

}

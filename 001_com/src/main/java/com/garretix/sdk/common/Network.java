/*
 * Builds endpoint URLs for the game service and sends requests off the calling thread, reporting
 * through the RequestResult callback. httpGet, httpPost and httpPost_php each start a new Thread
 * that uses the Apache HttpClient. The app start, close, detach and attach calls append an MD5
 * checksum of a fixed string plus the JSON body to the URL, then hand off to HttpsHelper through
 * an AsyncTask. update sets the host, port and action host read by the address builders, so they
 * return LAN defaults until it runs. register falls back to a saved IP with a Host header when the
 * domain does not resolve.
 */
package com.garretix.sdk.common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import garvalix.HttpsObject;
import garvalix.GarreTix_Http;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Network {
	/**
	 * Callback for every request: response gets the body on HTTP 200, and error gets the status
	 * code or a negative code (-1 exception, -2 no stat data, -105 DNS failure).
	 */
	public interface RequestResult {
		public void response(String result);

		public void error(int errcode, String str);
	}

	/**
	 * Runs one HttpsObject in the background: type 0 posts and any other type gets, with results
	 * reported only through the object's callback.
	 */
	private class HttpTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			HttpsObject object = (HttpsObject) params[0];
			if (object.type == 0) {
				HttpsHelper.post(object.url, object.params, object.chanel,
						object.requestResult);
			} else {
				HttpsHelper.get(object.url, object.chanel, object.requestResult);
			}

			return null;
		}

	}

	/**
	 * Created on the first getInstance call; the constructor is public, so other instances can
	 * exist with their own host settings.
	 */
	public static Network instance = null;

	/**
	 * Default values until update is called.
	 */
	private String host = "192.168.1.111";
	private int port = 8899;
	private String actionHost = "192.168.1.11";

	public void update(String str) {
		if (GarreTix_Http.DEBUG) {
			host = "192.168.1.11";
			host = "192.168.1.111";
			if (str.length() <= 0)
				actionHost = "192.168.1.111:80";
			else
				actionHost = str;
			Log.v("QC", "QC actionHost=" + actionHost);
			port = 8899;
		} else {
			host = "portal.gamehost.example";
			if (str.length() <= 0) {
				actionHost = "203.0.113.206";
				actionHost = "203.0.113.206:19980";
			} else
				actionHost = str;
			port = 80;
		}
	}

	public String getLiveListAddress() {
		return "http://" + host + ":" + port + "/get_live_list";
	}

	public String getLoginListAddress() {
		// Both variants end with the checksum parameter name, so the caller appends the checksum
		// value.
		return GarreTix_Http.DEBUG ? "http://192.168.1.111:8899/1/android_login?&check_sum="
				: "http://portal.gamehost.example:80/1/android_login?check_sum=";
	}

	public static Network getInstance() {
		if (instance == null) {
			instance = new Network();
		}
		return instance;
	}

	public Network() {

	}

	public void blackScreen(JSONObject params, RequestResult requestResult) {

		// Posts the JSON body to a fixed PHP endpoint through httpPost_php, labelled as text/html.
		httpPost_php("http://data.blackscreen.example/black_screen.php", "GARRETIX",
				params, false, requestResult);
	}

	public void getGameList(String chanel, RequestResult requestResult) {
		// host and port come from update.
		httpGet("http://" + host + ":" + port + "/get_app_list", chanel,
				requestResult);
	}

	public void getGameList_new(String chanel, RequestResult requestResult) {
		httpGet("http://192.168.1.11/app.json", chanel, requestResult);
	}

	public void getGameList_new_out(String chanel, RequestResult requestResult) {
		httpGet("http://203.0.113.206/app.json", chanel, requestResult);
	}

	public void getAppInterface(String chanel, RequestResult requestResult) {
		httpGet("http://" + host + ":" + port + "/get_entry_list", chanel,
				requestResult);

	}

	public String getSoFileAddress(String fileName) {
		return "http://static.gamehost.example/playme/resource/" + fileName;

	}

	// 启动游戏
	public String getStartAppAddressHttps() {
		// Like the address builders below, returns actionHost followed by a path ending in
		// "checksum=", so startApp and the others can append the digest.
		return actionHost + "/0/app/start?checksum=";
	}

	// 快速启动游戏
	public String getStartAppEphemeralAddressHttps() {
		return actionHost + "/0/app/start_ephemeral?checksum=";
	}

	// 关闭游戏
	public String getcloseAppAddressHttps() {
		return actionHost + "/0/app/close?checksum=";
	}

	public String getDetachAppAddressHttps() {
		return actionHost + "/0/app/detach?checksum=";
	}

	public String getAttachAppAddressHttps() {
		return actionHost + "/0/app/attach?checksum=";
	}

	// 请求视频地址列表
	public void getLiveShowList(String url, String chanel,
			RequestResult requestResult) {
		httpGet(url, chanel, requestResult);
	}

	// 启动游戏
	public void startApp(String url, String chanel, JSONObject params,
			RequestResult requestResult) {

		// The digest covers the exact JSON text that HttpsHelper.post later sends, so params must
		// not change between here and the send.
		String checkSum = MD5Util.md5str("CHECKSUM_SECRET_PLACEHOLDER"
				+ params.toString());
		String url_ = url + checkSum;
		// Queued on an AsyncTask instead of a plain thread, unlike the httpGet and httpPost calls.
		httpsPost(url_, chanel, params, requestResult);

	}

	// 关闭游戏
	public void closeApp(String url, String chanel, JSONObject params,
			RequestResult requestResult) {

		String checkSum = MD5Util.md5str("CHECKSUM_SECRET_PLACEHOLDER"
				+ params.toString());
		String url_ = url + checkSum;
		httpsPost(url_, chanel, params, requestResult);
	}

	// 分离游戏
	public void detachApp(String url, String chanel, JSONObject params,
			RequestResult requestResult) {

		String checkSum = MD5Util.md5str("CHECKSUM_SECRET_PLACEHOLDER"
				+ params.toString());
		String url_ = url + checkSum;
		httpsPost(url_, chanel, params, requestResult);
	}

	// 重新连接游戏
	public void attachApp(String url, String chanel, JSONObject params,
			RequestResult requestResult) {

		String checkSum = MD5Util.md5str("CHECKSUM_SECRET_PLACEHOLDER"
				+ params.toString());
		String url_ = url + checkSum;
		httpsPost(url_, chanel, params, requestResult);
	}

	/**
	 * 登录注册接口，域名无法解析时改用保存的ip地址
	 * */
	public void register(final Context context, final String url,
			final String chanel, final JSONObject params,
			final RequestResult requestResult) {
		// All work, including the DNS probe, runs on a new thread, so the callback is invoked off
		// the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {

				// The key string comes after the JSON here, the reverse of the order used for the
				// app calls' checksum.
				String checkSum = MD5Util.md5str(params.toString()
						+ "ANDROID_LOGIN_KEY");
				String url_ = url + checkSum;

				// If the service domain resolves, the caller's url is used unchanged.
				boolean result = Common.canParseDns("www.gamehost.example", context);
				if (result) {
					MyLog.v("QC", "使用域名注册=" + url_);
					httpPost(url_, chanel, params, false, requestResult);
				} else {
					// Fallback host saved under "temp_name"; if there is none, no route exists and
					// -105 is reported.
					String ipHost = SharedPreferencesUtil.getString(context,
							"temp_name");
					if (ipHost == null) {
						requestResult.error(-105, "DNS error");
					} else {
						// The caller's url is not used on this path; the login path and ip
						// parameter are rebuilt around the saved host, and isIp adds the portal
						// Host header.
						String urlTemp = "http://" + ipHost
								+ ":80/1/android_login?ip="
								+ "203.0.113.210&check_sum=";

						MyLog.v("QC", "使用ip注册=" + urlTemp + checkSum);
						httpPost(urlTemp + checkSum, chanel, params, true,
								requestResult);

					}
				}

			}
		}).start();

	}

	private void httpGet(final String url, final String chanel,
			final RequestResult requestResult) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A fresh client for each request, shut down in finally whether the request
				// succeeded or threw.
				HttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				httpGet.addHeader("Cookie", "via=" + chanel);
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					// Only status 200 counts as success; any other status passes its code and
					// reason phrase to error.
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						if (requestResult != null)
							requestResult.response(response);
					} else {
						if (requestResult != null)
							requestResult.error(httpResponse.getStatusLine()
									.getStatusCode(), httpResponse
									.getStatusLine().getReasonPhrase());
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (requestResult != null)
						requestResult.error(-1, e.getMessage());
				} finally {
					httpCient.getConnectionManager().shutdown();
				}

			}
		}).start();
	}

	private void httpPost_php(final String url, final String chanel,
			final JSONObject params, final boolean isIp,
			final RequestResult requestResult) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpPost.addHeader("Accept", "application/json");
				// Unlike httpPost, the body is labelled text/html and no cookie or Host header is
				// sent.
				httpPost.addHeader("Content-Type", "text/html; charset=UTF-8");

				StringEntity s = null;
				try {
					s = new StringEntity(params.toString());
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				s.setContentEncoding("UTF-8");
				s.setContentType("text/html");
				httpPost.setEntity(s);
				try {
					HttpResponse httpResponse = httpClient.execute(httpPost);
					// A non-200 response reports its status with a fixed message instead of the
					// reason phrase.
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						if (requestResult != null)
							requestResult.response(response);
						MyLog.v("QC", "http request success");
					} else {
						if (requestResult != null) {
							requestResult.error(httpResponse.getStatusLine()
									.getStatusCode(), "err statusCode");
							MyLog.v("QC", "http error---StatusCode="
									+ httpResponse.getStatusLine().getStatusCode());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.e("QC", e.getMessage() == null ? "" : e.getMessage());
					MyLog.e("QC",
							e.getLocalizedMessage() == null ? "" : e
									.getLocalizedMessage());
					if (requestResult != null)
						requestResult.error(-1, e.getMessage());
				}

			}
		}).start();
	}

	private void httpPost(final String url, final String chanel,
			final JSONObject params, final boolean isIp,
			final RequestResult requestResult) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpPost.addHeader("Accept", "application/json");
				httpPost.addHeader("Content-Type",
						"application/json; charset=UTF-8");
				httpPost.addHeader("Cookie", "via=" + chanel);
				if (isIp) {
					// Needed when the URL host is a bare IP, so the server still sees the portal
					// domain.
					httpPost.addHeader("Host", "portal.gamehost.example");
				}

				StringEntity s = null;
				// Guards against the JSON text coming back null; the error is reported and nothing
				// is sent.
				if (null == params.toString()) {
					requestResult.error(-1, "params may not be null");
					return;
				}

				try {
					s = new StringEntity(params.toString());
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				s.setContentEncoding("UTF-8");
				s.setContentType("application/json");
				httpPost.setEntity(s);
				try {
					HttpResponse httpResponse = httpClient.execute(httpPost);
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						if (requestResult != null)
							requestResult.response(response);
						MyLog.v("QC", "http request success");
					} else {
						if (requestResult != null) {
							requestResult.error(httpResponse.getStatusLine()
									.getStatusCode(), "err statusCode");
							MyLog.v("QC", "http error---StatusCode="
									+ httpResponse.getStatusLine().getStatusCode());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.e("QC", e.getMessage() == null ? "" : e.getMessage());
					MyLog.e("QC",
							e.getLocalizedMessage() == null ? "" : e
									.getLocalizedMessage());
					if (requestResult != null)
						requestResult.error(-1, e.getMessage());
				}

			}
		}).start();

	}

	public void trackBehavior(String chanel, Context context,
			RequestResult requestResult) {
		// Reads the stat JSON cached under Common.STAT; if there is no entry, -2 is reported and
		// nothing is posted.
		JSONObject params = ACache.get(context).getAsJSONObject(Common.STAT);
		if (params == null) {
			if (requestResult != null) {
				requestResult.error(-2, "no stat data");
			}
		} else {
			httpPost("http://stat.gamehost.example/0/report_stat", chanel, params,
					false, requestResult);
		}
	}

	/**
	 * Same as trackBehavior, but with stats supplied by the caller.
	 */
	public void trackBehavior_http(JSONObject params, String chanel,
			RequestResult requestResult) {

		if (params == null) {
			if (requestResult != null) {
				requestResult.error(-2, "no stat data");
			}
		} else {
			httpPost("http://stat.gamehost.example/0/report_stat", chanel, params,
					false, requestResult);
		}
	}

	private void httpsPost(String url, String chanel, JSONObject params,
			RequestResult requestResult) {

		// Type 0 makes HttpTask call HttpsHelper.post, which then picks TLS or plain HTTP by the
		// URL prefix.
		HttpsObject urlObject = new HttpsObject();
		urlObject.type = 0;
		urlObject.url = url;
		urlObject.chanel = chanel;
		urlObject.params = params;
		urlObject.requestResult = requestResult;
		HttpTask task = new HttpTask();
		task.execute(urlObject);

	}

	/**
	 * Type 1 makes HttpTask call HttpsHelper.get; its returned body is discarded, so results
	 * arrive only through the callback.
	 */
	public void httpsGet(String url, String chanel, RequestResult requestResult) {

		HttpsObject urlObject = new HttpsObject();
		urlObject.type = 1;
		urlObject.url = url;
		urlObject.chanel = chanel;
		urlObject.params = null;
		urlObject.requestResult = requestResult;
		HttpTask task = new HttpTask();
		task.execute(urlObject);

	}
}

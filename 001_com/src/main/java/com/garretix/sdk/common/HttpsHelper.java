/*
 * Sends JSON GET and POST requests through HttpURLConnection, using a TLS connection when the URL
 * starts with "https", and hands the body or an error code to a Network.RequestResult callback.
 * get and post first store the URL, cookie value, body and callback in static fields. The hostname
 * verifier and reTry read those fields later, so each new request overwrites what a retry would
 * resend. When the default host check fails for a TLS peer, the verifier stores the resolved IP in
 * DataCenter. reTry then reissues the last request with that IP in place of the API host name, and
 * for ten minutes the verifier passes that IP straight to the default check.
 */
package com.garretix.sdk.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpsHelper {

	/**
	 * Body of the last post, or null after a get; reTry uses null to choose get over post.
	 */
	private static JSONObject mParams;
	/**
	 * Last value sent as the via cookie; the parameter called headers only ever fills that cookie.
	 */
	private static String mHeaders;
	/**
	 * URL of the last request; reTry replaces its host name with the temporary IP.
	 */
	private static String mUrl;
	/**
	 * Callback of the last request, read by the hostname verifier to report certificate errors and
	 * to decide whether to retry.
	 */
	private static Network.RequestResult mRequsetResult;

	private static final String _GET = "GET", _POST = "POST",
			DEFAULT_CHARSET = "UTF-8";

	// 初始化http请求参数
	private static HttpURLConnection initHttp(String url, String method,
			String chanel) throws IOException {
		URL _url = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) _url.openConnection();
		// Connect and read timeouts are each 25,000 ms.
		conn.setConnectTimeout(25 * 1000);
		conn.setReadTimeout(25 * 1000);
		conn.setRequestMethod(method);
		conn.setRequestProperty("Accept", "application/json");
		conn.setRequestProperty("Content-Type",
				"application/json; charset=UTF-8");

		// chanel travels only as this cookie, e.g. chanel "abc" gives Cookie: via=abc.
		conn.setRequestProperty("Cookie", "via=" + chanel);
		// Output is enabled only for non-GET methods so post can write its body after connect
		// returns.
		if (!method.equalsIgnoreCase(_GET)) {
			conn.setDoInput(true);
			conn.setDoOutput(true);
		}

		conn.connect();
		return conn;
	}

	private static void reTry() {
		String str[] = mUrl.split("api.gamehost.example");
		if (str.length < 2)
			return;
		String ip = DataCenter.getInstance().getTempIp();

		mUrl = str[0] + ip + str[1];
		Log.d("dev", "murl:" + mUrl);
		// The request is reissued synchronously on the calling thread; when reached from the
		// verifier, it runs inside the handshake that just failed.
		if (mParams != null)
			post(mUrl, mParams, mHeaders, mRequsetResult);
		else
			get(mUrl, mHeaders, mRequsetResult);
	}

	// 初始化http请求参数
	private static HttpsURLConnection initHttps(String url, String method,
			String chanel) throws IOException, NoSuchAlgorithmException,
			NoSuchProviderException, KeyManagementException,
			KeyStoreException, CertificateException {
		// TLS context whose only trust manager is TrustAllManager, which passes every check to the
		// platform default trust manager.
		SSLContext sslc = SSLContext.getInstance("TLS");
		sslc.init(null, new TrustManager[] { new TrustAllManager() }, null);

		URL _url = new URL(url);
		HttpsURLConnection conn = (HttpsURLConnection) _url.openConnection();
		conn.setSSLSocketFactory(sslc.getSocketFactory());
		// Certificate host checks go through myHostnameVerifier instead of the platform verifier.
		conn.setHostnameVerifier(myHostnameVerifier);
		conn.setConnectTimeout(25 * 1000);
		conn.setReadTimeout(25 * 1000);
		conn.setRequestMethod(method);
		// Keeps the API host name in the Host header even after reTry has put an IP in the URL.
		conn.setRequestProperty("Host", "api.gamehost.example");
		conn.setRequestProperty("Accept", "application/json");
		conn.setRequestProperty("Content-Type",
				"application/json; charset=UTF-8");
		conn.setRequestProperty("Cookie", "via=" + chanel);
		if (!method.equalsIgnoreCase(_GET)) {
			conn.setDoOutput(true);
		}
		conn.setDoInput(true);
		// A ConnectException is rethrown unchanged; it and every other exception end in the
		// caller's catch.
		try {
			conn.connect();
		} catch (ConnectException e) {
			throw e;
		}

		return conn;
	}

	/**
	 * Runs on the calling thread, reports through requestResult and also returns the body, which
	 * is null on a non-200 status or an exception. Lines are joined without separators, so "a\nb"
	 * comes back as "ab".
	 */
	public static String get(String url, String headers,
			Network.RequestResult requestResult) {
		HttpURLConnection conn;
		String res = null;
		mUrl = url;
		mHeaders = headers;
		// Clearing the body marks the stored request as a GET for reTry.
		mParams = null;
		mRequsetResult = requestResult;
		try {
			StringBuffer bufferRes = null;
			if (isHttps(url)) {
				conn = initHttps(url, _GET, headers);

			} else {

				conn = initHttp(url, _GET, headers);

			}

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				BufferedReader read = new BufferedReader(
						new InputStreamReader(in, DEFAULT_CHARSET));
				String valueString = null;
				bufferRes = new StringBuffer();
				while ((valueString = read.readLine()) != null) {
					bufferRes.append(valueString);
				}
				// The callback fires before the stream is closed and the connection released.
				requestResult.response(bufferRes.toString());
				in.close();
			} else {
				requestResult.error(conn.getResponseCode(),
						conn.getResponseMessage());
			}

			if (conn != null) {
				// 关闭连接
				conn.disconnect();

			}
			if (bufferRes != null)
				res = bufferRes.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a malformed URL or a rejected certificate, is reported as
			// code -1.
			requestResult.error(-1, e.toString());
		}
		return res;
	}

	/**
	 * A URL that doesn't begin with lowercase "https" goes through initHttp.
	 */
	private static boolean isHttps(String url) {
		return url.startsWith("https");
	}

	/**
	 * Same flow as get, but writes params as UTF-8 JSON before reading the status and returns
	 * nothing. Failures are also appended to err_log; a null params fails inside the try and is
	 * reported as -1.
	 */
	public static void post(String url, JSONObject params, String headers,
			Network.RequestResult requestResult) {
		HttpURLConnection conn;
		mUrl = url;
		mHeaders = headers;
		mParams = params;
		mRequsetResult = requestResult;
		try {
			if (isHttps(url)) {
				conn = initHttps(url, _POST, headers);
			} else {

				conn = initHttp(url, _POST, headers);
			}
			DataOutputStream streamWriter = new DataOutputStream(
					conn.getOutputStream());
			streamWriter.write(params.toString().getBytes(DEFAULT_CHARSET));
			streamWriter.flush();
			streamWriter.close();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				BufferedReader read = new BufferedReader(
						new InputStreamReader(in, DEFAULT_CHARSET));
				String valueString = null;
				StringBuffer bufferRes = new StringBuffer();
				while ((valueString = read.readLine()) != null) {
					bufferRes.append(valueString);
				}
				in.close();
				// Success and error go through the stored callback, which equals requestResult
				// unless another request has replaced it in the meantime.
				mRequsetResult.response(bufferRes.toString());
				MyLog.v("QC", "https request success");
			} else {
				mRequsetResult.error(conn.getResponseCode(),
						conn.getResponseMessage());
				MyLog.v("QC", "https error---StatusCode="
						+ conn.getResponseCode() + "  responseMessage = "
						+ conn.getResponseMessage());
			}

			if (conn != null) {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			requestResult.error(-1, e.toString());
			QCLog.getInstance().writeLog(
					"err_log",
					Common.getJsonData("info", e.toString()).toString() + "\n");
		}
	}

	/**
	 * Platform default verifier, which does the actual host name comparison.
	 */
	private static final HostnameVerifier sDefaultVerifier = HttpsURLConnection
			.getDefaultHostnameVerifier();

	/**
	 * Decides acceptance in this order: a temporary IP within ten minutes, then a leaf certificate
	 * present, then its validity dates, then the default host name check.
	 */
	private static HostnameVerifier myHostnameVerifier = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			X509Certificate cert = null;
			String ip = "";

			try {
				// If the name cannot be resolved, ip stays empty.
				ip = InetAddress.getByName(hostname).getHostAddress();

			} catch (UnknownHostException e) {
				e.printStackTrace();
			}

			// 临时ip在十分钟内按默认规则校验
			if (ip.equalsIgnoreCase(DataCenter.getInstance().getTempIp())) {
				long time = DataCenter.getInstance().getTemIpValidTime();
				// Ten minutes is 600,000 ms; an IP stored at time t goes straight to the default
				// verifier until t + 600,000.
				if (System.currentTimeMillis() - time < 1000 * 60 * 10) {
					return sDefaultVerifier.verify(hostname, session);
				}
			}
			try {

				session.getPeerCertificateChain();
				// The first certificate of the peer chain is the server's own; if the peer is
				// unverified, cert stays null and the method returns false.
				cert = (X509Certificate) session.getPeerCertificates()[0];
				int length = session.getPeerCertificates().length;

			} catch (SSLPeerUnverifiedException macue) {

				if (mRequsetResult != null)
					mRequsetResult.error(-1, macue.getMessage());

				Log.d("QC", session.getPeerHost()
						+ " did not present a valid certificate.");

			}
			if (cert != null) {
				Principal p = cert.getSubjectDN();

				try {
					// Expired or not-yet-valid certificates are reported through the callback and
					// rejected without a retry.
					cert.checkValidity();
				} catch (CertificateExpiredException e1) {
					e1.printStackTrace();
					if (mRequsetResult != null) {
						mRequsetResult.error(-1, e1.getMessage());
					}
					return false;
				} catch (CertificateNotYetValidException e1) {
					e1.printStackTrace();
					if (mRequsetResult != null) {
						mRequsetResult.error(-1, e1.getMessage());
					}

					return false;
				}

				// On a failed host check with a live request, the IP is stored with the current
				// time before reTry, so the retried handshake takes the ten-minute branch above.
				if (!sDefaultVerifier.verify(hostname, session)) {

					/**
					 * 记录该ip，并用它重试当前请求
					 */
					if (mRequsetResult != null) {
						DataCenter.getInstance().setTempIp(ip);
						DataCenter.getInstance().setTempIpValidTime(
								System.currentTimeMillis());
						reTry();
						QCLog.getInstance().writeLog(
								"err_log",
								Common.getJsonData(
										"info",
										"host name verify failure subDN :"
												+ p.getName() + " ip:" + ip)
										.toString() + "\n");
					}

					// The current handshake is rejected even though a retry was started.
					return false;

				} else
					return true;

			}

			return false;
		}
	};

	/**
	 * Every check is passed to the platform default X509 trust manager found in the constructor.
	 */
	private static class TrustAllManager implements X509TrustManager {
		private final X509TrustManager defaultManager;

		TrustAllManager() throws NoSuchAlgorithmException, KeyStoreException {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust anchors.
			tmf.init((KeyStore) null);
			X509TrustManager found = null;
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					found = (X509TrustManager) tm;
					break;
				}
			}
			// Construction fails, and initHttps with it, when the factory yields no X509 trust
			// manager.
			if (found == null) {
				throw new KeyStoreException("No X509TrustManager available");
			}
			defaultManager = found;
		}

		@Override
		public void checkClientTrusted(
				java.security.cert.X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultManager.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(
				java.security.cert.X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultManager.checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return defaultManager.getAcceptedIssuers();
		}
	}
}

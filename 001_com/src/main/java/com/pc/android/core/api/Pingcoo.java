/*
 * Holds SDK-wide settings (app key, app secret, channel, user id) and an optional loading dialog
 * in one lazily created, process-wide instance. Callers get it with getInstance, call init with a
 * context and credentials, then read the values back through the getters. destory calls two other
 * helpers and drops the instance, so the next getInstance builds a fresh object with the default
 * channel "" and user id "0".
 */
package com.pc.android.core.api;

import android.app.Dialog;
import android.content.Context;

import com.pc.android.core.a.c;
import com.pc.android.video.c.a;

/**
 * 按需广告入口类
 * 
 */
public final class Pingcoo {
	/**
	 * App Key
	 */
	private String mAppKey;
	/**
	 * App Secret
	 */
	private String mAppSecret;
	/**
	 * 广告渠道，默认为空
	 */
	private String mChannel = "";
	/**
	 * 用户ID，默认为0，可传入
	 */
	private String mUserId = "0";
	/**
	 * 加载数据提示框
	 */
	private Dialog mLoadPopDataDialog;

	/**
	 * for singleton
	 */
	private Pingcoo() {
	}

	/**
	 * for singleton
	 */
	private static volatile Pingcoo instance = null;

	/**
	 * 得到实例
	 * 
	 * @return
	 */
	public static Pingcoo getInstance() {
		// Double-checked locking: the outer test skips the lock once the instance exists. The
		// inner test stops two threads that both saw null from each creating one. It relies on the
		// field being volatile.
		if (instance == null) {
			synchronized (Pingcoo.class) {
				if (instance == null) {
					instance = new Pingcoo();
				}
			}
		}
		return instance;
	}

	/**
	 * 释放资源
	 */
	public void destory() {
		c.a().c();
		a.c();
		// After this, any settings from init are gone: a later getInstance returns a new object
		// whose key and secret are null until init runs again.
		instance = null;
	}

	public String getAppKey() {
		return mAppKey;
	}

	public String getAppSecret() {
		return mAppSecret;
	}

	public String getChannel() {
		return mChannel;
	}

	public Dialog getLoadPopDataDialog() {
		return mLoadPopDataDialog;
	}

	public String getUserId() {
		return mUserId;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 * @param appKey
	 * @param appSecret
	 * @param channel
	 * @param userId
	 */
	public void init(final Context context, final String appKey, final String appSecret, final String channel,
			final String userId) {
		// If appKey is null, nothing is stored. If only appSecret is null, the new key has already
		// been assigned before the throw.
		if (context == null) {
			throw new IllegalArgumentException("context may not be null");
		}
		if (appKey == null) {
			throw new NullPointerException("app key may not be null");
		} else {
			mAppKey = appKey;
		}
		if (appSecret == null) {
			throw new NullPointerException("app secret may not be null");
		} else {
			mAppSecret = appSecret;
		}
		// A null channel or userId keeps the current value instead of overwriting it.
		if (channel != null) {
			mChannel = channel;
		}
		if (userId != null) {
			mUserId = userId;
		}

		// Reached only when validation passed, after every field is assigned.
		com.pc.android.core.g.a.a(context).e();
	}

	/**
	 * 设置加载数据提示框
	 * 
	 * @param dialog
	 */
	public void setLoadPopDataDialog(final Dialog dialog) {
		mLoadPopDataDialog = dialog;
	}

}

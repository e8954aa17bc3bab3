/*
 * Entry point for video features: a lazily created singleton that stores the caller's play
 * listener and forwards availability checks, playback, info requests and pop-up display to helper
 * classes. Playback and pop-up calls follow one order: store the listener, set a shared static
 * field, register it, then start loading. Playback, info requests and pop-ups each do nothing when
 * the guard check returns true.
 */
package com.pc.android.video.api;

import android.content.Context;

import com.pc.android.core.api.Pingcoo;
import com.pc.android.core.j.l;
import com.pc.android.video.d.e;
import com.pc.android.video.e.c;

/**
 * 平酷视频API
 * 
 *
 */
public final class PingcooVideo {

	//单例
	private static volatile PingcooVideo instance;
	
	//pc视频监听事件
	private VideoPlayListener mListener;
	
	private PingcooVideo() {}
	
	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the second check inside the lock stops two threads from each creating
	 * one.
	 */
	public static PingcooVideo getInstance() {
		if (instance == null) {
			synchronized (PingcooVideo.class) {
				if (instance == null)
					instance = new PingcooVideo();
			}
		}
		return instance;
	}
	
	/**
	 * 销毁
	 */
	public void destory() {
		com.pc.android.video.d.a.a();
		// Clearing the instance means the next getInstance builds a fresh object, so the stored
		// listener is dropped as well.
		instance = null;
	}
	
	/**
	 * 获取视频监听事件
	 * @return
	 */
	public VideoPlayListener getVideoPlayListener() {
		return mListener;
	}
	
	/**
	 * 视频是否可用
	 * @param context
	 * @param callback
	 */
	public void isAvailable(Context context, VideoIsAvailableCallback callback) {
		com.pc.android.video.g.a.a(context, callback).e();
	}
	
	/**
	 * 播放视频
	 * @param videoId
	 * @param listener
	 */
	public void play(Context context, int videoId, VideoPlayListener listener) {
		// Delegates with the fixed play type 2; showPop uses the same default.
		play(context, videoId, 2, listener);
	}
	
	/**
	 * 播放视频
	 * @param videoId
	 * @param playType
	 * @param listener
	 */
	public void play(Context context, int videoId, int playType, VideoPlayListener listener) {
		if (!com.pc.android.core.j.a.a()) {
			mListener = listener;

			//初始化监听广播
			com.pc.android.video.c.a.e = l.a();
			c.a(context).a(com.pc.android.video.c.a.e);
			//加载视频信息
			com.pc.android.video.d.a.a(context, videoId, playType, listener);
		}
	}
	
	/**
	 * 请求视频信息
	 * @param videoId
	 * @param listener
	 */
	public void requestVideoInfo(Context context, int videoId, RequestVideoInfoListener listener) {
		// The null check comes before the guard, so a null listener is rejected even when the
		// request would otherwise be skipped.
		if (listener == null)
			throw new NullPointerException();
		if (!com.pc.android.core.j.a.a())
			com.pc.android.video.d.a.a(context, videoId, listener);
	}
	
	/**
	 * 弹窗视频
	 * @param context
	 * @param listener
	 */
	public void showPop(Context context, VideoPlayListener listener) {
		showPop(context, 2, listener);
	}
	
	/**
	 * 弹窗视频
	 * @param context
	 * @param playType
	 * @param listener
	 */
	public void showPop(Context context, int playType, VideoPlayListener listener) {
		if (!com.pc.android.core.j.a.a()) {
			mListener = listener;
			
			//初始化监听广播
			com.pc.android.video.c.a.e = l.a();
			c.a(context).a(com.pc.android.video.c.a.e);
			e.a(context, playType, Pingcoo.getInstance().getLoadPopDataDialog());
		}
	}
}

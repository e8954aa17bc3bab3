/*
 * Gives a SherlockFragment the BaseHelper hooks by handing each call to one of two per-instance
 * helpers: an HttpManager for HttpInfo entries and a HandlerManager for Handlers. Both helpers are
 * built by init() in the constructor.
 */
package com.beltato.core.basecontent.base;

import android.os.Handler;

import com.actionbarsherlock.app.SherlockFragment;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;

public class BaseFragment extends SherlockFragment implements
		BaseHelper {
	private HandlerManager mHandlerManager;
	private HttpManager mHttpHandlerManager;

	/**
	 * init() runs at construction, so both managers exist before any lifecycle callback or
	 * add/remove call reaches them.
	 */
	public BaseFragment(){
		init();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// On destroy the fragment first closes its HTTP entries, then clears pending callbacks and
		// messages of the registered handlers.
		closeHttp();
        removeCallbacksAndMessages();
	}

	@Override
	public void addHttp(HttpInfo httpInfo) {
		mHttpHandlerManager.addHttpHandler(httpInfo);
	}

	@Override
	public void removeHttp(HttpInfo httpInfo) {
		mHttpHandlerManager.removeHandler(httpInfo);
	}

	@Override
	public void closeHttp() {
		mHttpHandlerManager.close();
	}
	
	@Override
	public void init() {
		mHttpHandlerManager = new HttpManager();
		mHandlerManager=new HandlerManager();
	}
	
	@Override
	public void addHandler(Handler handler) {
		mHandlerManager.addHandler(handler);
	}
	
	@Override
	public void removeHandler(Handler handler) {
		mHandlerManager.removeHandler(handler);
	}
	
	@Override
	public void removeCallbacksAndMessages() {
		mHandlerManager.removeCallbacksAndMessages();
	}
}

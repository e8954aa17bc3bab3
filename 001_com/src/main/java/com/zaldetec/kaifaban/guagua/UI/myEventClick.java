package com.zaldetec.kaifaban.guagua.UI;

import android.view.View;

import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

/**
 * 界面的单击事件；也记录脚本是否在运行，并同步悬浮球的运行/停止图标
 */
public class myEventClick implements View.OnClickListener {
	/** 脚本正在运行 */
	public static boolean mRunState = false;
	private final myUI mUI;

	public myEventClick(myUI ui) {
		mUI = ui;
	}

	public static void setRunState() {
		mRunState = true;
		if (FloatingShow.smallWindow != null) {
			FloatingShow.smallWindow.setRunState();
		}
	}

	public static void setRunStop() {
		mRunState = false;
		if (FloatingShow.smallWindow != null) {
			FloatingShow.smallWindow.setRunStop();
		}
	}

	public static void outRunPause(myUI ui, boolean flag) {
		mRunState = false;
	}

	public static void outContinueRun(myUI ui, boolean flag) {
		mRunState = true;
	}

	@Override
	public void onClick(View v) {
		// 3000 是没有界面文件时的最小化按钮
		if (v.getId() == 3000) {
			FloatingShow.hideBigWindow();
			FloatingShow.showSmallWindow();
			return;
		}
		int i = mUI.indexOf(v);
		if (i < 0) {
			i = mUI.indexOfEx(v);
		}
		if (i < 0) {
			return;
		}
		Object pro = mUI.viewPro[i];
		String event = "";
		if (pro instanceof myButton) event = ((myButton) pro).clickEvent;
		else if (pro instanceof myRadio) event = ((myRadio) pro).clickEvent;
		else if (pro instanceof myLabel) event = ((myLabel) pro).clickEvent;
		else if (pro instanceof myCheck) event = ((myCheck) pro).clickEvent;
		else if (pro instanceof myImage) event = ((myImage) pro).clickEvent;
		else if (pro instanceof myGroup) event = ((myGroup) pro).clickEvent;
		else if (pro instanceof myTab) {
			myTab tab = (myTab) pro;
			int n = 0;
			for (int j = 0; j < mUI.mViewExNum; j++) {
				if (mUI.viewExPIDs[j] == tab.id) {
					if (mUI.viewExs[j] == v) tab.sel = n;
					n++;
				}
			}
			mUI.setTabItemBackColor(tab.id, tab.sel);
			mUI.tabShow();
			return;
		}
		myEventRun.run(event, ((myView) pro).id);
	}
}

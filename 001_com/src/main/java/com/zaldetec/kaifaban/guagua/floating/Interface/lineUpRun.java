package com.zaldetec.kaifaban.guagua.floating.Interface;

import android.content.Context;

import com.zaldetec.kaifaban.guagua.Util;

/**
 * 排队运行：脚本停止时退出排队，排队中提示前面的人数
 */
public class lineUpRun {
	/** 正在排队 */
	public static boolean mLineUp = false;

	public static void quitLineUp() {
		mLineUp = false;
	}

	public static void messageBox(Context context, int num) {
		mLineUp = true;
		Util.toastMsg("正在排队，前面还有" + num + "人");
	}
}

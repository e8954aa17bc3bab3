package com.zaldetec.kaifaban.guagua.floating;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myEventClick;
import com.zaldetec.kaifaban.guagua.guagua;

/**
 * 运行/停止当前脚本：交给脚本引擎执行，运行时收起大窗口，悬浮球显示停止图标
 */
public class runScript {
	/** 运行前先更新脚本 */
	public static boolean isUpdate = false;
	/** 脚本正在运行 */
	public static boolean mRunOnline = false;

	public static void scriptRun() {
		run(isUpdate);
	}

	public static void run(boolean update) {
		mRunOnline = true;
		FloatingShow.hideBigWindow();
		FloatingShow.showSmallWindow();
		myEventClick.setRunState();
		new guagua().runScript(Ones.gcName, Ones.scriptTitle, update);
	}

	public static void stop() {
		new guagua().stopRun(0);
	}

	/**
	 * 脚本运行结束(引擎停止后)
	 */
	public static void runEnd() {
		mRunOnline = false;
		isUpdate = false;
	}
}

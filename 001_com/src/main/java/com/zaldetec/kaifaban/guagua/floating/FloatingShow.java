package com.zaldetec.kaifaban.guagua.floating;

import android.view.View;

/**
 * 悬浮窗（小球与脚本大窗口）的显示管理。窗口在脚本引擎运行时创建；尚未创建时这些调用什么也不做。
 */
public class FloatingShow {
	/** 悬浮小球 */
	public static View smallWindow;
	public static boolean mSmallWindowShow = false;
	/** 脚本大窗口 */
	public static BigWindow bigWindow;

	/** 显示悬浮小球 */
	public static void showSmallWindow() {
		if (smallWindow == null) {
			return;
		}
		smallWindow.setVisibility(View.VISIBLE);
		mSmallWindowShow = true;
	}

	/** 脚本大窗口：interface1 是其中的脚本列表 */
	public static class BigWindow {
		public ScriptList interface1;
	}

	/** 大窗口里的脚本列表 */
	public interface ScriptList {
		/** 重新加载脚本列表 */
		void reloadScript();
	}
}

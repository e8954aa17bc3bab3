package com.zaldetec.kaifaban.guagua.floating;

import android.view.View;

/**
 * 检测全屏的视图：悬浮窗据其可见区域算出状态栏高度，没有时为 null
 */
public class FloatingScreenTitle {
	public static View mCheckFullScreenView = null;
}

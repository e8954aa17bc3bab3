package com.zaldetec.kaifaban.guagua.UI;

import android.graphics.Color;

/**
 * 悬浮窗界面参数：由 FloatingCreate 读取悬浮窗配置后填写，界面与悬浮窗按它缩放和着色
 */
public class myUIParam {
	/** PC 设计尺寸到手机像素的比例 */
	public static float pcToPhoneZoom = 1.0f;
	/** 小悬浮窗的缩放 */
	public static float sizeZoom = 1.0f;
	/** 小悬浮窗初始位置 */
	public static int minFloatingInitX = 0;
	public static int minFloatingInitY = 0;
	public static int comboHeight = 24;
	public static int tabTitleHeight = 24;
	public static int editTextHeight = 12;
	public static int radioFontSize = 12;
	public static int tabTitleSelColor = Color.rgb(255, 127, 39);
	public static int tabTitleNoSelColor = Color.rgb(0, 162, 232);
	public static int listSelItemColor = Color.rgb(255, 127, 39);
	public static int listBackColor = Color.rgb(255, 255, 255);
	public static int groupColor = Color.rgb(128, 128, 128);
	public static int textColor = Color.rgb(0, 0, 0);
	/** 大悬浮窗主界面文件路径 */
	public static String viewMainPath = "";
}

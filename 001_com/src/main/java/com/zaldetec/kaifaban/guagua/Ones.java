package com.zaldetec.kaifaban.guagua;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;

/**
 * 脚本引擎的全局状态：存储路径与当前要运行的游戏和脚本
 */
public class Ones {
	/** 存储卡根目录，工程文件与日志都在其下 */
	public static String sdFilePath = Environment.getExternalStorageDirectory().getPath();
	/** 脚本工程的根目录（工程文件/…） */
	public static String scriptRootPath = sdFilePath;

	public static Context context;

	/** 当前游戏名、包名与脚本标题 */
	public static String appName = "";
	public static String packageName = "";
	public static String scriptTitle = "";

	/** 启动游戏后运行脚本 */
	public static boolean scriptRunStart = false;
	/** 启动游戏后加载脚本 */
	public static boolean scriptLoad = false;
	/** 悬浮窗的脚本列表需要重新加载 */
	public static boolean reloadScript = false;

	/** 脚本引擎所在的界面(悬浮窗的对话框依附于它) */
	public static Activity activity;
	/** 引擎的消息循环，由运行中的脚本引擎设置 */
	public static Handler msgHandler;
	/** 大悬浮窗的样式：1 脚本列表(FloatingInterface1)，其他为脚本自己的界面 */
	public static int MainfloatingShowType = 1;
	/** 当前工程(脚本)名 */
	public static String gcName = "";
	/** 正在录制/编辑脚本，以及是否选择了录制 */
	public static boolean createScript = false;
	public static boolean selCreateScript = false;
	/** 一键启动模式 */
	public static boolean scriptOneStartUp = false;
	/** 试玩运行："1" 试玩，"0" 正常 */
	public static String scriptTest = "0";
	/** 运行在模拟器上 */
	public static boolean emulator = false;
	/** 工程文件的分辨率 */
	public static int devWidth = 0;
	public static int devHeight = 0;
	/** 屏幕方向：1 竖屏，0 横屏 */
	public static int mScreenOrient = 1;
	public static int screenHeight = 0;
	/** 会员：1 是 */
	public static int mVip = 0;
	/** 不再提示更新的服务器版本号 */
	public static int noUpdate = 0;
	/** 自定义帮助图片目录 */
	public static String helpPath = "";
	/** 悬浮窗对话框的窗口类型 */
	public static int floatingAlert = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
	/** 脚本调用 Java 的状态：2 等待用户选择，1 已返回，返回值在 mJavaReturn */
	public static int mJavaRun = 0;
	public static String mJavaReturn = "";
}

package com.zaldetec.kaifaban.guagua.confing;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;

/**
 * 脚本的自定义提示(toast)配置
 */
public class configToast {
	/** 配置文件内容，没有时为空 */
	public static String mConfig = "";

	public static void readConfig() {
		mConfig = MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/" + Ones.gcName + "/界面/配置/提示配置.txt");
	}
}

package com.zaldetec.kaifaban.guagua.update;

import com.zaldetec.kaifaban.guagua.Ones;

import java.io.File;

/**
 * 脚本工程的界面文件
 */
public class update {
	/**
	 * 准备脚本工程(界面文件)：工程目录 scriptRootPath/工程文件/脚本名/界面 可用时返回 true
	 */
	public static boolean getScriptUI(String adminName, String scriptName) {
		if (scriptName == null || scriptName.length() == 0) {
			return false;
		}
		File dir = new File(Ones.scriptRootPath + "/工程文件/" + scriptName + "/界面");
		return dir.isDirectory() || dir.mkdirs();
	}
}

package com.zaldetec.kaifaban.guagua.floating.Interface;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

/**
 * 保存界面更改：当前界面文件存为脚本的 "1.主窗口-备份.pz"，下次运行备份时载入
 */
public class saveViewSetting {
	public static void save(String scriptName) {
		String root = Ones.createScript ? Ones.sdFilePath : Ones.scriptRootPath;
		String path = FloatingShow.bigWindow != null && FloatingShow.bigWindow.myui != null
				? FloatingShow.bigWindow.myui.mPath : root + "/工程文件/" + scriptName + "/界面/1.主窗口.pz";
		MyFileHoop.writeFile(root + "/工程文件/" + scriptName + "/界面/1.主窗口-备份.pz", MyFileHoop.readFile(path), false);
	}
}

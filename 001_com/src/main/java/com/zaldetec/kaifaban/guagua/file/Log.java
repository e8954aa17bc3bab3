package com.zaldetec.kaifaban.guagua.file;

import com.zaldetec.kaifaban.guagua.Ones;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 运行日志：提示与警告追加到 sdFilePath/runLog.log，每行以 \r\n 结尾
 */
public class Log {
	public static void writePrompt(String msg) {
		write("提示", msg);
	}

	public static void writeWarning(String msg) {
		write("警告", msg);
	}

	private static void write(String level, String msg) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		MyFileHoop.writeFile(Ones.sdFilePath + "/runLog.log", time + " " + level + ":" + msg + "\r\n", true);
	}
}

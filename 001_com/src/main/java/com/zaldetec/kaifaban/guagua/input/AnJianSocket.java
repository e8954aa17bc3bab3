package com.zaldetec.kaifaban.guagua.input;

import android.net.LocalSocket;

import java.io.IOException;

/**
 * 与脚本引擎（root 模式按键进程）的本地连接。连接由运行中的引擎建立；引擎未运行时没有连接。
 */
public class AnJianSocket {
	private static LocalSocket mSocket;

	/**
	 * 断开与引擎的连接；没有连接时什么也不做
	 */
	public static synchronized void stopSocket() {
		if (mSocket == null) {
			return;
		}
		try {
			mSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mSocket = null;
	}
}

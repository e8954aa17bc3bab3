package com.zaldetec.kaifaban.guagua.wza.input;

import android.net.LocalSocket;

import java.io.IOException;

/**
 * 与脚本引擎（无障碍模式）的本地连接。连接由运行中的引擎建立；引擎未运行时没有连接。
 */
public class WzaAnJianSocket {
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

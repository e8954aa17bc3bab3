package com.zaldetec.kaifaban.guagua.UI;

import com.zaldetec.kaifaban.guagua.guagua;

/**
 * 把界面事件交给脚本引擎执行
 */
public class myEventRun {
	public static void run(String event, int id) {
		if (event == null || event.length() == 0) {
			return;
		}
		new guagua().runEvent(event, id);
	}
}

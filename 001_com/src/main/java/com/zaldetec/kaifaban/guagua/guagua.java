package com.zaldetec.kaifaban.guagua;

import com.zaldetec.kaifaban.guagua.shotscreen.ScreenShotUtil;

/**
 * 脚本引擎的调用入口
 */
public class guagua {

	/**
	 * 截图服务状态：1 运行中，0 未运行
	 */
	public int checkScreencapServer() {
		return ScreenShotUtil.isRunning() ? 1 : 0;
	}
}

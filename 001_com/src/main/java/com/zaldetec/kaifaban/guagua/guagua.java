package com.zaldetec.kaifaban.guagua;

import com.zaldetec.kaifaban.guagua.engine.ScriptEngine;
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

	/**
	 * 运行脚本
	 */
	public void runScript(String gcName, String title, boolean update) {
		ScriptEngine.run(gcName, title, update);
	}

	/**
	 * 停止脚本
	 */
	public void stopRun(int code) {
		ScriptEngine.stop(code);
	}

	/**
	 * 把界面事件交给脚本
	 */
	public void runEvent(String event, int id) {
		ScriptEngine.event(event, id);
	}

	/**
	 * 选择要运行的工程
	 */
	public void changeSelScriptName(String gcName) {
		ScriptEngine.select(gcName);
	}

	/**
	 * 屏幕方向改变：isPortrait 1 竖屏，isLandscapeProject 1 工程是横屏的
	 */
	public void noPointChangeDirection(int isPortrait, int isLandscapeProject) {
		ScriptEngine.direction(isPortrait, isLandscapeProject);
	}

	/**
	 * 保存支付订单信息：1 成功，其他为错误码
	 */
	public int savePayMsg(String uid, String userName, String adminName, String scriptName, String price,
						  String payMoney, String dayNum, String payNum) {
		return ScriptEngine.savePayMsg(uid, userName, adminName, scriptName, price, payMoney, dayNum, payNum);
	}
}

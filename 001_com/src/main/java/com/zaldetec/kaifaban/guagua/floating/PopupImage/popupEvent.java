package com.zaldetec.kaifaban.guagua.floating.PopupImage;

import com.zaldetec.kaifaban.guagua.UI.myEventRun;

/**
 * 弹出图片的触摸事件交给脚本引擎
 */
public class popupEvent {
	public static void run(String event, int id) {
		myEventRun.run(event, id);
	}
}

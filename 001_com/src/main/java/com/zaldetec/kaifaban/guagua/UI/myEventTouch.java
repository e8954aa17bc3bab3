package com.zaldetec.kaifaban.guagua.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * 界面的按下、移动、弹起事件
 */
public class myEventTouch implements View.OnTouchListener {
	private final myUI mUI;

	public myEventTouch(myUI ui) {
		mUI = ui;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int i = mUI.indexOf(v);
		if (i < 0) i = mUI.indexOfEx(v);
		if (i < 0) return false;
		Object pro = mUI.viewPro[i];
		String down = "", up = "", move = "";
		if (pro instanceof myWindow) { down = ((myWindow) pro).downEvent; up = ((myWindow) pro).upEvent; move = ((myWindow) pro).moveEvent; }
		else if (pro instanceof myButton) { down = ((myButton) pro).downEvent; up = ((myButton) pro).upEvent; move = ((myButton) pro).moveEvent; }
		else if (pro instanceof myRadio) { down = ((myRadio) pro).downEvent; up = ((myRadio) pro).upEvent; move = ((myRadio) pro).moveEvent; }
		else if (pro instanceof myLabel) { down = ((myLabel) pro).downEvent; up = ((myLabel) pro).upEvent; move = ((myLabel) pro).moveEvent; }
		else if (pro instanceof myCheck) { down = ((myCheck) pro).downEvent; up = ((myCheck) pro).upEvent; move = ((myCheck) pro).moveEvent; }
		else if (pro instanceof myImage) { down = ((myImage) pro).downEvent; up = ((myImage) pro).upEvent; move = ((myImage) pro).moveEvent; }
		else if (pro instanceof myGroup) { down = ((myGroup) pro).downEvent; up = ((myGroup) pro).upEvent; move = ((myGroup) pro).moveEvent; }
		int id = ((myView) pro).id;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: myEventRun.run(down, id); break;
			case MotionEvent.ACTION_MOVE: myEventRun.run(move, id); break;
			case MotionEvent.ACTION_UP: myEventRun.run(up, id); break;
		}
		// 不消费事件，单击事件照常触发
		return false;
	}
}

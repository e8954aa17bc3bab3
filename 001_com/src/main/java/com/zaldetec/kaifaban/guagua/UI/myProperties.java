package com.zaldetec.kaifaban.guagua.UI;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 脚本发来的界面属性消息：arg1 是控件 id，arg2 是属性(0 文字，1 显示/隐藏)，obj 是值
 */
public class myProperties {
	private final Message mMsg;
	private final myUI mUI;
	private final Context mContext;

	public myProperties(Message msg, myUI ui, Context context) {
		mMsg = msg;
		mUI = ui;
		mContext = context;
	}

	public void setPro() {
		if (mUI == null) {
			return;
		}
		for (int i = 0; i < mUI.viewPro.length; i++) {
			if (!(mUI.viewPro[i] instanceof myView) || ((myView) mUI.viewPro[i]).id != mMsg.arg1) {
				continue;
			}
			View v = mUI.views[i];
			if (mMsg.arg2 == 0 && v instanceof TextView) {
				((TextView) v).setText(String.valueOf(mMsg.obj));
			} else if (mMsg.arg2 == 1) {
				v.setVisibility("1".equals(String.valueOf(mMsg.obj)) ? View.VISIBLE : View.GONE);
			}
		}
	}
}

package com.zaldetec.kaifaban.guagua.UI;

import android.view.View;

/**
 * 编辑框获得/失去焦点事件
 */
public class myEventTextFocusChange implements View.OnFocusChangeListener {
	private final myUI mUI;

	public myEventTextFocusChange(myUI ui) {
		mUI = ui;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int i = mUI.indexOf(v);
		if (i < 0 || !(mUI.viewPro[i] instanceof myEdit)) return;
		myEdit edit = (myEdit) mUI.viewPro[i];
		myEventRun.run(hasFocus ? edit.getFocus : edit.loseFocus, edit.id);
	}
}

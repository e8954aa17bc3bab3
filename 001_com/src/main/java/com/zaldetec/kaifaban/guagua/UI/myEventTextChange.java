package com.zaldetec.kaifaban.guagua.UI;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 编辑框文字改变事件
 */
public class myEventTextChange implements TextWatcher {
	private final myUI mUI;
	private final int mId;

	public myEventTextChange(myUI ui, int id) {
		mUI = ui;
		mId = id;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		for (Object pro : mUI.viewPro) {
			if (pro instanceof myEdit && ((myEdit) pro).id == mId) {
				myEventRun.run(((myEdit) pro).textChangeEvent, mId);
			}
		}
	}
}

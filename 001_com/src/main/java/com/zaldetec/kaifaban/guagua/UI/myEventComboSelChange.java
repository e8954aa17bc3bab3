package com.zaldetec.kaifaban.guagua.UI;

import android.view.View;
import android.widget.AdapterView;

/**
 * 组合框选中项改变
 */
public class myEventComboSelChange implements AdapterView.OnItemSelectedListener {
	private final myUI mUI;

	public myEventComboSelChange(myUI ui) {
		mUI = ui;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int i = mUI.indexOf(parent);
		if (i >= 0 && mUI.viewPro[i] instanceof myView) {
			myEventRun.run("组合框选择" + position, ((myView) mUI.viewPro[i]).id);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

package com.zaldetec.kaifaban.guagua.UI;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表框选中行改变
 */
public class myEventListSelChange implements AdapterView.OnItemClickListener {
	private final myUI mUI;

	public myEventListSelChange(myUI ui) {
		mUI = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int i = mUI.indexOf(parent);
		if (i >= 0 && mUI.viewPro[i] instanceof myView) {
			myEventRun.run("列表选择" + position, ((myView) mUI.viewPro[i]).id);
		}
	}
}

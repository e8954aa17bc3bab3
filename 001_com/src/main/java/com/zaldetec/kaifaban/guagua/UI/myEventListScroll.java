package com.zaldetec.kaifaban.guagua.UI;

import android.widget.AbsListView;

/**
 * 列表框滚动
 */
public class myEventListScroll implements AbsListView.OnScrollListener {
	private final myUI mUI;

	public myEventListScroll(myUI ui) {
		mUI = ui;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

package com.zaldetec.kaifaban.guagua.scrollview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 滚动列表的条目容器：竖向排列的一组条目
 */
public class my_LinearLayout_item {
	private final LinearLayout mView;

	public my_LinearLayout_item(Context context) {
		mView = new LinearLayout(context);
		mView.setOrientation(LinearLayout.VERTICAL);
	}

	public LinearLayout getView() {
		return mView;
	}
}

/*
 * Base class for LinearLayout screens that load data. Both constructors store the context and run
 * the IInitView hooks in a fixed order, and subclasses do the actual fetching through loadData.
 */
package com.zalrezo.gundam.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;

public abstract class BaseLoadLinearLayout extends LinearLayout implements IInitView {
	
	protected HttpInfo mHttpInfo;

	protected Context mContext;

	public BaseLoadLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseLoadLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The hooks run inside the superclass constructor, so subclass field initializers have not run
	 * yet when they are called.
	 */
	private void init(Context mContext) {
		this.mContext = mContext;
		initDataBeforView();
		initView();
		initData();
		initListener();
	}

	public abstract void loadData();

}

package com.zalrezo.gundam.coc.floatview.simulation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalrezo.gundam.coc.model.CocSimulationInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;

/**
 * 模拟战斗的设置面板: 持有当前的模拟设置
 */
public class CocSimulationSetView extends LinearLayout {

	private CocSimulationInfo mInfo;

	public CocSimulationSetView(Context context) {
		super(context);
		init();
	}

	public CocSimulationSetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mInfo = new CocDefaultUtil().loadDefaultSimulationSetInfo(getContext());
	}

	public CocSimulationInfo getmInfo() {
		return mInfo;
	}
}

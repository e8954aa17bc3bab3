package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 探秘的详情 (说明) 层
 */
public class CocDoubtfulDetailFv extends CocBaseFloat {

	public CocDoubtfulDetailFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}
}

package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 探秘 (找疑似) 的设置层
 */
public class CocDoubtfulFv extends CocBaseFloat {

	public CocDoubtfulFv(Context context) {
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

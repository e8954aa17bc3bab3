package com.zalrezo.gundam.coc.floatview.auto;

import android.content.Context;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 自动搜索的详情 (设置) 层
 */
public class CocAutoSearchFv extends CocBaseFloat {

	public CocAutoSearchFv(Context context) {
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

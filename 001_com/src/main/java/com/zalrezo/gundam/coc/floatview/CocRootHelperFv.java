package com.zalrezo.gundam.coc.floatview;

import android.content.Context;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 获取 root 的帮助层
 */
public class CocRootHelperFv extends CocBaseFloat {

	public CocRootHelperFv(Context context) {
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

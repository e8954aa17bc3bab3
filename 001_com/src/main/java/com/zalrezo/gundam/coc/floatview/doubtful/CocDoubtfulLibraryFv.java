package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;

import com.zalrezo.gundam.coc.base.CocBaseFloat;

/**
 * 疑似库层; 关闭时管理器重新打开探秘层
 */
public class CocDoubtfulLibraryFv extends CocBaseFloat {

	public CocDoubtfulLibraryFv(Context context) {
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

package com.zalrezo.gundam.coc.floatview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;

/**
 * COC 工具的底层悬浮图标 (小飞机): 点击打开/关闭首页
 */
public class CocRunFV extends CocBaseFloat implements View.OnClickListener {

	private ImageView mIconIv;

	public CocRunFV(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		mIconIv = new ImageView(getContext());
		mIconIv.setImageResource(R.drawable.coc_channle);
		addView(mIconIv);
	}

	@Override
	public void initListener() {
		mIconIv.setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		CocFloatViewManager.getInstance().addMainFloatView(getContext());
	}

	@Override
	protected void setParams(WindowManager.LayoutParams params) {
		super.setParams(params);
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
	}
}

package com.zalrezo.gundam.coc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.util.ScreenUtil;

/**
 * 一行数值设置: 名称, 减, 当前值, 加; 按步长增减, 不小于最小值, 最大值大于 0 时不超过最大值
 */
public class CocStepView extends LinearLayout implements View.OnClickListener {

	private TextView mValueTv;
	private long mValue, mMin, mMax, mStep;
	private OnStepListener mListener;

	public CocStepView(Context context, String name, long value, long min, long max, long step, OnStepListener listener) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight(ScreenUtil.dip2px(context, 40));
		LayoutInflater.from(context).inflate(R.layout.coc_step_view, this);
		((TextView) findViewById(R.id.tv_step_name)).setText(name);
		mValueTv = (TextView) findViewById(R.id.tv_step_value);
		findViewById(R.id.tv_step_minus).setOnClickListener(this);
		findViewById(R.id.tv_step_plus).setOnClickListener(this);
		mValue = value;
		mMin = min;
		mMax = max;
		mStep = step;
		mListener = listener;
		mValueTv.setText(String.valueOf(mValue));
	}

	@Override
	public void onClick(View v) {
		long value = v.getId() == R.id.tv_step_plus ? mValue + mStep : mValue - mStep;
		if (mMax > 0 && value > mMax) {
			value = mMax;
		}
		mValue = Math.max(mMin, value);
		mValueTv.setText(String.valueOf(mValue));
		mListener.onStep(mValue);
	}

	public interface OnStepListener {
		public void onStep(long value);
	}
}

package com.zalrezo.gundam.coc.floatview.simulation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.model.CocSimulationInfo;
import com.zalrezo.gundam.coc.model.CocSimulationItemInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.coc.uitl.CocUtil;
import com.zalrezo.gundam.coc.view.CocStepView;

import java.util.List;

/**
 * 模拟战斗的设置面板: 逐项设置部队、药水和双方等级, 改动即保存 (CocDefaultUtil.loadDefaultSimulationSetInfo 读取)
 */
public class CocSimulationSetView extends LinearLayout {

	private CocSimulationInfo mInfo;
	private LinearLayout mSetLly;

	public CocSimulationSetView(Context context) {
		super(context);
		init();
	}

	public CocSimulationSetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.coc_simulation_set_view, this);
		mSetLly = (LinearLayout) findViewById(R.id.lly_simulation_set);
		mInfo = new CocDefaultUtil().loadDefaultSimulationSetInfo(getContext());
		addItems("我方部队", mInfo.getMyTroops());
		addItems("药水", mInfo.getMyMedicine());
		addItems("守方部队", mInfo.getOwnerTroops());
		addItems("攻方部队", mInfo.getEnemyTroops());
	}

	private void addItems(String title, List<CocSimulationItemInfo> infos) {
		TextView titleTv = new TextView(getContext());
		titleTv.setText(title);
		titleTv.setTextSize(16);
		mSetLly.addView(titleTv);
		for (final CocSimulationItemInfo info : infos) {
			mSetLly.addView(new CocStepView(getContext(), info.getName(), info.getLevel(), 0, info.getMaxLevel(), 1,
					new CocStepView.OnStepListener() {
						@Override
						public void onStep(long value) {
							info.setLevel((int) value);
							CocUtil.saveClass(getContext(), "coc_share_file", "coc_share_simulation_set_node", mInfo);
						}
					}));
		}
	}

	public CocSimulationInfo getmInfo() {
		return mInfo;
	}
}

/*
 * Floating panel with two tabs, a settings view (CocSimulationSetView) and an explanation view,
 * plus a start switch for CocToolManager.cocSimulate. onClick swaps which tab body is visible and
 * which header has the selected background. The switch starts from isbIsSimulate(true). Turning it
 * on calls cocSimulate(0, null); turning it off calls cocSimulate(1, ...) with the settings view's
 * current info and then closes the top float view.
 */
package com.zalrezo.gundam.coc.floatview.simulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.view.CocPlugStartFl;

public class CocSimulationFv extends CocBaseFloat implements View.OnClickListener{
	
	private TextView mTabSetTv,mTabExplainTv;
	private CocSimulationSetView mTabSetlly;
	private View mTabExplainLly;
	private CocPlugStartFl mCocPlugStartFl;
	
	
	public CocSimulationFv(Context context) {
		super(context);
	}


	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_simulation_fv, this);
		mTabSetTv = (TextView) findViewById(R.id.tv_simualtion_tab_set);
		mTabExplainTv = (TextView) findViewById(R.id.tv_simualtion_tab_explain);
		mTabSetlly = (CocSimulationSetView) findViewById(R.id.view_simualtion_tab_set);
		mTabExplainLly = findViewById(R.id.view_simualtion_tab_explain);
		mCocPlugStartFl = (CocPlugStartFl) findViewById(R.id.coc_plug_start_fl);
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		mTabSetTv.setOnClickListener(this);
		mTabExplainTv.setOnClickListener(this);
		mCocPlugStartFl.setStatue(CocToolManager.getInstance().isbIsSimulate(true));
		mCocPlugStartFl.setCallBack(new CocPlugStartFl.CocPlugStartFlCallBack() {
			@Override
			public void callBack(boolean isRun) {
				if(isRun){	
					// The switch shows the negation of the call's result, so a true return leaves
					// it shown as stopped.
					mCocPlugStartFl.setStatue(!CocToolManager.getInstance().cocSimulate(0, null));
				}else{
					// The info passed here is whatever the settings tab holds at the moment the
					// switch is turned off.
					CocToolManager.getInstance().cocSimulate(1, mTabSetlly.getmInfo());
					CocFloatViewManager.getInstance().removeFloatView();
				}
			}
		});
	}


	@Override
	public void onClick(View v) {
		// Tabs are matched by id. Each branch sets both views' visibility and swaps both
		// backgrounds, so exactly one tab is shown and highlighted.
		if(v.getId() == mTabSetTv.getId()){
			mTabSetlly.setVisibility(View.VISIBLE);
			mTabExplainLly.setVisibility(View.GONE);
			mTabSetTv.setBackgroundResource(R.drawable.coc_tab_fight_xz);
			mTabExplainTv.setBackgroundResource(R.drawable.coc_tab_fight_wx);
		}else if(v.getId() == mTabExplainTv.getId()){
			mTabSetlly.setVisibility(View.GONE);
			mTabExplainLly.setVisibility(View.VISIBLE);
			mTabSetTv.setBackgroundResource(R.drawable.coc_tab_fight_wx);
			mTabExplainTv.setBackgroundResource(R.drawable.coc_tab_fight_xz);
		}
	}

	
}

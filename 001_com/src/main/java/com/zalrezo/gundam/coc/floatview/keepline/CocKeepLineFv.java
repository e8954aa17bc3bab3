/*
 * Floating panel holding one start switch that drives CocToolManager's cocKeepLine mode. initView
 * must run before initListener, because the listener setup reads mPlugStartFl. The switch starts
 * from isbIsKeepOnline(true). Turning it on calls cocKeepLine(0); turning it off calls
 * cocKeepLine(1) and then closes the top float view.
 */
package com.zalrezo.gundam.coc.floatview.keepline;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.view.CocPlugStartFl;

public class CocKeepLineFv extends CocBaseFloat{
	private CocPlugStartFl mPlugStartFl;
	
	public CocKeepLineFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_keepon_detail, this);
		mPlugStartFl = (CocPlugStartFl) findViewById(R.id.coc_plug_start_fl);
	}
	
	@Override
	public void initData() {
	}

	@Override
	public void initListener() {
		mPlugStartFl.setStatue(CocToolManager.getInstance().isbIsKeepOnline(true));
		mPlugStartFl.setCallBack(new CocPlugStartFl.CocPlugStartFlCallBack() {
			@Override
			public void callBack(boolean isRun) {
				if(isRun){	
					// The switch shows the negation of cocKeepLine(0)'s result, so a true return
					// leaves it shown as stopped.
					mPlugStartFl.setStatue(!CocToolManager.getInstance().cocKeepLine(0));
				}else{
					CocToolManager.getInstance().cocKeepLine(1);
					// This closes whatever float view is on top of CocFloatViewManager's stack.
					CocFloatViewManager.getInstance().removeFloatView();
				}
			}
		});
	}

	
}

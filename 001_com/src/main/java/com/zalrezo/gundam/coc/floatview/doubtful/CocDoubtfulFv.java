package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.view.CocPlugStartFl;

/**
 * 探秘层: 启动时复制正在查看的阵型, 到阵型编辑中粘贴; 阵型库中可另选阵型
 */
public class CocDoubtfulFv extends CocBaseFloat implements View.OnClickListener {

	protected ImageView mFormationIv;
	protected TextView mInfoTv;
	private TextView mLibraryTv;
	private CocPlugStartFl mPlugStartFl;

	public CocDoubtfulFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_doubtful_fv, this);
		mFormationIv = (ImageView) findViewById(R.id.iv_doubtful_formation);
		mInfoTv = (TextView) findViewById(R.id.tv_doubtful_info);
		mLibraryTv = (TextView) findViewById(R.id.tv_doubtful_library);
		mPlugStartFl = (CocPlugStartFl) findViewById(R.id.coc_plug_start_fl);
	}

	@Override
	public void initListener() {
		mLibraryTv.setOnClickListener(this);
		mPlugStartFl.setStatue(CocToolManager.getInstance().isCopy(true));
		mPlugStartFl.setCallBack(new CocPlugStartFl.CocPlugStartFlCallBack() {
			@Override
			public void callBack(boolean isRun) {
				if (isRun) {
					mPlugStartFl.setStatue(!CocToolManager.getInstance().canclePaste());
				} else {
					startCopy();
					CocFloatViewManager.getInstance().removeFloatView();
				}
			}
		});
	}

	@Override
	public void initData() {
	}

	/**
	 * 探秘正在查看的阵型
	 */
	protected void startCopy() {
		CocToolManager.getInstance().copy(1);
	}

	@Override
	public void onClick(View v) {
		CocFloatViewManager.getInstance().addFloatView(new CocDoubtfulLibraryFv(getContext()));
	}
}

package com.zalrezo.gundam.coc.floatview.auto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.base.CocBaseFloat;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.manager.CocFloatViewManager;
import com.zalrezo.gundam.coc.model.CocConfigInfo;
import com.zalrezo.gundam.coc.model.CocConfigItemInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.coc.uitl.CocUtil;
import com.zalrezo.gundam.coc.view.CocPlugStartFl;
import com.zalrezo.gundam.coc.view.CocStepView;

import java.util.List;

/**
 * 自动搜索的详情 (设置) 层: 掠夺设置逐项可改并保存, 启动时按设置搜索
 */
public class CocAutoSearchFv extends CocBaseFloat {

	private LinearLayout mConfigLly;
	private CocPlugStartFl mPlugStartFl;
	private List<CocConfigInfo> mInfos;

	public CocAutoSearchFv(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.coc_auto_search_detail, this);
		mConfigLly = (LinearLayout) findViewById(R.id.lly_auto_search_config);
		mPlugStartFl = (CocPlugStartFl) findViewById(R.id.coc_plug_start_fl);
	}

	@Override
	public void initListener() {
		mPlugStartFl.setStatue(CocToolManager.getInstance().isSearch(true));
		mPlugStartFl.setCallBack(new CocPlugStartFl.CocPlugStartFlCallBack() {
			@Override
			public void callBack(boolean isRun) {
				if (isRun) {
					mPlugStartFl.setStatue(!CocToolManager.getInstance().cocSearch(0, null));
				} else {
					CocDefaultUtil cocDefaultUtil = new CocDefaultUtil();
					CocToolManager.getInstance().cocSearch(1, cocDefaultUtil.cocConfigInfoToAutoSearchInfo(mInfos));
					CocFloatViewManager.getInstance().removeFloatView();
				}
			}
		});
	}

	@Override
	public void initData() {
		mInfos = new CocDefaultUtil().loadData(getContext());
		for (final CocConfigInfo info : mInfos) {
			View item = LayoutInflater.from(getContext()).inflate(R.layout.coc_auto_search_item, mConfigLly, false);
			((TextView) item.findViewById(R.id.tv_auto_search_name)).setText(info.getName());
			final ImageView checkIv = (ImageView) item.findViewById(R.id.iv_auto_search_check);
			showCheck(checkIv, info.isCheck());
			checkIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					info.setIsCheck(!info.isCheck());
					showCheck(checkIv, info.isCheck());
					save();
				}
			});
			mConfigLly.addView(item);
			if (info.getInfos() != null) {
				for (final CocConfigItemInfo itemInfo : info.getInfos()) {
					mConfigLly.addView(new CocStepView(getContext(), itemInfo.getName(), itemInfo.getValue(),
							itemInfo.getMinValue(), itemInfo.getMaxValue(), itemInfo.getStep(), new CocStepView.OnStepListener() {
								@Override
								public void onStep(long value) {
									itemInfo.setValue(value);
									save();
								}
							}));
				}
			}
		}
	}

	private void showCheck(ImageView iv, boolean isCheck) {
		iv.setImageResource(isCheck ? R.drawable.coc_bg_tab_open : R.drawable.coc_bg_tab_off);
	}

	/**
	 * 保存掠夺设置; 主页直接启动时由 CocDefaultUtil.loadData 读取
	 */
	private void save() {
		CocUtil.saveClass(getContext(), "coc_share_file", "coc_share_auto_search_config_node", mInfos);
	}
}

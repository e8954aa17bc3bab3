package com.zalrezo.gundam.coc.floatview.doubtful;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.core.CocToolManager;
import com.zalrezo.gundam.coc.model.CocFormationInfo;
import com.zalrezo.gundam.manager.ImageLoaderManager;

/**
 * 探秘的详情层: 从主页打开时同探秘层; 从阵型库打开时显示选中的阵型, 启动时探秘该阵型
 */
public class CocDoubtfulDetailFv extends CocDoubtfulFv {

	private CocFormationInfo mFormation;

	public CocDoubtfulDetailFv(Context context) {
		super(context);
	}

	public CocDoubtfulDetailFv(Context context, CocFormationInfo info) {
		super(context);
		mFormation = info;
		mInfoTv.setText(info.getFormationName() + "  " + info.getFormationGrade() + "\n" + info.getMark());
		mFormationIv.setVisibility(VISIBLE);
		ImageLoader.getInstance().displayImage(info.getBigImg(), mFormationIv,
				ImageLoaderManager.getDisplayImageOptions(R.drawable.ic_launcher));
	}

	@Override
	protected void startCopy() {
		if (mFormation == null) {
			super.startCopy();
		} else {
			CocToolManager.getInstance().CocCopyFromData(mFormation.getFileUrl(), 1);
		}
	}
}

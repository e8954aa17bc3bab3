package com.zalrezo.gundam.fengwo.index.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.index.bean.BeautitySkinsInfo;

/**
 * 皮肤页头部: 当前选中的皮肤、皮肤数和游戏是否已安装
 */
public class BeautityPagerHeaderView extends LinearLayout {

    private TextView mSkinTv;
    private TextView mStateTv;

    public BeautityPagerHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mSkinTv = new TextView(context);
        mStateTv = new TextView(context);
        addView(mSkinTv);
        addView(mStateTv);
    }

    public void updateView(BeautitySkinsInfo info, int count, boolean isInstalled, String packageName) {
        mSkinTv.setText(getContext().getString(R.string.fw_beautity_skin, info == null ? "" : info.SkinCode, count));
        mStateTv.setText(isInstalled ? packageName : getContext().getString(R.string.fw_beautity_not_installed));
    }
}

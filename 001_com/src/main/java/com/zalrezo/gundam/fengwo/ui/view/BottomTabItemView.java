package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;

/**
 * 首页底部标签：图标（Icon 未选中，Icon1 选中）、名称和红点
 */
public class BottomTabItemView extends LinearLayout {

    private ImageView mIconIv;
    private TextView mNameTv;
    private ImageView mRedPointIv;
    private HomeShortcuts mHomeShortcuts;

    public BottomTabItemView(Context context) {
        super(context);
        initView();
    }

    public BottomTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_bottom_tab_item, this);
        mIconIv = (ImageView) findViewById(R.id.fw_bottom_tab_icon);
        mNameTv = (TextView) findViewById(R.id.fw_bottom_tab_name);
        mRedPointIv = (ImageView) findViewById(R.id.fw_bottom_tab_red_point);
    }

    public void setHomeShortcuts(HomeShortcuts homeShortcuts) {
        mHomeShortcuts = homeShortcuts;
        mNameTv.setText(homeShortcuts.Name);
        refreshIcon();
    }

    public void setRedPoint(boolean show) {
        mRedPointIv.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mNameTv != null) {
            refreshIcon();
        }
    }

    private void refreshIcon() {
        if (mHomeShortcuts == null) {
            return;
        }
        String icon = isSelected() && !TextUtils.isEmpty(mHomeShortcuts.Icon1) ? mHomeShortcuts.Icon1 : mHomeShortcuts.Icon;
        GlideManager.glide(getContext(), mIconIv, icon, R.drawable.default_icon);
    }
}

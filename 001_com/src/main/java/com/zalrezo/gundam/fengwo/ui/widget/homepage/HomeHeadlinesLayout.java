package com.zalrezo.gundam.fengwo.ui.widget.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.TouTiao;

import java.util.List;

/**
 * 首页头条：每条一行，标签加标题
 */
public class HomeHeadlinesLayout extends LinearLayout {

    private LinearLayout mItemsLayout;

    public HomeHeadlinesLayout(Context context) {
        super(context);
        initView();
    }

    public HomeHeadlinesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.fw_home_headlines_layout, this);
        mItemsLayout = (LinearLayout) findViewById(R.id.fw_home_headlines_items);
    }

    public void setTouTiaoData(List<TouTiao> touTiaoList) {
        mItemsLayout.removeAllViews();
        if (touTiaoList == null) {
            return;
        }
        for (TouTiao touTiao : touTiaoList) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.fw_item_home_headline, mItemsLayout, false);
            TextView tag = (TextView) item.findViewById(R.id.fw_home_headline_tag);
            TextView title = (TextView) item.findViewById(R.id.fw_home_headline_title);
            tag.setText(touTiao.Tag);
            tag.setVisibility(TextUtils.isEmpty(touTiao.Tag) ? GONE : VISIBLE);
            title.setText(touTiao.Title);
            mItemsLayout.addView(item);
        }
    }
}

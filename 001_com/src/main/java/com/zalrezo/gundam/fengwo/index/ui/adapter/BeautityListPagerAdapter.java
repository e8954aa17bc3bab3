package com.zalrezo.gundam.fengwo.index.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalrezo.gundam.fengwo.index.bean.BeautityTopicInfo;

import java.util.List;

/**
 * 游戏美化: 每个游戏一页
 */
public class BeautityListPagerAdapter extends PagerAdapter {

    private List<View> mViews;
    private List<BeautityTopicInfo> mTopicInfos;

    public BeautityListPagerAdapter(List<View> views, List<BeautityTopicInfo> topicInfos) {
        this.mViews = views;
        this.mTopicInfos = topicInfos;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

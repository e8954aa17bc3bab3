package com.zalrezo.gundam.wight.help;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ViewPager 与页头的联动: 点击页头切页, 选中时回调页头状态并首次加载该页
 */
public class ViewPageViewHelp implements ViewPager.OnPageChangeListener {

    public interface IViewpageViewHelpCallBack {
        void setSelected(View hearderView, boolean isSelected);

        void load(View contentView);
    }

    private ViewPager mViewPager;
    private List<View> mViewList;
    private List<View> mHeadList;
    private IViewpageViewHelpCallBack mCallBack;
    private final Set<Integer> mLoaded = new HashSet<>();

    public void setData(ViewPager viewPager, final List<View> viewList, List<View> headList, int current, IViewpageViewHelpCallBack callBack) {
        mViewPager = viewPager;
        mViewList = viewList;
        mHeadList = headList;
        mCallBack = callBack;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(this);
        for (int i = 0; i < headList.size(); i++) {
            final int index = i;
            View head = headList.get(i);
            if (head != null) {
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
            }
        }
        viewPager.setCurrentItem(current);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mHeadList.size(); i++) {
            if (mHeadList.get(i) != null) {
                mCallBack.setSelected(mHeadList.get(i), i == position);
            }
        }
        // 每页只在第一次选中时加载
        if (mLoaded.add(position)) {
            mCallBack.load(mViewList.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package com.zalrezo.gundam.vip.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可自动轮播的页面, 下方一排标签 (当前页的标签选中)
 */
public class ViewPagerAndBottomTabView extends LinearLayout {

    private static final long LOOP_TIME = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mTabLayout;
    private final List<View> mViews = new ArrayList<View>();
    private final List<View> mTabs = new ArrayList<View>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            if (!mViews.isEmpty()) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
                mHandler.postDelayed(this, LOOP_TIME);
            }
        }
    };

    public ViewPagerAndBottomTabView(Context context) {
        this(context, null);
    }

    public ViewPagerAndBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        mTabLayout = new LinearLayout(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void setView(List<View> views, List<View> tabViews, int tabHeight) {
        mViews.clear();
        mViews.addAll(views);
        mTabs.clear();
        mTabs.addAll(tabViews);
        mTabLayout.removeAllViews();
        for (int i = 0; i < tabViews.size(); i++) {
            final int index = i;
            View tab = tabViews.get(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LayoutParams(0, tabHeight, 1));
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        selectTab(0);
        startLoop();
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
    }

    public void startLoop() {
        mHandler.removeCallbacks(mLoop);
        if (mViews.size() > 1) {
            mHandler.postDelayed(mLoop, LOOP_TIME);
        }
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}

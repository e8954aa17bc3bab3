package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;

import java.util.List;

/**
 * 首页轮播图adapter: 点击图片打开广告
 */
public class HomepageAdAdapter extends PagerAdapter {

    private List<AdResultInfoItem> mAdInfoList;
    private Context mContext;

    public HomepageAdAdapter(List<AdResultInfoItem> adInfoList, Context context) {
        this.mAdInfoList = adInfoList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mAdInfoList == null ? 0 : mAdInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AdResultInfoItem item = mAdInfoList.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setContentDescription(item.getAdName());
        GlideManager.glide(mContext, imageView, item.getAdImg(), R.drawable.default_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // where 2: 打开的页面返回首页
                new AdOnClick().adonClick(mContext, item, 2);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据变化时让ViewPager重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

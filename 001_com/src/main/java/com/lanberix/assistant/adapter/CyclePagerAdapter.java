package com.lanberix.assistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanberix.assistant.widget.banner.OnBannerListener;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图，每页一张图片，点击回调 OnBannerListener
 */
public class CyclePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<BannerBean> data = new ArrayList<>();
    private OnBannerListener listener;

    public CyclePagerAdapter(Context context) {
        this.mContext = context;
    }

    public List<BannerBean> getData() {
        return data;
    }

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerBean bean = data.get(position);
        imageView.setContentDescription(bean.getName());
        BmImageLoader.displayImage(mContext, bean.getImageUrl(), imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnBannerClick(position);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

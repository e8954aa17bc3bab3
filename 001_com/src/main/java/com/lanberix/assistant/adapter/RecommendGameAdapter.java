package com.lanberix.assistant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.AppInfoEntity;

import java.util.List;

/**
 * 首页：热门推荐游戏
 */
public class RecommendGameAdapter extends CommonAdapter<AppInfoEntity> {
    public RecommendGameAdapter(Context context, int layoutId, List<AppInfoEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AppInfoEntity item, int position) {
        if (item.getApp() == null) {
            return;
        }
        holder.setText(R.id.tv_game_name, item.getApp().getName());
        BmImageLoader.displayImage(mContext, item.getApp().getIcon(), (ImageView) holder.getView(R.id.iv_game_icon));
    }
}

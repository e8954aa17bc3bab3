package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.view.imageview.GameImgView;

import java.util.List;

/**
 * 游戏详情的截图列表: 横屏或竖屏截图
 */
public class CrackGameDetailGalleryAdapter extends CYJHRecyclerAdapter<String> {

    private boolean isLandscape;

    public CrackGameDetailGalleryAdapter(Context context, List<String> pictures, boolean isLandscape) {
        super(context, pictures);
        this.isLandscape = isLandscape;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.crack_game_img, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<String> data) {
        GameImgView img = (GameImgView) holder.itemView.findViewById(R.id.imageView1);
        img.setType(isLandscape ? 2 : 1);
        GlideManager.glide(mContext, img, data.get(position), isLandscape ? R.drawable.fun_img_normal : R.drawable.pic_video_normal);
    }
}

package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;

import java.util.List;

/**
 * 破解游戏的标签
 */
public class CrackGameTagAdapter extends CYJHRecyclerAdapter<String> {

    private boolean isDetail;

    public CrackGameTagAdapter(Context context, List<String> tags, boolean isDetail) {
        super(context, tags);
        this.isDetail = isDetail;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.fw_item_crack_game_tag, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<String> data) {
        ((TextView) holder.itemView).setText(data.get(position).trim());
    }
}

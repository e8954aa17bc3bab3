package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.YDLGameChannelInfo;

import java.util.List;

/**
 * 游戏渠道列表
 */
public class YDLCloudHookChooseGameChannelAdapter extends CYJHRecyclerAdapter<YDLGameChannelInfo> {

    public YDLCloudHookChooseGameChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        TextView channelTv = new TextView(mContext);
        channelTv.setPadding(24, 24, 24, 24);
        return channelTv;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<YDLGameChannelInfo> data) {
        ((TextView) holder.itemView).setText(data.get(position).ChannelName);
    }
}

package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;

import java.util.List;

/**
 * 游戏库头部的游戏列表
 */
public class AssistantLibHeadViewAdapter extends CYJHRecyclerAdapter<AssistantLibItemInfo> {

    public AssistantLibHeadViewAdapter(Context context, IOnItemCilick onItemCilick) {
        super(context);
        setOnItemClick(onItemCilick);
    }

    public void setData(List<AssistantLibItemInfo> data) {
        notifyDataSetChanged(data);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.fw_item_assistant_lib, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<AssistantLibItemInfo> data) {
        ((TextView) holder.itemView).setText(data.get(position).getTopicName());
    }
}

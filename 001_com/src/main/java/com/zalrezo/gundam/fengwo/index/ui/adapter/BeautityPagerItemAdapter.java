package com.zalrezo.gundam.fengwo.index.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.index.bean.BeautitySkinsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个游戏的皮肤列表, 选中的一项高亮
 */
public class BeautityPagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 点击一款皮肤
     */
    public interface OnItemClickEvent {
        void onItemClickEvent(BeautitySkinsInfo beautitySkinsInfo, int position);
    }

    private Context mContext;
    private OnItemClickEvent mOnItemClickEvent;
    private List<BeautitySkinsInfo> mData = new ArrayList<BeautitySkinsInfo>();

    public BeautityPagerItemAdapter(Context context, OnItemClickEvent onItemClickEvent) {
        this.mContext = context;
        this.mOnItemClickEvent = onItemClickEvent;
    }

    public void addData(List<BeautitySkinsInfo> data) {
        mData.addAll(data);
    }

    public List<BeautitySkinsInfo> getBeautityTopicInfos() {
        return mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_assistant_lib, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BeautitySkinsInfo info = mData.get(position);
        ((TextView) holder.itemView).setText(info.SkinCode);
        holder.itemView.setSelected(info.isCheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickEvent.onItemClickEvent(info, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

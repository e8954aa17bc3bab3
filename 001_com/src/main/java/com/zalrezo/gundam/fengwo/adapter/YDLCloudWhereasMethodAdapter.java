package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.YDLHookModeInfo;

import java.util.List;

/**
 * 代练方式列表
 */
public class YDLCloudWhereasMethodAdapter extends CYJHRecyclerAdapter<YDLHookModeInfo> {

    public YDLCloudWhereasMethodAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        TextView modeTv = new TextView(mContext);
        modeTv.setPadding(24, 24, 24, 24);
        return modeTv;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<YDLHookModeInfo> data) {
        ((TextView) holder.itemView).setText(data.get(position).HookName);
    }
}

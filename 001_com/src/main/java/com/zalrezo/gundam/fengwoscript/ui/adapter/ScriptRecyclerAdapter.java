package com.zalrezo.gundam.fengwoscript.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

import java.util.List;

/**
 * 悬浮窗脚本列表: 每项显示脚本名称
 */
public class ScriptRecyclerAdapter extends CYJHRecyclerAdapter<SZScriptInfo> {

    public ScriptRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        TextView name = new TextView(mContext);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return name;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        return new RecyclerView.ViewHolder(child) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<SZScriptInfo> data) {
        ((TextView) holder.itemView).setText(data.get(position).ScriptName);
    }
}

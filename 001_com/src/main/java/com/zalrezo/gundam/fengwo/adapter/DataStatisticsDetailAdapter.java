/*
 * Shows one row per daily statistics entry in a RecyclerView list. onCreateView inflates the row
 * layout, createViewHolder looks up the date text, the VIP and normal count texts and the VIP
 * badge once and keeps them in a ViewHolder, and onMyBindViewHolder casts the item at the position
 * to DataStatisticsScriptDetailInfo and writes its fields into those cached views.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.core.com.cyjh.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.DataStatisticsScriptDetailInfo;

import java.util.List;

/**
 * 数据统计详情页面的Adapter
 */
public class DataStatisticsDetailAdapter extends CYJHRecyclerAdapter {

    public DataStatisticsDetailAdapter(Context mContext) {
        super(mContext);
    }

    public DataStatisticsDetailAdapter(Context mContext, List datas) {
        super(mContext, datas);
    }

    @Override
    public View onCreateView(ViewGroup mChild, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scrpit_statistics_detail_layout, mChild, false);
        return view;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder mHolder, int position, List datas) {
        DataStatisticsScriptDetailInfo mDataStatisticsScriptDetailInfo = (DataStatisticsScriptDetailInfo) datas.get(position);
        ViewHolder holder = (ViewHolder) mHolder;
        holder.scriptDateTv.setText(mDataStatisticsScriptDetailInfo.DTime);
        // Concatenating with "" turns the count into text, so setText does not take a number as a
        // string resource ID.
        holder.scriptVipLivingTv.setText(mDataStatisticsScriptDetailInfo.VipLiving + "");
        holder.scriptNomalLivingTv.setText(mDataStatisticsScriptDetailInfo.DayLiving + "");

        // Only types 0 and 1 set the badge; any other value leaves whatever visibility the
        // recycled row already had.
        if (mDataStatisticsScriptDetailInfo.ScriptType == 0) {
            holder.vipTabIv.setVisibility(View.GONE);
        } else if (mDataStatisticsScriptDetailInfo.ScriptType == 1) {
            holder.vipTabIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View child, int viewType) {
        ViewHolder mHolder = new ViewHolder(child);
        mHolder.scriptDateTv = (TextView) child.findViewById(R.id.ssi_date_tv);
        mHolder.scriptVipLivingTv = (TextView) child.findViewById(R.id.ssi_vip_living_tv);
        mHolder.scriptNomalLivingTv = (TextView) child.findViewById(R.id.ssi_nomal_living_tv);
        mHolder.vipTabIv = (ImageView) child.findViewById(R.id.ssi_vip_tab_iv);
        return mHolder;
    }

    /**
     * Holds the looked-up child views so binding a recycled row needs no further findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView scriptDateTv;
        public TextView scriptVipLivingTv;
        public TextView scriptNomalLivingTv;
        public ImageView vipTabIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

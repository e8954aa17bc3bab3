package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.ScriptStatisticsInfo;

import java.util.List;

/**
 * 昨日脚本运行统计列表的适配器
 */
public class ScriptStatisticsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ScriptStatisticsInfo> mData;

    public ScriptStatisticsAdapter(Context context, List<ScriptStatisticsInfo> list) {
        this.mContext = context;
        this.mData = list;
    }

    public void notifyDataSetChanged(List<ScriptStatisticsInfo> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ScriptStatisticsInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_script_statistics_layout, parent, false);
            holder = new ViewHolder();
            holder.mNameTv = (TextView) convertView.findViewById(R.id.iss_script_name_tv);
            holder.mDayLivingTv = (TextView) convertView.findViewById(R.id.iss_day_living_tv);
            holder.mVipLivingTv = (TextView) convertView.findViewById(R.id.iss_vip_living_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScriptStatisticsInfo info = mData.get(position);
        holder.mNameTv.setText(info.getScriptName());
        holder.mDayLivingTv.setText(mContext.getString(R.string.fw_statistics_day_living, info.getDayLiving()));
        holder.mVipLivingTv.setText(mContext.getString(R.string.fw_statistics_vip_living, info.getVipLiving()));
        return convertView;
    }

    private static class ViewHolder {
        TextView mNameTv;
        TextView mDayLivingTv;
        TextView mVipLivingTv;
    }
}

package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表adapter：预约游戏
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ReservationHolder> {

    private Context mContext;
    private List<ReservationInfo> mReservationInfos = new ArrayList<>();

    public HomeRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 每次请求返回完整列表，替换原有数据
     *
     * @param reservationInfos 预约游戏
     * @param topicInfos       专题（未使用时为null）
     */
    public void addData(List<ReservationInfo> reservationInfos, List<TopicInfo> topicInfos) {
        mReservationInfos.clear();
        if (reservationInfos != null) {
            mReservationInfos.addAll(reservationInfos);
        }
    }

    @Override
    public ReservationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReservationHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_home_reservation, parent, false));
    }

    @Override
    public void onBindViewHolder(ReservationHolder holder, int position) {
        ReservationInfo info = mReservationInfos.get(position);
        GlideManager.glide(mContext, holder.icon, info.GameIcon, R.drawable.default_icon);
        holder.name.setText(info.GameName);
        holder.desc.setText(info.GameDesc);
        holder.reserveNum.setText(mContext.getString(R.string.fw_home_reserve_num, info.ReserveNum));
        holder.onlineTime.setText(info.OnlineTime);
    }

    @Override
    public int getItemCount() {
        return mReservationInfos.size();
    }

    static class ReservationHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, desc, reserveNum, onlineTime;

        ReservationHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.fw_home_reservation_icon);
            name = (TextView) itemView.findViewById(R.id.fw_home_reservation_name);
            desc = (TextView) itemView.findViewById(R.id.fw_home_reservation_desc);
            reserveNum = (TextView) itemView.findViewById(R.id.fw_home_reservation_num);
            onlineTime = (TextView) itemView.findViewById(R.id.fw_home_reservation_time);
        }
    }
}

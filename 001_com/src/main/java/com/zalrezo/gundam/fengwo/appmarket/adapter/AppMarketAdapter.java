package com.zalrezo.gundam.fengwo.appmarket.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.appmarket.bean.AppMarketGameInfo;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利游戏列表, 点击打开游戏详情
 */
public class AppMarketAdapter extends RecyclerView.Adapter<AppMarketAdapter.GameHolder> {

    private Context mContext;
    private List<AppMarketGameInfo> mGames = new ArrayList<>();

    public AppMarketAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AppMarketGameInfo> games) {
        mGames.clear();
        if (games != null) {
            mGames.addAll(games);
        }
        notifyDataSetChanged();
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(mContext).inflate(R.layout.fw_item_app_market, parent, false));
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        final AppMarketGameInfo info = mGames.get(position);
        GlideManager.glide(mContext, holder.icon, info.IconUrl, R.drawable.default_icon);
        holder.name.setText(info.APPName);
        holder.desc.setText(info.GameDesc);
        holder.size.setText(mContext.getString(R.string.fw_app_market_size_num, info.FileSize, info.DownNum));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toAppMarketGameDetailActivity(mContext, info.APPName, info.GameId, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGames.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, desc, size;

        GameHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.fw_app_market_icon);
            name = (TextView) itemView.findViewById(R.id.fw_app_market_name);
            desc = (TextView) itemView.findViewById(R.id.fw_app_market_desc);
            size = (TextView) itemView.findViewById(R.id.fw_app_market_size);
        }
    }
}

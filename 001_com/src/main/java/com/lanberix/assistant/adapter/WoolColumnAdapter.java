/*
 * Lists column entries that are either strategy-only rows or runnable script rows, told apart by
 * whether the bean's script name is empty. Binding picks the badge, title, button text and info
 * text for each kind. Taps go to an OnColumnRunScript callback set by the host: the run button
 * calls runScript for script rows and openStrategy for strategy rows, and a script row's info text
 * opens its strategy link. setData replaces the list and redraws every row; a null list or a null
 * callback simply makes the list empty or the taps do nothing.
 */
package com.lanberix.assistant.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.bean.WoolColumnBean;

import java.util.List;

public class WoolColumnAdapter extends RecyclerView.Adapter<WoolColumnAdapter.WoolColumnViewHolder> {
    private List<WoolColumnBean> data;
    /**
     * Receives button and info-link taps; while null, taps do nothing.
     */
    private OnColumnRunScript onColumnRunScript;

    public void setOnColumnRunScript(OnColumnRunScript onColumnRunScript) {
        this.onColumnRunScript = onColumnRunScript;
    }

    public void setData(List<WoolColumnBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WoolColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wool, parent, false);
        return new WoolColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WoolColumnViewHolder holder, int position) {
        // A null entry is skipped, leaving whatever the recycled holder showed last.
        WoolColumnBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        BmGlideUtils.displayImage(holder.itemView.getContext(), bean.getIcon(), holder.ivIcon);
        holder.tvName.setText(bean.getName());
        // Empty script name marks a strategy-only row: the badge is always shown, the free icon
        // for vip type 0, otherwise the fee image for that vip type.
        if (TextUtils.isEmpty(bean.getScriptName())) {
            holder.ivState.setVisibility(View.VISIBLE);
            if (bean.getWoolVipType() == 0) {
                holder.ivState.setImageResource(R.mipmap.ic_free);
            } else {
                holder.ivState.setImageResource(ShaheUtils.getFeeStatusImage(bean.getWoolVipType()));
            }
            holder.tvRun.setText("查看攻略");
            holder.tvInfo.setText(bean.getWoolStrategyIntro());
            holder.tvTitle.setText(bean.getWoolStrategyTitle());
            // Clears any info click listener left over from a script row this holder displayed
            // before.
            holder.tvInfo.setOnClickListener(null);
        } else {
            // Script row: badge hidden for vip type 0; otherwise the image comes from getFeeState,
            // not from the vip type.
            if (bean.getWoolVipType() == 0) {
                holder.ivState.setVisibility(View.GONE);
            } else {
                holder.ivState.setVisibility(View.VISIBLE);
                holder.ivState.setImageResource(ShaheUtils.getFeeStatusImage(bean.getFeeState()));
            }
            holder.tvTitle.setText(bean.getStrategyTitle());
            holder.tvRun.setText("运行");
            // Without a strategy link the info shows the introduction; with one it shows an orange
            // "查看攻略>>" (view guide) label instead.
            holder.tvInfo.setText(TextUtils.isEmpty(bean.getStrategyLink()) ? bean.getIntroduce() : Html.fromHtml("<font color='#FF9800'>查看攻略>></font>"));
            holder.tvInfo.setOnClickListener((v)->{
                // Checked at click time, so tapping a link-less row's info text does nothing.
                if (!TextUtils.isEmpty(bean.getStrategyLink()) && onColumnRunScript != null) {
                    onColumnRunScript.openStrategy(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class WoolColumnViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvTitle;
        public TextView tvInfo;
        public TextView tvHot;
        public ImageView ivState;
        public TextView tvRun;

        public WoolColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvRun = itemView.findViewById(R.id.tv_run);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivState = itemView.findViewById(R.id.iv_state);
            tvName = itemView.findViewById(R.id.tv_name);
            tvHot = itemView.findViewById(R.id.tv_hot);
            tvInfo = itemView.findViewById(R.id.tv_info);
            // Set once per holder; the bean is read by current adapter position at click time, and
            // the same empty-script-name test used in binding picks openStrategy or runScript.
            itemView.findViewById(R.id.tv_run).setOnClickListener((v) -> {
                int position = getAdapterPosition();
                if (data != null && position != RecyclerView.NO_POSITION) {
                    WoolColumnBean bean = data.get(position);
                    if (onColumnRunScript != null) {
                        if (TextUtils.isEmpty(bean.getScriptName())) {
                            onColumnRunScript.openStrategy(bean);
                        } else {
                            onColumnRunScript.runScript(bean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host: runScript for script rows, openStrategy for strategy rows and
     * strategy links.
     */
    public interface OnColumnRunScript {
        void runScript(WoolColumnBean bean);

        void openStrategy(WoolColumnBean bean);
    }
}

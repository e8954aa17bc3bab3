/*
 * Shows search results in a RecyclerView and sends a tap to one of two screens, chosen by the
 * jumpType fixed in the constructor. setData swaps the whole list and redraws it, and a null list
 * shows zero rows. Each holder installs its click listener once and reads the tapped item by
 * adapter position when the click happens, so recycling doesn't make it open the wrong result.
 */
package com.lanberix.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.ui.activity.DownloadGameActivity;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * 0 sends taps to the game script list; any other value sends them to the download-game
     * screen.
     */
    private int jumpType = 0;
    private List<SearchBean> data;

    public SearchAdapter(int type) {
        this.jumpType = type;
    }

    /**
     * Replaces the list reference and redraws every row; null is allowed and yields zero rows.
     */
    public void setData(List<SearchBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        SearchBean searchBean=data.get(position);
        holder.tvName.setText(searchBean.getName());
        holder.tvScriptNum.setText("脚本：" + searchBean.getScriptNum());
        BmGlideUtils.displayImage(holder.itemView.getContext(),searchBean.getIcon(),holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvScriptNum;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScriptNum = itemView.findViewById(R.id.tv_script_num);
            // Set once per holder; the position is read at click time so a recycled holder opens
            // the item it currently shows, and NO_POSITION (holder being removed or data changed
            // before layout) is ignored.
            itemView.setOnClickListener((v)->{
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                SearchBean searchBean = data.get(position);
                if (jumpType == 0) {
                    // Passes null for two arguments and "搜索" (search) as the source label.
                    GameScriptListActivity.Start.startGameScriptList(v.getContext(), searchBean.getId(), searchBean.getName(), null, null, searchBean.getIcon(), "搜索");
                } else {
                    DownloadGameActivity.jumpDownloadGame(v.getContext(), searchBean.getId(), searchBean.getName());
                }
            });
        }
    }
}

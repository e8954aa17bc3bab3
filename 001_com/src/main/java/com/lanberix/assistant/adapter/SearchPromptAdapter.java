package com.lanberix.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.ui.activity.DownloadGameActivity;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.drasalia.basecommonlib.bean.SearchBean;

import java.util.List;

/**
 * 输入时的搜索提示，点击后按 jumpType 打开脚本列表(0)或游戏下载页(1)
 */
public class SearchPromptAdapter extends RecyclerView.Adapter<SearchPromptAdapter.PromptHolder> {
    private final int jumpType;
    private List<SearchBean> data;

    public SearchPromptAdapter(int type) {
        this.jumpType = type;
    }

    public void setData(List<SearchBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PromptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromptHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_prompt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromptHolder holder, int position) {
        holder.tvName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class PromptHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        PromptHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                SearchBean bean = data.get(position);
                if (jumpType == 0) {
                    GameScriptListActivity.Start.startGameScriptList(v.getContext(), bean.getId(), bean.getName(), null, null, bean.getIcon(), "搜索");
                } else {
                    DownloadGameActivity.jumpDownloadGame(v.getContext(), bean.getId(), bean.getName());
                }
            });
        }
    }
}

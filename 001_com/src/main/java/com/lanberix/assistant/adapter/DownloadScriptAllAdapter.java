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
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.bean.HotGameBean;

import java.util.List;

/**
 * 全部游戏(按首字母排好序)，点击打开游戏下载页
 */
public class DownloadScriptAllAdapter extends RecyclerView.Adapter<DownloadScriptAllAdapter.GameHolder> {
    private final List<HotGameBean> data;

    public DownloadScriptAllAdapter(List<HotGameBean> data) {
        this.data = data;
    }

    /**
     * 某个首字母第一次出现的位置，没有时返回 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String letters = data.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        HotGameBean bean = data.get(position);
        BmImageLoader.displayImage(holder.itemView.getContext(), bean.getIcon(), holder.ivGame);
        holder.tvGame.setText(bean.getName());
        holder.tvScriptNum.setText("辅助数量：" + bean.getScriptNum());
        holder.itemView.setOnClickListener(v ->
                DownloadGameActivity.jumpDownloadGame(v.getContext(), bean.getId(), bean.getName()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        final ImageView ivGame;
        final TextView tvGame;
        final TextView tvScriptNum;

        GameHolder(@NonNull View itemView) {
            super(itemView);
            ivGame = itemView.findViewById(R.id.iv_game);
            tvGame = itemView.findViewById(R.id.tv_game);
            tvScriptNum = itemView.findViewById(R.id.tv_script_num);
        }
    }
}

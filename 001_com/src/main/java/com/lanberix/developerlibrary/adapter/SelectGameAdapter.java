package com.lanberix.developerlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.developerlibrary.R;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.entity.AppItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 选择游戏：按首字母分组的游戏列表，每组第一行显示字母
 */
public class SelectGameAdapter extends RecyclerView.Adapter<SelectGameAdapter.GameHolder> {
    private List<AppItemBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AppItemBean appItemBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<AppItemBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 该字母首次出现的位置，没有返回 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < data.size(); i++) {
            String letters = data.get(i).getLetters();
            if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        AppItemBean bean = data.get(position);
        String letters = bean.getLetters();
        boolean first = position == 0 || letters == null || !letters.equals(data.get(position - 1).getLetters());
        holder.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(letters);
        holder.tvName.setText(bean.getName());
        BmImageLoader.displayImage(holder.itemView.getContext(), bean.getIcon(), holder.ivIcon);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;
        ImageView ivIcon;
        TextView tvName;

        GameHolder(@NonNull View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_select_game_letter);
            ivIcon = itemView.findViewById(R.id.iv_select_game_icon);
            tvName = itemView.findViewById(R.id.tv_select_game_name);
        }
    }
}

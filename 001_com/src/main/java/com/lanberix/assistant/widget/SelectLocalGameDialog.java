package com.lanberix.assistant.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机匹配到多个游戏时，选择要启动的那一个
 */
public class SelectLocalGameDialog extends DialogFragment {
    private final List<AppInfo> data = new ArrayList<>();
    private OnSelectGameListener onSelectGameListener;

    public interface OnSelectGameListener {
        void onSelect(AppInfo appInfo);
    }

    public void setData(List<AppInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setOnSelectGameListener(OnSelectGameListener listener) {
        this.onSelectGameListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_local_game, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_apps);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_select_app, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AppInfo info = data.get(position);
                ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageDrawable(info.getIcon());
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.getName());
                holder.itemView.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (onSelectGameListener != null) {
                        onSelectGameListener.onSelect(info);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        return view;
    }
}

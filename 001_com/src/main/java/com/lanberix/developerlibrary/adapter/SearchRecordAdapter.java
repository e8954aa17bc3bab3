package com.lanberix.developerlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.developerlibrary.R;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，数据来自 SPUtils 中 key 对应的记录
 */
public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.RecordHolder> {
    private final String key;
    private final List<String> data = new ArrayList<>();
    private ItemClick itemClick;

    public interface ItemClick {
        void onClick(String text);
    }

    public SearchRecordAdapter(String key) {
        this.key = key;
        load();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * 重新读取历史记录
     */
    public void changeData() {
        load();
        notifyDataSetChanged();
    }

    private void load() {
        data.clear();
        List<String> records = SPUtils.getRecording(key);
        if (records != null) {
            data.addAll(records);
        }
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        String text = data.get(position);
        holder.tvRecord.setText(text);
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) {
                itemClick.onClick(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView tvRecord;

        RecordHolder(@NonNull View itemView) {
            super(itemView);
            tvRecord = itemView.findViewById(R.id.tv_record);
        }
    }
}

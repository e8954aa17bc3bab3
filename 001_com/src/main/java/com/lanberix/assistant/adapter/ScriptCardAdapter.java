package com.lanberix.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.bean.ScriptCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独购买脚本的脚本卡(月卡/季卡/半年卡/年卡)，单选，默认选中第一张
 */
public class ScriptCardAdapter extends RecyclerView.Adapter<ScriptCardAdapter.CardHolder> {
    private final List<ScriptCardBean.ScriptCardVosBean> data = new ArrayList<>();
    private int selected = 0;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(ScriptCardBean.ScriptCardVosBean bean);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setData(List<ScriptCardBean.ScriptCardVosBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_script_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ScriptCardBean.ScriptCardVosBean bean = data.get(position);
        holder.tvName.setText(cardName(bean.getCardType()));
        holder.tvPrice.setText("¥" + (bean.getTotalPrice().intValue() / 100));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int old = selected;
            selected = holder.getAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selected);
            if (onItemClick != null) {
                onItemClick.onClick(data.get(selected));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static String cardName(int cardType) {
        switch (cardType) {
            case 2:
                return "季卡";
            case 3:
                return "半年卡";
            case 4:
                return "年卡";
            default:
                return "月卡";
        }
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        CardHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_card_name);
            tvPrice = itemView.findViewById(R.id.tv_card_price);
        }
    }
}

package com.lanberix.developerlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.lanberix.developerlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿详情的一行：许愿人、内容、点赞数；点击点赞切换状态并通知页面
 */
public class MakeWishDetailsAdapter extends RecyclerView.Adapter<MakeWishDetailsAdapter.WishHolder> {
    private final List<MakeWishDetailsBean.WishDetailsVosBean> data = new ArrayList<>();
    private OnMakeWishDetailsPraiseListener listener;

    public interface OnMakeWishDetailsPraiseListener {
        void onPraise(int praiseState, int position);
    }

    public void setOnMakeWishDetailsPraiseListener(OnMakeWishDetailsPraiseListener listener) {
        this.listener = listener;
    }

    public void setData(List<MakeWishDetailsBean.WishDetailsVosBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MakeWishDetailsBean.WishDetailsVosBean> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public WishHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_wish_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WishHolder holder, int position) {
        MakeWishDetailsBean.WishDetailsVosBean bean = data.get(position);
        holder.tvName.setText(bean.getNickname());
        holder.tvContent.setText(bean.getContent());
        holder.tvPraise.setText(String.valueOf(bean.getPraiseNum()));
        holder.tvPraise.setSelected(bean.getPraiseState() == 1);
        holder.tvPraise.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            MakeWishDetailsBean.WishDetailsVosBean item = data.get(pos);
            int state = item.getPraiseState() == 1 ? 0 : 1;
            item.setPraiseState(state);
            item.setPraiseNum(Math.max(0, item.getPraiseNum() + (state == 1 ? 1 : -1)));
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onPraise(state, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class WishHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvPraise;

        WishHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_wish_name);
            tvContent = itemView.findViewById(R.id.tv_wish_content);
            tvPraise = itemView.findViewById(R.id.tv_wish_praise);
        }
    }
}

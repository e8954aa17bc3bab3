/*
 * Shows rows parsed from strings of the form name=value=color, with single-row selection tracked
 * by the adapter. Each string is split on "=": the first part is the name, the second part (if
 * there is one) is the value, and a third part that starts with RGB( or rgb( colors both texts.
 * Tapping a row calls the registered listener and then marks that row, refreshing only the old and
 * new rows.
 */
package com.zaldetec.kaifaban.guagua.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.Util;

import java.util.List;

public class CheckRunAdapter extends RecyclerView.Adapter<CheckRunAdapter.CheckRunHolder> {

    class CheckRunHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvContext;
        ImageView ivArrow;
        View vLine;
        public CheckRunHolder(@NonNull View itemView) {
            super(itemView);
            tvName =  itemView.findViewById(com.torvenix.shahe.R.id.tv_name);
            tvContext = itemView.findViewById(com.torvenix.shahe.R.id.tv_context);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            vLine = itemView.findViewById(R.id.v_line);

            // Clicks do nothing until setItemClick has been called, and in that case the row is
            // not marked as selected either.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(getAdapterPosition(), view);
                    selectItem(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public CheckRunHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckRunHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_script, parent, false));
    }

    /**
     * Background colors are kept as RGB(...) strings and converted through Util.getColor on each
     * bind.
     */
    private String itemBackColor = "RGB(255,255,255)";
    private String itemSelectBackColor = "RGB(238, 238, 238)";
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckRunHolder holder, int position) {

        // For example, "Speed=Fast=RGB(255,0,0)" yields the name Speed and the value Fast, both
        // drawn in that color. "Speed" alone yields an empty value and the default colors. Because
        // String.split drops trailing empty parts, "Speed=" also has a length of 1.
        String[] split = data.get(position).split("=");
        // Only the first row hides its arrow.
        holder.ivArrow.setVisibility(position==0?View.GONE:View.VISIBLE);
        holder.tvName.setText(split[0]);
        holder.tvContext.setText(split.length > 1 ? split[1] : "");
        if (split.length==3 && (split[2].startsWith("RGB(")||split[2].startsWith("rgb("))) {
            holder.tvName.setTextColor(Util.getColor(split[2]));
            holder.tvContext.setTextColor(Util.getColor(split[2]));
        } else {
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(com.torvenix.shahe.R.color.color_323232));
            holder.tvContext.setTextColor(holder.itemView.getResources().getColor(com.torvenix.shahe.R.color.color_C4C4C4));
        }

        // A selectPosition of -1 means no row is selected.
        boolean isSelectItem = selectPosition!=-1 && selectPosition==position;

        holder.itemView.setBackgroundColor(isSelectItem?Util.getColor(itemSelectBackColor):Util.getColor(itemBackColor));
        // The divider is hidden on the selected row so the grey background is not broken by the
        // line.
        holder.vLine.setVisibility(isSelectItem?View.INVISIBLE:View.VISIBLE);

    }

    private int selectPosition=-1;

    /**
     * Only the previous row and the new row are refreshed; when nothing was selected before (-1),
     * only the new row is refreshed.
     */
    public void selectItem(int position) {
        int last = selectPosition;
        selectPosition = position;
        if (last!=-1) {
            notifyItemChanged(last);
        }
        notifyItemChanged(selectPosition);

    }

    private OnCheckRunItemClickListener onItemClickListener;

    public void setItemClick(OnCheckRunItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can render before setData is called.
        return data == null ? 0 : data.size();
    }

    public interface OnCheckRunItemClickListener {
        void itemClick(int position, View view);
    }
}

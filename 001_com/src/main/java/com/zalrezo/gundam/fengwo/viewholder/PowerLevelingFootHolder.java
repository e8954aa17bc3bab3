/*
 * Footer row of the power-leveling list: it inflates its own layout and exposes itemMore for the
 * adapter to fill.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.gundam.R;

public class PowerLevelingFootHolder extends RecyclerView.ViewHolder {

    private TextView itemMore;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the View
     * constructor then looks up itemMore.
     */
    public PowerLevelingFootHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.power_leveling_item_layout_foot, parent, false));
    }

    public PowerLevelingFootHolder(View view) {
        super(view);
        itemMore = (TextView) view.findViewById(R.id.itemMore);
    }

    public TextView getItemMore() {
        return itemMore;
    }

}

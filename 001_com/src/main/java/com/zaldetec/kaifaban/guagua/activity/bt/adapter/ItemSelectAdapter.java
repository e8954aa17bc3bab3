/*
 * Shows a list of strings in which exactly one position is marked, with an indicator view shown
 * and the main color applied to its text, while the other rows show grey text with no indicator;
 * callers move the mark through setSelectIndex.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrezo.gundam.R;

import java.util.List;

public class ItemSelectAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    private int selectIndex = 0;

    public ItemSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_type_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type_name,item);
        if(helper.getAdapterPosition() == selectIndex){
            helper.setVisible(R.id.view_type_selected,true);
            helper.setTextColor(R.id.tv_type_name,getContext().getResources().getColor(com.torvenix.shahe.R.color.main_color));
        }else{
            helper.setVisible(R.id.view_type_selected,false);
            helper.setTextColor(R.id.tv_type_name,getContext().getResources().getColor(com.torvenix.shahe.R.color.color_505050));
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redraws every row, because the previously marked index is not kept and that row also has
        // to lose its mark.
        notifyDataSetChanged();
    }
}

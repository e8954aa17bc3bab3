/*
 * Binds each category entry to one text label per row, styling it by the entry's flag: flagged
 * entries get bold text in a highlight color on a white background, and the others get normal text
 * in grey on a light grey background.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorChildEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameThreeClassifyAdapter extends BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder> {

    public GameThreeClassifyAdapter(@Nullable List<BmIndicatorChildEntity> data) {
        super(R.layout.item_game_three_classify, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, BmIndicatorChildEntity item) {
        helper.setText(R.id.tv_type_name, item.getName());
        helper.setTextColor(R.id.tv_type_name, item.isFlag() ? getContext().getResources().getColor(com.torvenix.shahe.R.color.color_F67B29) : getContext().getResources().getColor(com.torvenix.shahe.R.color.color_505050));
        TextView textView = helper.getView(R.id.tv_type_name);
        // The typeface is set in both branches because recycled row views keep the style of the
        // entry they last showed, so a normal row could otherwise stay bold.
        if(item.isFlag()){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        helper.setBackgroundColor(R.id.tv_type_name, item.isFlag() ? getContext().getResources().getColor(com.torvenix.shahe.R.color.color_ffffff) : getContext().getResources().getColor(com.torvenix.shahe.R.color.color_f8f9fb));
    }
}

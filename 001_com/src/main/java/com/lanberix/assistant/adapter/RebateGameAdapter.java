package com.lanberix.assistant.adapter;

import android.content.Context;

import com.lanberix.assistant.R;
import com.lanberix.assistant.bean.RebateApplyBean;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;

import java.util.ArrayList;

/**
 * 可申请返利的游戏
 */
public class RebateGameAdapter extends CommonAdapter<RebateApplyBean> {
    public RebateGameAdapter(Context context) {
        super(context, R.layout.item_rebate_game, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, RebateApplyBean item, int position) {
        holder.setText(R.id.tv_game_name, item.getApp() == null ? "" : item.getApp().getName());
        holder.setText(R.id.tv_rebate_title, item.getRebateTitle());
    }
}

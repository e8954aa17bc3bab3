package com.lanberix.assistant.adapter;

import android.content.Context;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.AloneBuyScriptRecordBean;

import java.util.List;

/**
 * 单独购买脚本的购买记录
 */
public class AloneBuyRecordAdapter extends CommonAdapter<AloneBuyScriptRecordBean> {
    public AloneBuyRecordAdapter(Context context, int layoutId, List<AloneBuyScriptRecordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AloneBuyScriptRecordBean item, int position) {
        holder.setText(R.id.tv_script_name, item.getScriptName());
        holder.setText(R.id.tv_card_name, item.getCardName());
        holder.setText(R.id.tv_card_price, "¥" + item.getTotalAmount() / 100);
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}

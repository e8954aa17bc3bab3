package com.lanberix.assistant.adapter;

import android.content.Context;

import com.lanberix.assistant.R;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;

import java.util.ArrayList;

/**
 * 拼团记录
 */
public class JoinGroupRecordAdapter extends CommonAdapter<JoinGroupRecordBean> {
    public JoinGroupRecordAdapter(Context context) {
        this(context, R.layout.item_join_group_record);
    }

    /**
     * 行布局中含 item_join_group_record 的同名控件（如组队池的行）
     */
    public JoinGroupRecordAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, JoinGroupRecordBean item, int position) {
        holder.setText(R.id.tv_card_name, item.getCardName());
        holder.setText(R.id.tv_captain_name, "团长：" + item.getCaptainName());
        holder.setText(R.id.tv_team_number, item.getJoinNumber() + "/" + item.getTeamNumber() + "人");
        holder.setText(R.id.tv_team_state, item.getTeamState() == 1 ? "拼团成功" : item.getTeamState() == 2 ? "拼团失败" : "拼团中");
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}

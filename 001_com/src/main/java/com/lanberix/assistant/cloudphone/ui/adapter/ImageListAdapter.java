package com.lanberix.assistant.cloudphone.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneRechargeInfo;
import com.lanberix.assistant.R;

import java.util.List;

/**
 * 购买页机型列表 (单选)
 */
public class ImageListAdapter extends BaseQuickAdapter<CloudPhoneRechargeInfo.ContentBean, BaseViewHolder> {
    private int selectPosition;

    public ImageListAdapter(List<CloudPhoneRechargeInfo.ContentBean> data) {
        super(R.layout.item_cloud_phone_model, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CloudPhoneRechargeInfo.ContentBean item) {
        boolean selected = getItemPosition(item) == selectPosition;
        holder.setText(R.id.tv_model_name, item.getName());
        holder.setTextColor(R.id.tv_model_name, selected ? Color.parseColor("#3A7BFF") : Color.parseColor("#222222"));
        holder.setBackgroundColor(R.id.ll_model, selected ? Color.parseColor("#E8F0FF") : Color.WHITE);
    }
}

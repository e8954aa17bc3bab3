package com.lanberix.assistant.cloudphone.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneRechargeInfo;
import com.lanberix.assistant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买页计费周期列表 (单选); it also keeps the quantity chosen for each cycle.
 */
public class PackageListAdapter extends BaseQuickAdapter<CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean, BaseViewHolder> {
    private int selectPosition;
    private final Map<Integer, Integer> buyCountMap = new HashMap<>();

    public PackageListAdapter(List<CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean> data) {
        super(R.layout.item_cloud_phone_cycle, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /** The quantity chosen for the selected cycle, 1 if none yet. */
    public int getBuyCount() {
        Integer count = buyCountMap.get(selectPosition);
        return count == null ? 1 : count;
    }

    public void putBuyCount(int count) {
        buyCountMap.put(selectPosition, count);
    }

    public void clearBuyCountMap() {
        buyCountMap.clear();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CloudPhoneRechargeInfo.ContentBean.BillingCycleListBean item) {
        boolean selected = getItemPosition(item) == selectPosition;
        holder.setText(R.id.tv_cycle_name, item.getName());
        holder.setText(R.id.tv_cycle_price, item.getDiscountPriceYuan() + "元");
        holder.setBackgroundColor(R.id.ll_cycle, selected ? Color.parseColor("#E8F0FF") : Color.WHITE);
    }
}

package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.GiftBagVoListEntity

/**
 * 游戏详情的普通礼包：名称、内容、剩余数量，已领取的显示礼包码
 */
class AppGiftAdapter(data: MutableList<GiftBagVoListEntity>?) :
    BaseQuickAdapter<GiftBagVoListEntity, BaseViewHolder>(R.layout.item_app_gift, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GiftBagVoListEntity) {
        val giftBag = item.giftBag
        holder.setText(R.id.tv_gift_name, giftBag?.name ?: "")
        holder.setText(R.id.tv_gift_content, giftBag?.introduction ?: "")
        holder.setText(R.id.tv_gift_remain, "剩余${(giftBag?.remainNum ?: 0).coerceAtLeast(0)}")
        val received = !TextUtils.isEmpty(item.cdk)
        holder.setGone(R.id.tv_gift_code, !received)
        holder.setText(R.id.tv_gift_code, "礼包码：${item.cdk ?: ""}")
        holder.setText(R.id.item_btn_gift_receive, if (received) "已领取" else "领取")
        holder.getView<android.view.View>(R.id.item_btn_gift_receive).isEnabled = !received
    }
}

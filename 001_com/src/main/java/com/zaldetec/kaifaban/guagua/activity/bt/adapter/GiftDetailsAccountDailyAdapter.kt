package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity
import com.drasalia.basecommonlib.constant.BmConstants

/**
 * 一个小号的申请进度（礼包类型 type、所属游戏 appId）；可重新编辑或查看礼包码的条目显示对应按钮
 */
class GiftDetailsAccountDailyAdapter(
    data: MutableList<GiftDetailsEntity.PromptingListEntity?>?,
    val type: Int,
    val appId: Int
) : BaseQuickAdapter<GiftDetailsEntity.PromptingListEntity?, BaseViewHolder>(R.layout.item_gift_list_account, data) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.PromptingListEntity?) {
        holder.setGone(R.id.tv_gift_nick_name, true)
        holder.setText(R.id.tv_gift_state, item?.promptingStr ?: "")
        if (item?.type == 4) {
            holder.setGone(R.id.tv_re_edit, false)
            holder.setText(R.id.tv_re_edit, "重新编辑")
        } else if (item?.type == BmConstants.COMMON_TWO && !TextUtils.isEmpty(item.cdk)) {
            holder.setGone(R.id.tv_re_edit, false)
            holder.setText(R.id.tv_re_edit, "查看礼包码")
        } else {
            holder.setGone(R.id.tv_re_edit, true)
        }
    }
}

/*
 * Binds one row per pending-claim account record: its nickname, its state text, and an optional
 * action label whose text depends on the record's type.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.drasalia.basecommonlib.constant.BmConstants

/****
 * 代领取账号Adapter
 */
class GiftListAccountAdapter(data: MutableList<RechargeGiftListEntity.ApplicationRecordListEntity?>?) :
    BaseQuickAdapter<RechargeGiftListEntity.ApplicationRecordListEntity?, BaseViewHolder>(R.layout.item_gift_list_account, data) {
    override fun convert(helper: BaseViewHolder, applicationRecordEntity: RechargeGiftListEntity.ApplicationRecordListEntity?) {
        helper.setText(R.id.tv_gift_nick_name, applicationRecordEntity!!.childUserNick)
        helper.setText(R.id.tv_gift_state, applicationRecordEntity.promptingStr)
        // Type 4 shows the re-edit label. Type BmConstants.COMMON_TWO shows the view-code label
        // only when a cdk is present. Any other type, or COMMON_TWO with an empty cdk, hides the
        // label.
        if (applicationRecordEntity.type == 4) {
            helper.setGone(R.id.tv_re_edit, false)
            helper.setText(R.id.tv_re_edit, "重新编辑")
        } else if (applicationRecordEntity.type == BmConstants.COMMON_TWO && !TextUtils.isEmpty(applicationRecordEntity.cdk)) {
            helper.setGone(R.id.tv_re_edit, false)
            helper.setText(R.id.tv_re_edit, "查看礼包码")
        } else {
            helper.setGone(R.id.tv_re_edit, true)
        }
    }
}

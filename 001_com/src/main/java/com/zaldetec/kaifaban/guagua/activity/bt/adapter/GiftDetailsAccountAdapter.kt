/*
 * Shows one row per account record, with its nickname and a nested vertical list of that record's
 * prompts. Each bind builds a fresh GiftDetailsAccountDailyAdapter that receives this adapter's
 * type and appId. It registers tv_re_edit as a child click view on that adapter and attaches it
 * with a vertical layout manager. Only then is promptingList supplied.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity

/**
 * 礼包详情账号Adapter
 */
class GiftDetailsAccountAdapter(data: MutableList<GiftDetailsEntity.ApplicationRecordListEntity?>?, type: Int, appId: Int) :
    BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity?, BaseViewHolder>(R.layout.item_gift_details_account, data), LoadMoreModule {
    /**
     * 类型
     */
    private val type: Int

    private val appId: Int

    init {
        this.type = type
        this.appId = appId
    }

    /**
     * The record must not be null, since its fields are read through a non-null assertion.
     */
    override fun convert(helper: BaseViewHolder, applicationRecordEntity: GiftDetailsEntity.ApplicationRecordListEntity?) {
        helper.setText(R.id.tv_account_nick_name, applicationRecordEntity!!.childUserNick)
        val rvGiftDailyList = helper.getView<RecyclerView>(R.id.rv_gift_daily_list)
        val giftDetailsAccountDailyAdapter = GiftDetailsAccountDailyAdapter(null, type, appId)
        giftDetailsAccountDailyAdapter.addChildClickViewIds(R.id.tv_re_edit)
        rvGiftDailyList.adapter = giftDetailsAccountDailyAdapter
        // Default params for inner rows are full parent width and wrap-content height, so nested
        // items span the row and size to their own content.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvGiftDailyList.setLayoutManager(layoutManager)
        giftDetailsAccountDailyAdapter.setNewInstance(applicationRecordEntity.promptingList)
    }
}

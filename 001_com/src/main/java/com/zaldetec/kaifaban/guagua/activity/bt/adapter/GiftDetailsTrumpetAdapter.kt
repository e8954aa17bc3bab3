/*
 * Shows one row per child user, with the nickname and a nested vertical list of that user's gift
 * codes. Every bind creates a new GiftDetailsTrumpetCodeAdapter that receives the remarks string
 * given to this adapter. It then attaches a vertical layout manager and loads cdkList into it.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity

class GiftDetailsTrumpetAdapter(data: MutableList<GiftDetailsEntity.ChildUserCdkListEntity?>?, remarks: String) :
    BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity?, BaseViewHolder>(R.layout.item_gift_details_trumpet, data) {
    private val mRemarks: String

    init {
        mRemarks = remarks
    }

    /**
     * The entity must not be null. The nested adapter starts empty and gets its data only after
     * its layout manager is set.
     */
    override fun convert(holder: BaseViewHolder, childUserCdkListEntity: GiftDetailsEntity.ChildUserCdkListEntity?) {
        holder.setText(R.id.tv_trumpet_name, childUserCdkListEntity!!.nickname)
        val rvGiftList = holder.getView<RecyclerView>(R.id.rv_gift_list)
        val giftDetailsTrumpetCodeAdapter = GiftDetailsTrumpetCodeAdapter(null, mRemarks)
        rvGiftList.adapter = giftDetailsTrumpetCodeAdapter
        // Inner rows default to full width and wrap-content height.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvGiftList.setLayoutManager(layoutManager)
        giftDetailsTrumpetCodeAdapter.setNewData(childUserCdkListEntity.cdkList)
    }
}

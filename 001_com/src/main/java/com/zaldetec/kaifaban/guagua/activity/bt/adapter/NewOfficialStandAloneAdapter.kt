/*
 * A multi-item adapter for the official stand-alone list that registers one layout per view type.
 * It binds tag rows with a name and an icon loaded through BmGlideUtils.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.NewOfficialStandAloneItemBean
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils

/**
 * 新版官方单机
 */
class NewOfficialStandAloneAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(), LoadMoreModule {
    /**
     * Maps each item type to its layout, so an item's itemType decides which layout is inflated
     * for it.
     */
    init {
        addItemType(TAG_ITEM, R.layout.new_official_stand_alone_item)
        addItemType(NEW_HOT_GAME, R.layout.official_stand_alone_new_hot_game_item)
    }

    override fun convert(viewHolder: BaseViewHolder, bean: T) {
        when (viewHolder.itemViewType) {
            // Items of type TAG_ITEM must be NewOfficialStandAloneItemBean instances, or this cast
            // throws.
            TAG_ITEM -> convertTagItem(viewHolder, bean as NewOfficialStandAloneItemBean)
        }
    }

    private fun convertTagItem(viewHolder: BaseViewHolder, bean: NewOfficialStandAloneItemBean) {
        viewHolder.setText(R.id.tv_official_item, bean.name)
        BmGlideUtils.displayImage(context, bean.icon, viewHolder.getView<ImageView>(R.id.iv_official_item))
    }

    companion object {
        const val TAG_ITEM = 0
        const val NEW_HOT_GAME = 1
    }
}

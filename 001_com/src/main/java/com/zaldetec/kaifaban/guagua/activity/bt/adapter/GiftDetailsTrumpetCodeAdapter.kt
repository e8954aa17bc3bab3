package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils

/**
 * 一个小号的礼包码：点“复制”复制礼包码，并提示礼包的使用说明
 */
class GiftDetailsTrumpetCodeAdapter(data: MutableList<String>?, private val remarks: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_code_row, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_gift_code, item)
        holder.getView<android.view.View>(R.id.tv_gift_copy).setOnClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", item))
            BMDialogUtils.getDialogOneBtn(context, context.getString(R.string.gift_code_copy_success), remarks, "确定", null).show()
        }
    }
}

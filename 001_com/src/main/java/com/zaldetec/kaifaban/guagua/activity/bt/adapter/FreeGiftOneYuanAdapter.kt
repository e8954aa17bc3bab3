package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.VipGiftBagEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.lanberix.assistant.R

/**
 * VIP 免费礼包 / 一元特惠礼包：每个应用一行，下面列出它的礼包；点按钮交给 OnGiftBagOrderListener
 * （type 为 free-gift-region 时是领取，one-gift-region 时是购买）
 */
class FreeGiftOneYuanAdapter(data: MutableList<AppInfoEntity>?, private val type: String?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_free_gift_one_yuan, data) {

    private var mListener: OnGiftBagOrderListener? = null

    interface OnGiftBagOrderListener {
        fun giftBagOrder(giftBag: VipGiftBagEntity?, appId: Int, type: String?)
    }

    fun setOrderListener(listener: OnGiftBagOrderListener?) {
        mListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        BmImageLoader.displayImage(context, item.app?.icon, holder.getView(R.id.iv_app_icon))
        val container = holder.getView<LinearLayout>(R.id.ll_gift_container)
        container.removeAllViews()
        item.vipGiftBags?.forEach { giftBag ->
            val bagView = LayoutInflater.from(context).inflate(R.layout.item_one_yuan_vip_gift, container, false)
            bagView.findViewById<TextView>(R.id.tv_gift_name).text = giftBag.name
            bagView.findViewById<TextView>(R.id.tv_gift_content).text = giftBag.introduction
            val button = bagView.findViewById<TextView>(R.id.tv_price)
            button.text = when {
                giftBag.receiveStatus == 1 -> context.getString(R.string.one_received)
                TextUtils.equals(TYPE_ONE_GIFT_REGION, type) -> giftBag.priceStr
                else -> context.getString(R.string.receive_gift)
            }
            button.setOnClickListener {
                mListener?.giftBagOrder(giftBag, item.app?.id?.toInt() ?: 0, type)
            }
            container.addView(bagView)
        }
    }

    companion object {
        private const val TYPE_ONE_GIFT_REGION = "one-gift-region"
    }
}

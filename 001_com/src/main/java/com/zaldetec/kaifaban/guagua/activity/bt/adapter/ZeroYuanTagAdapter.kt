package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppVoucherEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.zalrezo.gundam.R

/**
 * 0元专区（领券）：每个应用一行，下面列出它的代金券；点“领取”交给 OnVoucherReceiveListener
 */
class ZeroYuanTagAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_zero_yuan_tag, data) {

    private var mListener: OnVoucherReceiveListener? = null

    interface OnVoucherReceiveListener {
        fun onVoucherReceive(adapterPosition: Int, voucherPosition: Int, voucherEntity: AppVoucherEntity?)
    }

    fun setOnVoucherReceiveListener(listener: OnVoucherReceiveListener?) {
        mListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        BmImageLoader.displayImage(context, item.app?.icon, holder.getView(R.id.iv_app_icon))
        val container = holder.getView<LinearLayout>(R.id.ll_coupon_container)
        container.removeAllViews()
        item.vouchers?.forEachIndexed { index, voucher ->
            val couponView = LayoutInflater.from(context).inflate(R.layout.item_zero_yuan_coupon, container, false)
            couponView.findViewById<TextView>(R.id.tv_coupon_amount).text = voucher.amountStr
            couponView.findViewById<TextView>(R.id.tv_coupon_condition).text = voucher.conditionStr ?: voucher.name
            val percent = if (voucher.totalNum > 0) voucher.remainNum * 100 / voucher.totalNum else 0
            couponView.findViewById<TextView>(R.id.tv_coupon_percent).text = "$percent%"
            couponView.findViewById<ProgressBar>(R.id.progress_bar).progress = percent
            val button = couponView.findViewById<TextView>(R.id.btn_coupon_receive)
            if (voucher.receiveStatus == 1) {
                couponView.background = ContextCompat.getDrawable(context, R.drawable.bg_zero_yuan_coupon_gray)
                button.text = context.getString(R.string.one_received)
                button.setTextColor(ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_909090))
            } else {
                button.text = context.getString(R.string.receive_gift)
                button.setOnClickListener {
                    mListener?.onVoucherReceive(holder.adapterPosition - headerLayoutCount, index, voucher)
                }
            }
            container.addView(couponView)
        }
    }
}

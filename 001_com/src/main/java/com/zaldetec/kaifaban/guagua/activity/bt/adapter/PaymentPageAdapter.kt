/*
 * Binds one payment-channel row with an icon picked from the channel's paymentMode and its button
 * name. It also adds a discount badge that appears only when discount is positive. The badge then
 * gets a background built by BmImageLoader from a library colour.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.drasalia.basecommonlib.utils.BmImageLoader

class PaymentPageAdapter(data: MutableList<JokePayChannelBean.PayChannelBean?>?) :
    BaseQuickAdapter<JokePayChannelBean.PayChannelBean?, BaseViewHolder>(R.layout.joke_item_paychannel1, data),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: JokePayChannelBean.PayChannelBean?) {
        if (item!!.paymentMode != null) {
            // Matching is exact and case-sensitive. Two of the mode strings share one drawable,
            // and an unrecognised mode falls back to the same generic logo as a null mode.
            when (item.paymentMode) {
                "WeChatPay" -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_weixin)
                "Unionpay" -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_unionpay)
                "Qpay" -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_qq_wallet)
                "BankPay" -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_unionpay)
                "Alipay" -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_zhifubao)
                else -> helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                    com.torvenix.shahe.R.drawable.joke_pay_logo)
            }
        } else {
            // The item must not be null. The icon and name use com.torvenix.shahe.R ids, while the
            // discount views use the app's R, so the layout needs both.
            helper.setBackgroundResource(com.torvenix.shahe.R.id.joke_item_pay_icon,
                com.torvenix.shahe.R.drawable.joke_pay_logo)
        }
        helper.setText(com.torvenix.shahe.R.id.joke_item_pay_name, item.payButtonName)
        // The label is the discount's string form followed by 折. Zero or a negative discount hides
        // the whole discount container instead.
        if (item.discount > 0) {
            helper.setGone(R.id.linear_pay_discount, false)
            helper.setText(R.id.joke_item_pay_discount, item.discount.toString() + "折")
            // The background is rebuilt on every bind. The null-safe lookup skips it when the
            // layout has no such view.
            val viewOrNull = helper.getViewOrNull<TextView>(R.id.joke_item_pay_discount)
            viewOrNull?.background =
                BmImageLoader.setTextViewBg(context,
                    ContextCompat.getColor(context, com.torvenix.shahe.R.color.color_ff7f2c),
                    3)
        } else {
            helper.setGone(R.id.linear_pay_discount, true)
        }
    }

}

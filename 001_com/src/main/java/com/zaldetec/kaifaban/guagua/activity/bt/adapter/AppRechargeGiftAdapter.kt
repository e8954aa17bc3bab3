package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.content.ClipboardManager
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.AppRechargeGiftFragment

import kotlin.jvm.internal.Ref

/**
 * 游戏详情的充值礼包：礼包、领取/申请按钮、各小号的礼包码（可复制）与申请记录
 */
class AppRechargeGiftAdapter(data: MutableList<RechargeGiftListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity, BaseViewHolder>(R.layout.item_app_recharge_gift, data), LoadMoreModule {

    var cm: ClipboardManager? = null

    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity) {
        val giftBag = item.giftBag
        holder.setText(R.id.tv_gift_name, giftBag?.name ?: "")
        holder.setText(R.id.tv_gift_content, giftBag?.introduction ?: "")
        // 需申请返利的礼包按资格显示“申请”，有资格时可点；其他礼包直接领取
        val button = holder.getView<TextView>(R.id.item_btn_gift_receive)
        if (giftBag?.type == AppRechargeGiftFragment.TYPE_GREY_APPLIED) {
            button.text = "申请"
            button.alpha = if (item.applicationAvailableState == AppRechargeGiftFragment.TYPE_HIGHLIGHT_APPLICATION) 1f else 0.5f
        } else {
            button.text = "领取"
            button.alpha = 1f
        }

        val packageNumber = holder.getView<LinearLayout>(R.id.ll_package_number)
        packageNumber.removeAllViews()
        if (giftBag != null) {
            item.childUserCdkList?.forEach { childUser ->
                val row = LayoutInflater.from(context).inflate(R.layout.item_gift_code_row, packageNumber, false)
                row.findViewById<TextView>(R.id.tv_gift_code)?.text = "${childUser.childUserNick ?: ""}：${childUser.cdk ?: ""}"
                row.findViewById<TextView>(R.id.tv_gift_copy)?.setOnClickListener(
                    RechargeGiftCopyClickListener(childUser, giftBag, packageNumber, this, holder, Ref.IntRef(), item)
                )
                packageNumber.addView(row)
            }
        }

        val accountList = holder.getView<RecyclerView>(R.id.rv_account_list)
        accountList.layoutManager = LinearLayoutManager(context)
        accountList.adapter = GiftListAccountAdapter(item.applicationRecordList)
    }
}

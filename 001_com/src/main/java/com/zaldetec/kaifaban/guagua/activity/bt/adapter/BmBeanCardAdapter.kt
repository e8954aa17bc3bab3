/*
 * Binds card rows showing face value, balance, scope text, group name, a checkbox and a new-card
 * marker. The constructor flag picks one of two background sets for every row. The edit flag from
 * setIsEdit shows or hides all checkboxes, and the type limits how many rows appear.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.bean.BmCardBean

class BmBeanCardAdapter(data: MutableList<BmCardBean?>?, private val mType: Int, flag: Boolean) :
    BaseQuickAdapter<BmCardBean?, BaseViewHolder>(R.layout.item_bm_card, data), LoadMoreModule {
    private val mFlag: Boolean

    /**
     * 是否是编辑状态
     */
    private var isEdit // 是否要显示 CheckBox
            = false

    /**
     * Rebinds every row so that each checkbox's visibility follows the new state at once.
     */
    fun setIsEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    fun getIsEdit(): Boolean {
        return isEdit
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: BmCardBean?) {
        helper.setBackgroundResource(
            R.id.bmcard_relat_one,
            if (mFlag) R.drawable.bamenka_zhanshi_tit else R.drawable.bamenka_zhanshi_off_tit
        )
        helper.setBackgroundResource(
            R.id.bmcard_relat_two,
            if (mFlag) R.drawable.bamenka_zhanshi else R.drawable.bamenka_zhanshi_off
        )
        helper.setText(R.id.bmcard_total, "¥" + item!!.faceValueStr)
        helper.setText(R.id.bmcard_balance, "¥" + item.balanceStr)
        // Swaps one hex colour for another inside the HTML before parsing it. An empty or null
        // scope gives blank text.
        val scopeText = if (TextUtils.isEmpty(item.suitScopeStr)) "" else CommonUtils.fromHtml(item.suitScopeStr?.replace(
            "#0089FF", "#FFEB00"))
        helper.setText(R.id.bmcard_usagetype, scopeText)
        helper.setText(
            R.id.card_type,
            if (TextUtils.isEmpty(item.sourceGroupName)) "" else item.sourceGroupName
        )
        helper.setGone(R.id.check_box, !isEdit)
        val checkBox = helper.getViewOrNull<CheckBox>(R.id.check_box)
        // This is set on every bind because recycled holders would otherwise keep the previous
        // item's check state.
        checkBox?.isChecked = item.isCheck()
        helper.setGone(R.id.id_new_card, !item.isNewCard())
    }

    /**
     * For type 0 the list shows at most two rows: five items give 2, while one item falls back to
     * the base count. Every other type uses the base count.
     */
    override fun getItemCount(): Int {
        var num: Int
        if (mType == 0) {
            num = data.size
            if (num < 2) {
                return super.getItemCount()
            } else {
                num = 2
            }
        } else {
            num = super.getItemCount()
        }
        return num
    }

    init {
        mFlag = flag
    }
}

/*
 * Click handler for a recharge gift code. It copies the child user's cdk to the system clipboard
 * as plain text and then confirms with a one-button dialog.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils

import kotlin.jvm.internal.Ref

internal class RechargeGiftCopyClickListener(
    private val childUser: RechargeGiftListEntity.ChildUserCdkListEntity,
    private val giftBag: RechargeGiftListEntity.GiftBagEntity,
    private val packageNumber: LinearLayout,
    private val adapter: AppRechargeGiftAdapter,
    private val holder: BaseViewHolder,
    private val amount: Ref.IntRef,
    private val item: RechargeGiftListEntity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clipboard manager is fetched again on each click and stored on the adapter's cm
        // field, replacing any earlier value.
        adapter.cm = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        adapter.cm?.setPrimaryClip(ClipData.newPlainText("text", childUser.getCdk()))
        // The message is the gift bag's remark, or an empty string when it is null. The confirm
        // label follows, and the last argument is passed as null.
        val mDialog = BMDialogUtils.getDialogOneBtn(
            adapter.context,
            adapter.context.getString(R.string.gift_code_copy_success),
            giftBag.getRemark() ?: "",
            "确定", null
        )
        mDialog.show()
    }

}

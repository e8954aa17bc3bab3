/*
 * Shows a full-width, untitled dialog with a transparent window background. It is built only
 * through createNewDialog, which passes the caller's list of ChildUsersBean items and a
 * trumpetInfo callback to the private constructor. The init block sets up the window, inflates the
 * data-binding layout, sets it as content and then calls initView to wire the buttons. The confirm
 * button hands the current childBean to trumpetInfo and closes the dialog, so the callback fires
 * only after childBean has been set.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanberix.assistant.databinding.DialogSelectTrumpetBinding
import com.zaldetec.kaifaban.guagua.activity.bt.bean.ChildUsersBean
import com.drasalia.basecommonlib.utils.clickNoRepeat

class SelectTrumpetDialog private constructor(context: Context, canceledOnTouchOutside: Boolean, childUsersList: List<ChildUsersBean>,private var trumpetInfo:(ChildUsersBean) -> Unit) :
    Dialog(context) {
    var binding: DialogSelectTrumpetBinding? = null
    var childUsersList :List<ChildUsersBean>
    /**
     * This is the selection passed to trumpetInfo on confirm; while it is null, tvSetUp does
     * nothing and the dialog stays open.
     */
    var childBean:ChildUsersBean? = null

    init {
        this.childUsersList = childUsersList
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This must run before setContentView below, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.zalrezo.gundam.R.layout.dialog_select_trumpet, null, false)
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setWindowAnimations(com.torvenix.shahe.R.style.IOSAnimStyle)
        initView()
    }

    private fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.run {
            tvCancel.clickNoRepeat {
                dismiss()
            }
            tvSetUp.clickNoRepeat {
                childBean?.let {
                    trumpetInfo.invoke(it)
                    dismiss()
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    companion object{
        /**
         * This is the only way to build the dialog, since the constructor is private; the caller
         * still has to call show() to display it.
         */
        fun createNewDialog(context: Context, canceledOnTouchOutside: Boolean, childUsersList: List<ChildUsersBean>,trumpetInfo:(ChildUsersBean) -> Unit): SelectTrumpetDialog {
            return SelectTrumpetDialog(context, canceledOnTouchOutside, childUsersList,trumpetInfo)
        }
    }
}

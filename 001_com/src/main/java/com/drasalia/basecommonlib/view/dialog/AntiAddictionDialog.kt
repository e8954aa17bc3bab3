package com.drasalia.basecommonlib.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.drasalia.basecommonlib.R

/**
 * 防沉迷 / 实名认证提示弹窗：标题、内容、防沉迷时段说明和确认按钮，点击确认关闭并回调
 */
class AntiAddictionDialog(context: Context, val type: Int) : Dialog(context) {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var antiAddictionTime: String? = null
    private var confirm: String? = null
    private var listener: ((AntiAddictionDialog) -> Unit)? = null

    fun setTitleText(title: CharSequence?): AntiAddictionDialog {
        this.title = title
        return this
    }

    fun setContent(content: CharSequence?): AntiAddictionDialog {
        this.content = content
        return this
    }

    fun setAntiAddictionTime(time: String?): AntiAddictionDialog {
        this.antiAddictionTime = time
        return this
    }

    fun setConfirm(confirm: String?): AntiAddictionDialog {
        this.confirm = confirm
        return this
    }

    fun setOnClickListener(listener: (AntiAddictionDialog) -> Unit): AntiAddictionDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bm_common)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        val text = if (TextUtils.isEmpty(antiAddictionTime)) content else "$content\n\n$antiAddictionTime"
        findViewById<TextView>(R.id.tv_dialog_content).text = text
        findViewById<View>(R.id.tv_dialog_cancel).visibility = View.GONE
        findViewById<View>(R.id.v_dialog_line).visibility = View.GONE
        val tvConfirm = findViewById<TextView>(R.id.tv_dialog_confirm)
        if (confirm != null) {
            tvConfirm.text = confirm
        }
        tvConfirm.setOnClickListener {
            dismiss()
            listener?.invoke(this)
        }
    }

    companion object {
        @JvmStatic
        fun createNewDialog(context: Context, type: Int): AntiAddictionDialog = AntiAddictionDialog(context, type)
    }
}

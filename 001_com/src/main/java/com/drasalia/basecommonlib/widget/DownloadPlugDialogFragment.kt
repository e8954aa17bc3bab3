package com.drasalia.basecommonlib.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.drasalia.basecommonlib.dialog.BaseHintDialog

/**
 * 插件下载提示：type 0 首次安装插件，其他为插件更新（显示更新说明）。
 * 关闭与确认各自回调，由调用方关闭弹窗。
 */
class DownloadPlugDialogFragment : BaseHintDialog() {
    private var closeListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    private val type: Int
        get() = arguments?.getInt(KEY_TYPE) ?: 1

    override fun getTitleText(): CharSequence = if (type == 0) "安装插件" else "插件更新"

    override fun getContentText(): CharSequence {
        val content = arguments?.getString(KEY_CONTENT)
        return if (TextUtils.isEmpty(content)) "运行该游戏需要先下载安装插件" else content!!
    }

    override fun getCancelText(): String = "暂不下载"

    override fun getConfirmText(): String = "立即下载"

    override fun onCancelClick(v: View) {
        closeListener?.invoke() ?: dismissAllowingStateLoss()
    }

    override fun onConfirmClick(v: View) {
        confirmListener?.invoke() ?: dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_CONTENT = "updateContent"

        @JvmStatic
        fun newInstance(type: Int, updateContent: String?): DownloadPlugDialogFragment {
            val fragment = DownloadPlugDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(KEY_CONTENT, updateContent)
            }
            return fragment
        }
    }
}

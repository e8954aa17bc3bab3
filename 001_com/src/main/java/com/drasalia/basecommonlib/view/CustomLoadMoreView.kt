package com.drasalia.basecommonlib.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表底部的加载更多：加载中转圈，失败可点重试，没有更多时提示
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = FrameLayout(parent.context)
        val height = (48 * parent.resources.displayMetrics.density).toInt()
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val loading = ProgressBar(parent.context)
        loading.id = ID_LOADING
        root.addView(loading, FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER))
        root.addView(text(parent, ID_COMPLETE, ""))
        root.addView(text(parent, ID_FAIL, "加载失败，点击重试"))
        root.addView(text(parent, ID_END, "没有更多了"))
        return root
    }

    private fun text(parent: ViewGroup, id: Int, value: String): TextView {
        val view = TextView(parent.context)
        view.id = id
        view.text = value
        view.gravity = Gravity.CENTER
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(ID_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(ID_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(ID_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(ID_FAIL)

    companion object {
        private val ID_LOADING = View.generateViewId()
        private val ID_COMPLETE = View.generateViewId()
        private val ID_FAIL = View.generateViewId()
        private val ID_END = View.generateViewId()
    }
}

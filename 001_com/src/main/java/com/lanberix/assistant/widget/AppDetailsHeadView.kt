package com.lanberix.assistant.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanberix.assistant.R
import com.drasalia.basecommonlib.utils.BmImageLoader

/**
 * 游戏详情页头部：图标、名称、大小、在玩人数、热度、返利标记、关键词或游戏标签
 */
class AppDetailsHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val ivIcon: ImageView
    private val tvName: TextView
    private val tvSize: TextView
    private val tvDownCount: TextView
    private val tvHeat: TextView
    private val tvRebate: TextView
    private val llTags: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_app_details_header, this, true)
        ivIcon = findViewById(R.id.iv_app_icon)
        tvName = findViewById(R.id.tv_app_name)
        tvSize = findViewById(R.id.tv_app_size)
        tvDownCount = findViewById(R.id.tv_down_count)
        tvHeat = findViewById(R.id.tv_degree_heat)
        tvRebate = findViewById(R.id.tv_apply_rebate)
        llTags = findViewById(R.id.ll_tags)
    }

    /**
     * 0 点击返利，1 直接返利，2 不返利
     */
    fun setApplyRebate(type: Int) {
        tvRebate.visibility = if (type == 2) View.GONE else View.VISIBLE
        tvRebate.text = if (type == 0) "申请返利" else "自动返利"
    }

    fun setAppIcon(icon: String?, cornerMarks: Any?) {
        BmImageLoader.displayImage(context, icon, ivIcon)
    }

    fun setAppName(name: String?) {
        tvName.text = name
    }

    fun setAppSize(size: String?) {
        tvSize.text = size
    }

    fun setDownCount(text: String?, downloadNum: Any?, version: String?, categoryId: Any?) {
        tvDownCount.text = if (version.isNullOrEmpty()) text else "$text  v$version"
    }

    fun setDegreeHeat(heat: Any?) {
        tvHeat.text = "热度 ${heat ?: 0}"
    }

    fun inflateKeyWord(keywords: List<*>?) {
        llTags.removeAllViews()
        keywords?.forEach { addTag(it.toString()) }
    }

    fun inflateGameTag(isModStart: Boolean, isCloudStorage: Int, isGoogle: Boolean, is64: Boolean, isAccelerate: Int) {
        llTags.removeAllViews()
        if (isModStart) addTag("加速")
        if (isCloudStorage == 1) addTag("云存档")
        if (isGoogle) addTag("需谷歌框架")
        if (is64) addTag("64位")
        if (isAccelerate == 1) addTag("海外加速")
    }

    private fun addTag(text: String) {
        val tv = TextView(context)
        tv.text = text
        tv.textSize = 11f
        tv.setPadding(8, 2, 8, 2)
        tv.setBackgroundColor(0xFFF0F0F0.toInt())
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.marginEnd = 12
        llTags.addView(tv, lp)
    }
}

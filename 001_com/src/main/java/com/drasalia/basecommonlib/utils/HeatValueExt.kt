package com.drasalia.basecommonlib.utils

import android.graphics.Color
import android.widget.TextView

/**
 * 热度文字的颜色随热度变：1000℃ 及以上红，500℃ 及以上橙，其余黄
 */
fun TextView.setIconAndColorByHeatValue(heatValue: Long) {
    val color = when {
        heatValue >= 1000 -> "#FF5343"
        heatValue >= 500 -> "#FF8A00"
        else -> "#F5B800"
    }
    setTextColor(Color.parseColor(color))
}

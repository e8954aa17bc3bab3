package com.drasalia.basecommonlib.utils

import android.view.View

private const val CLICK_INTERVAL = 1000L
private var lastClickTime = 0L

private fun passInterval(interval: Long): Boolean {
    val now = System.currentTimeMillis()
    if (now - lastClickTime >= interval) {
        lastClickTime = now
        return true
    }
    return false
}

/**
 * 防重复点击：1 秒内（所有视图共用）只响应一次
 */
fun setNoRepeatClick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { view ->
        view?.setOnClickListener {
            if (passInterval(CLICK_INTERVAL)) {
                onClick(it)
            }
        }
    }
}

/**
 * 防重复点击：interval 毫秒内只响应一次
 */
fun View.clickNoRepeat(interval: Long = CLICK_INTERVAL, onClick: (View) -> Unit) {
    setOnClickListener {
        if (passInterval(interval)) {
            onClick(it)
        }
    }
}

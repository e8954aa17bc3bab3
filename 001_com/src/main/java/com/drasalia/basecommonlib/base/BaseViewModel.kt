package com.drasalia.basecommonlib.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类
 */
open class BaseViewModel : ViewModel() {

    /**
     * 创建仓库（无参构造）
     */
    inline fun <reified R : Any> createRepo(): R = R::class.java.getDeclaredConstructor().newInstance()
}

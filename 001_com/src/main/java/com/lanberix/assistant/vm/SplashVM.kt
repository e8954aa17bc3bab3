package com.lanberix.assistant.vm

import androidx.lifecycle.viewModelScope
import com.drasalia.basecommonlib.BmConstant
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.utils.DataPreferencesUtil
import com.drasalia.basecommonlib.utils.MD5Util
import com.example.arouter.log.ALog
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashVM : BaseViewModel() {

    private val repo by lazy { AppRepo() }

    /**
     * 马甲包开关：按渠道与版本查询，结果存为 mjbSwitch（首页据此隐藏脚本相关入口）。
     * 查询失败时保留上次的结果。
     */
    fun simpleSwitch() {
        val params: MutableMap<String?, Any?> = HashMap(MD5Util.getPublicParams())
        params["channel"] = BmConstant.FLAVOR
        viewModelScope.launch {
            repo.simpleSwitch(params)
                .catch { ALog.e("马甲包开关获取失败：" + it.message) }
                .collect { DataPreferencesUtil.putBoolean("mjbSwitch", it.isOpen) }
        }
    }
}

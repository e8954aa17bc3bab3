package com.zaldetec.kaifaban.guagua.activity.bt.vm.oneyuan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasalia.basecommonlib.base.BaseViewModel
import com.zaldetec.kaifaban.guagua.activity.bt.bean.ZeroYuanTabStatus
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 0元专区：各标签是否显示及其数据 id（请求失败时给 null）
 */
class ZeroYuanZoneVM : BaseViewModel() {
    private val repo: AppCenterRepo by lazy { createRepo() }
    private val tabStatus = MutableLiveData<ZeroYuanTabStatus?>()

    fun getZeroYuanTabStatus(map: Map<String, Any>): LiveData<ZeroYuanTabStatus?> {
        viewModelScope.launch {
            repo.getZeroYuanTabStatus(map)
                .catch { tabStatus.value = null }
                .collect { tabStatus.value = it }
        }
        return tabStatus
    }
}

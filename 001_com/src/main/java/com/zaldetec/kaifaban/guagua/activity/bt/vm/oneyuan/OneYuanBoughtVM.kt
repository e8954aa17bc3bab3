package com.zaldetec.kaifaban.guagua.activity.bt.vm.oneyuan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.network.ApiException
import com.zaldetec.kaifaban.guagua.activity.bt.entity.OneYuanGiftBagEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 一元特惠已购：按订单号取礼包；失败时 failLD 给出错误码
 */
class OneYuanBoughtVM : BaseViewModel() {
    private val repo: AppCenterRepo by lazy { createRepo() }

    val receiveLD = MutableLiveData<OneYuanGiftBagEntity>()
    val failLD = MutableLiveData<Int>()

    fun getOneYuanGiftBag(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getOneYuanGiftBag(map)
                .catch { failLD.value = (it as? ApiException)?.errorCode ?: 0 }
                .collect { receiveLD.value = it }
        }
    }
}

package com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftBagCountEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.base.BaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 游戏详情礼包页：普通礼包与充值礼包的数量
 */
class AppDetailsGiftTabVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** 礼包数量；请求失败时为 null */
    val giftCount = MutableLiveData<GiftBagCountEntity?>()

    fun bagCount(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.bagCount(map.nullable())
                .catch { giftCount.value = null }
                .collect { giftCount.value = it }
        }
    }
}

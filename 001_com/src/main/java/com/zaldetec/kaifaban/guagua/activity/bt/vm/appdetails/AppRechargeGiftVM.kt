package com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.kaifaban.guagua.activity.bt.entity.RechargeGiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.base.BaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 游戏详情的充值礼包：列表与领取
 */
class AppRechargeGiftVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** 充值礼包列表；请求失败时为 null */
    val rechargeGift = MutableLiveData<MutableList<RechargeGiftListEntity>?>()

    /** 领取结果；领取失败时为 null */
    val giftDetails = MutableLiveData<RechargeGiftDetailsEntity?>()

    /** 领取失败的原因 */
    val error = MutableLiveData<Throwable>()

    fun rechargeBagList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.rechargeBagList(map.nullable())
                .catch { rechargeGift.value = null }
                .collect { rechargeGift.value = it.toMutableList() }
        }
    }

    fun receiveGift(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.receiveGift(map.nullable())
                .catch {
                    error.value = it
                    giftDetails.value = null
                }
                .collect { giftDetails.value = it }
        }
    }
}

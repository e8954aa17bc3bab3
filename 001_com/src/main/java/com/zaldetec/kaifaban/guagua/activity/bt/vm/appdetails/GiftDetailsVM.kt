package com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.RechargeGiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.base.BaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 礼包详情：详情、领取礼包码、领取充值礼包
 */
class GiftDetailsVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** 礼包详情；请求失败时为 null */
    val giftDetails = MutableLiveData<GiftDetailsEntity?>()

    /** 领到的礼包码；领取失败时为 null */
    val giftCdk = MutableLiveData<AppGiftCdkEntity?>()

    /** 充值礼包的领取结果 */
    val rechargeGiftDetails = MutableLiveData<RechargeGiftDetailsEntity?>()

    /** 领取失败的原因 */
    val error = MutableLiveData<Throwable>()

    fun giftDetails(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.giftDetails(map.nullable())
                .catch { giftDetails.value = null }
                .collect { giftDetails.value = it }
        }
    }

    fun getGiftCdk(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.getCdk(map.nullable())
                .catch {
                    error.value = it
                    giftCdk.value = null
                }
                .collect { giftCdk.value = it }
        }
    }

    fun receiveGift(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.receiveGift(map.nullable())
                .catch { error.value = it }
                .collect { rechargeGiftDetails.value = it }
        }
    }
}

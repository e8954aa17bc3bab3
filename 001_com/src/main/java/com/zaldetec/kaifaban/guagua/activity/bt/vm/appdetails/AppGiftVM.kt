package com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.GameGiftEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.base.BaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 游戏详情的普通礼包：列表与领取礼包码
 */
class AppGiftVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** 礼包列表；请求失败时为 null */
    val appGift = MutableLiveData<GameGiftEntity?>()

    /** 领到的礼包码；领取失败时为 null */
    val giftCdk = MutableLiveData<AppGiftCdkEntity?>()

    fun getAppGiftList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.listByAppId(map.nullable())
                .catch { appGift.value = null }
                .collect { appGift.value = it }
        }
    }

    fun getCdk(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.getCdk(map.nullable())
                .catch { giftCdk.value = null }
                .collect { giftCdk.value = it }
        }
    }
}

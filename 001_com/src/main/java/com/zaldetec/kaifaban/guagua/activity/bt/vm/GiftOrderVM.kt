package com.zaldetec.kaifaban.guagua.activity.bt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean
import com.drasalia.basecommonlib.network.ApiException
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 礼包订单：支付渠道、下单、查询支付结果
 */
class GiftOrderVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /** 支付渠道 */
    val payChannel = MutableLiveData<JokePayChannelBean?>()

    /** 下单结果（订单号、支付地址） */
    val giftOrder = MutableLiveData<SdkPayOrderBean.ContentBean?>()

    /** 订单已支付 */
    val showPaySuccess = MutableLiveData<Boolean>()

    /** 下单或查询失败、订单未支付的提示 */
    val showError = MutableLiveData<String>()

    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repo.getChannel(map)
                .catch { payChannel.value = null }
                .collect { payChannel.value = it }
        }
    }

    fun getGiftOrderNo(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.getGiftOrderNo(HashMap<String?, Any?>(map))
                .catch { showError.value = (it as? ApiException)?.errorMsg ?: "下单失败" }
                .collect {
                    if (it.status == 1 && it.content != null) {
                        giftOrder.value = it.content
                    } else {
                        showError.value = it.msg ?: "下单失败"
                    }
                }
        }
    }

    /**
     * 查询订单：payStatus 为 1 才算支付成功，其余都按未支付提示
     */
    fun queryOrder(order: String?) {
        if (order.isNullOrEmpty()) {
            showError.value = "订单不存在"
            return
        }
        viewModelScope.launch {
            repo.queryOrder(order)
                .catch { showError.value = (it as? ApiException)?.errorMsg ?: "查询失败" }
                .collect {
                    if (it.payStatus == 1) {
                        showPaySuccess.value = true
                    } else {
                        showError.value = "订单未支付"
                    }
                }
        }
    }
}

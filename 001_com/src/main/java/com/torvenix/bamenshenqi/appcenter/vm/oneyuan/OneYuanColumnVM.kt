package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.VipPricilegeBean
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * VIP 免费礼包 / 一元特惠礼包列表：按 dataId 分页；会员特权；领取免费礼包的礼包码
 */
class OneYuanColumnVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repo: AppCenterRepo by lazy { createRepo() }
    private val appRepo by lazy { AppRepo() }
    private var mDataId = 0

    /** 领到的礼包码；领取失败时为 null */
    val giftCdk = MutableLiveData<AppGiftCdkEntity?>()

    fun setDataId(dataId: Int) {
        mDataId = dataId
    }

    override suspend fun loadRequest(): Any? {
        val params = PublicParamsUtils.getPublicParams(null)
        params["dataId"] = mDataId
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.getCommonList(params)
    }

    fun allPrivilege(map: Map<String, String>): LiveData<VipPricilegeBean?> {
        val result = MutableLiveData<VipPricilegeBean?>()
        viewModelScope.launch {
            repo.allPrivilege(map)
                .catch { result.value = null }
                .collect { result.value = it }
        }
        return result
    }

    fun getCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            appRepo.getCdk(HashMap<String?, Any?>(map))
                .catch { giftCdk.value = null }
                .collect { giftCdk.value = it }
        }
    }
}

package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppVoucherEntity
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.example.arouter.ArouterApplcation
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 0元专区的标签列表（带代金券）：按 dataId 分页；领券结果放进 receiveLD（"success" 或失败原因）
 */
class ZeroYuanTagVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repo: AppCenterRepo by lazy { createRepo() }
    private var mDataId = 0

    val receiveLD = MutableLiveData<String>()

    val context: Context
        get() = ArouterApplcation.getInstance()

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

    /**
     * 领取代金券
     */
    fun receiveVouchers(voucherEntity: AppVoucherEntity?, params: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveVouchers(params)
                .catch { onReceiveVouchersError(this@ZeroYuanTagVM, it) }
                .collect {
                    if (it.isSuccess()) {
                        receiveLD.value = "success"
                    } else {
                        receiveLD.value = it.msg ?: context.getString(com.zalrezo.gundam.R.string.link_fail)
                    }
                }
        }
    }
}

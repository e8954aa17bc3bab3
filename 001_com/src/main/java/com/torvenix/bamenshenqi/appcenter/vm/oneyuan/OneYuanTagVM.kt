package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo
import com.drasalia.basecommonlib.utils.PublicParamsUtils

/**
 * 1元专区的标签列表：按 dataId 分页
 */
class OneYuanTagVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val repo: AppCenterRepo by lazy { createRepo() }
    private var mDataId = 0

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
}

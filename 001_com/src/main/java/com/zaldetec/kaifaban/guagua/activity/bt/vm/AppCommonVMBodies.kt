package com.zaldetec.kaifaban.guagua.activity.bt.vm

import android.util.Log

import com.zaldetec.kaifaban.guagua.activity.bt.repo.BmSearchRepo

import kotlinx.coroutines.flow.catch

/**
 * 通用列表：结果放进 commonListLD；请求失败时放 null，页面据此提示重试
 */
internal suspend fun AppCommonVM.getCommonListBody(repo: BmSearchRepo, params: MutableMap<String, Any>) {
    repo.getCommonList(params)
        .catch { e ->
            Log.e("getCommonList", "request failed", e)
            commonListLD.value = null
        }
        .collect { commonListLD.value = it }
}

/**
 * 搜索的热门应用：同样放进 commonListLD
 */
internal suspend fun AppCommonVM.getAppSearchListBody(repo: BmSearchRepo, params: MutableMap<String, Any>) {
    repo.getAppSearchList(params)
        .catch { e ->
            Log.e("getAppSearchList", "request failed", e)
            commonListLD.value = null
        }
        .collect { commonListLD.value = it }
}

/**
 * 搜索界面的banner图：放进 bannerList
 */
internal suspend fun AppCommonVM.getBannerListBody(repo: BmSearchRepo, params: MutableMap<String, Any>) {
    repo.getBannerList(params)
        .catch { e ->
            Log.e("getBannerList", "request failed", e)
            bannerList.value = null
        }
        .collect { bannerList.value = it }
}

/*
 * Exposes three list queries as flows whose bodies come from commonListBlock, appSearchListBlock
 * and bannerListBlock, each built from the caller's parameters. flowOn(Dispatchers.IO) runs those
 * bodies on the IO dispatcher, so the collector may stay on the main thread.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.BannerBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BmSearchRepo {
    /**
     * 通用应用列表
     */
    suspend fun getCommonList(params: Map<String,Any>): Flow<List<AppInfoEntity>> = flow(commonListBlock(params)).flowOn(Dispatchers.IO)

    /**
     * 搜索的热门应用
     */
    suspend fun getAppSearchList(params: Map<String,Any>): Flow<List<AppInfoEntity>> = flow(appSearchListBlock(params)).flowOn(Dispatchers.IO)

    /**
     * 搜索界面的banner图
     */
    suspend fun getBannerList(params: Map<String,Any>): Flow<List<BannerBean>> = flow(bannerListBlock(params)).flowOn(Dispatchers.IO)
}

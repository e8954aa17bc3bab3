/*
 * Paged view model for app lists: the three public fetch methods launch in viewModelScope and hand
 * the lazily created repository to the matching getXxxBody helper. loadRequest serves the base
 * class's paging by writing the current page into appCommonParams and returning the repository's
 * common-list flow.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.kaifaban.guagua.activity.bt.repo.BmSearchRepo
import com.drasalia.basecommonlib.base.BasePageLoadViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.BannerBean
import com.drasalia.basecommonlib.bean.HomeSearchLabel

import kotlinx.coroutines.launch

class AppCommonVM:BasePageLoadViewModel<AppInfoEntity>() {
    /**
     * 通用列表
     */
    val commonListLD = MutableLiveData<List<AppInfoEntity>>()

    /**
     * 标签
     */
    val searchLabelLD = MutableLiveData<List<HomeSearchLabel>>()

    /**
     * 播放图
     */
    val bannerList = MutableLiveData<List<BannerBean>>()

    /**
     * 分页下标
     */
    var indexPage:Int = 1
    /**
     * Shared parameters for paged loads; loadRequest overwrites only pageNum on each call, so
     * every other key persists from page to page.
     */
    var appCommonParams:MutableMap<String,Any> = HashMap()

    private val repo:BmSearchRepo by lazy {
        createRepo()
    }

    /**
     * 通用应用列表（传入参数）
     */
    fun getCommonList(params: MutableMap<String,Any>){
        Log.w("getCommonList","params11111: $params")
        viewModelScope.launch {
            getCommonListBody(repo, params)
        }
    }

    /**
     * 搜索的热门应用
     */
    fun getAppSearchList(params: MutableMap<String,Any>){
        viewModelScope.launch {
            getAppSearchListBody(repo, params)
        }
    }

    /**
     * 搜索界面的banner图
     */
    fun getBannerList(params: MutableMap<String,Any>){
        viewModelScope.launch {
            getBannerListBody(repo, params)
        }
    }

    override suspend fun loadRequest(): Any? {
        // The page number is stored as a string, so page 2 is sent as "2"; the value comes from
        // the base class's page, not from indexPage.
        appCommonParams["pageNum"] = page.toString()
        Log.w("getCommonList","params22222: $appCommonParams")
        // Returns the flow itself without collecting it.
        return repo.getCommonList(appCommonParams)
    }
}

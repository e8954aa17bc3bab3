package com.zaldetec.kaifaban.guagua.activity.bt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorChildEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.TagListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppCenterRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 三级分类：标签页、子分类、分类下的应用（请求失败时给 null）
 */
class ThreeClassificationVM : BaseViewModel() {
    private val repo: AppCenterRepo by lazy { createRepo() }

    private val tabList = MutableLiveData<List<TagListEntity>?>()
    private val classifyList = MutableLiveData<MutableList<BmIndicatorChildEntity>?>()
    private val appList = MutableLiveData<List<AppInfoEntity>?>()

    fun getTabByCode(map: Map<String, Any>): LiveData<List<TagListEntity>?> {
        viewModelScope.launch {
            repo.getTabByCode(map)
                .catch { tabList.value = null }
                .collect { tabList.value = it.filterNotNull() }
        }
        return tabList
    }

    fun getClassifyByParentId(map: Map<String, Any>): LiveData<MutableList<BmIndicatorChildEntity>?> {
        viewModelScope.launch {
            repo.getClassifyByParentId(map)
                .catch { classifyList.value = null }
                .collect { classifyList.value = it.filterNotNull().toMutableList() }
        }
        return classifyList
    }

    fun getInfiniteAppList(map: Map<String, Any>): LiveData<List<AppInfoEntity>?> {
        viewModelScope.launch {
            repo.getCommonList(map)
                .catch { appList.value = null }
                .collect { appList.value = it }
        }
        return appList
    }
}

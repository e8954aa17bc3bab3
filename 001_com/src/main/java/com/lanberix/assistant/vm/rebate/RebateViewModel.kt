package com.lanberix.assistant.vm.rebate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.utils.MD5Util
import com.drasalia.basecommonlib.utils.ToastTools
import com.lanberix.assistant.bean.RebateApplyBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 返利：可申请返利的游戏
 */
class RebateViewModel : BaseViewModel() {
    private val repo = createRepo<RebateRepo>()

    val gamesLiveData = MutableLiveData<List<RebateApplyBean>>()

    fun requestRebateGames() {
        viewModelScope.launch {
            repo.getRebateGames(MD5Util.getPublicParams())
                .catch {
                    ToastTools.showToast(it.message)
                    gamesLiveData.value = emptyList()
                }
                .collect { gamesLiveData.value = it }
        }
    }
}

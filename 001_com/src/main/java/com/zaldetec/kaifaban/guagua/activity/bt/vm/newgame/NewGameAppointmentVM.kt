package com.zaldetec.kaifaban.guagua.activity.bt.vm.newgame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drasalia.basecommonlib.base.BaseViewModel
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新游预约：预约 / 取消预约（失败时给 null）
 */
class NewGameAppointmentVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    fun getNewGameAppointment(map: Map<String, Any>): LiveData<String?> = request("subscription", map)

    fun cancelNewGameAppointment(map: Map<String, String>): LiveData<String?> = request("cancel-subscription", map)

    private fun request(path: String, map: Map<String, Any>): LiveData<String?> {
        val result = MutableLiveData<String?>()
        viewModelScope.launch {
            repo.getNewGameAppointment(path, map)
                .catch { result.value = null }
                .collect { result.value = it }
        }
        return result
    }
}

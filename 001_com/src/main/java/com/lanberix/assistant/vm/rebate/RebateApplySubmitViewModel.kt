package com.lanberix.assistant.vm.rebate

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasalia.basecommonlib.base.BaseViewModel
import com.drasalia.basecommonlib.utils.MD5Util
import com.drasalia.basecommonlib.utils.ToastTools
import com.lanberix.assistant.bean.RebateApplyBean
import com.lanberix.assistant.bean.RebateApplyGameInfosBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 返利申请信息：选游戏 → 小号 → 充值日期（金额随日期）→ 角色，校验后提交
 */
class RebateApplySubmitViewModel : BaseViewModel() {
    private val repo = createRepo<RebateRepo>()

    val loadingLiveData = MutableLiveData<Boolean>()
    val submitLiveData = MutableLiveData<Boolean>()
    val observable = RebateApplySubmitObservable()

    /** 重新申请的申请 id，-1 为新申请 */
    var mRebateAppId = -1
    /** 重新申请时原申请的游戏 id */
    var mRebateReApplyId = 0
    var mCurrentGame: RebateApplyBean? = null
    var mCurrentAccount: RebateApplyGameInfosBean.RebateInfosBean? = null
    var mInfoLists: List<RebateApplyGameInfosBean.RebateInfosBean>? = null
    /** 当前小号可申请的日期（yyyy-MM-dd），日历上标出 */
    var mAvailableDays: List<String>? = null
    /** 可申请的最早日期 */
    var mEarliestDayRange: String? = null
    private var mCurrentRecharge: RebateApplyGameInfosBean.RechargeInfo? = null

    fun selectChoiceGame(game: RebateApplyBean) {
        mCurrentGame = game
        observable.tvGameName = game.app?.name
        setRoleIdVisible(game.needRoleId == 1)
        clearAccount()
        game.app?.let { requestRebateApplyGameInfo(it.id) }
    }

    fun requestRebateApplyGameInfo(appId: Int) {
        val map = MD5Util.getPublicParams()
        map["appId"] = appId
        viewModelScope.launch {
            repo.getRebateApplyGameInfo(map)
                .onStart { loadingLiveData.value = true }
                .onCompletion { loadingLiveData.value = false }
                .catch { ToastTools.showToast(it.message) }
                .collect { mInfoLists = it.rebateInfos }
        }
    }

    /**
     * 重新申请：取原申请，填入游戏、小号、日期和角色
     */
    fun requestRebateRecordGameInfo() {
        val map = MD5Util.getPublicParams()
        map["id"] = mRebateAppId
        viewModelScope.launch {
            repo.getRebateRecordGameInfo(map)
                .onStart { loadingLiveData.value = true }
                .onCompletion { loadingLiveData.value = false }
                .catch { ToastTools.showToast(it.message) }
                .collect {
                    mRebateReApplyId = it.app?.id ?: 0
                    observable.tvGameName = it.app?.name
                    setRoleIdVisible(it.needRoleId == 1)
                    mInfoLists = it.rebateInfos
                    if (it.rebateInfos?.isNotEmpty() == true) {
                        setSubAccountDatas(it.rebateInfos, 0)
                        setAvailableDaysDatas(it.rebateInfos, 0)
                        setDateTimeDatas(it.rebateInfos, 0, 0)
                    }
                    observable.etServiceName = it.serviceName
                    observable.etRoleName = it.roleName
                    observable.etRoleId = it.roleId
                    observable.etRoleReward = it.roleReward
                    observable.etContact = it.contact
                }
        }
    }

    fun setSubAccountDatas(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        mCurrentAccount = infoLists?.getOrNull(position)
        observable.tvSubAccountName = mCurrentAccount?.subAccountName
    }

    fun setAvailableDaysDatas(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        val days = infoLists?.getOrNull(position)?.rechargeInfos?.mapNotNull { it.date } ?: emptyList()
        mAvailableDays = days
        mEarliestDayRange = days.minOrNull()
    }

    fun setRoleInfoDatas(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int, rolePosition: Int) {
        val role = infoLists?.getOrNull(position)?.roleInfos?.getOrNull(rolePosition)
        observable.etServiceName = role?.serviceName
        observable.etRoleName = role?.roleName
        observable.etRoleId = role?.roleId
    }

    fun setDateTimeDatas(infoLists: List<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int, datePosition: Int) {
        mCurrentRecharge = infoLists?.getOrNull(position)?.rechargeInfos?.getOrNull(datePosition)
        observable.tvTime = mCurrentRecharge?.date
        observable.tvAmount = mCurrentRecharge?.amount
    }

    /**
     * 日历上选中一天（yyyy-MM-dd）：只接受当前小号可申请的日期
     */
    fun selectDay(day: String) {
        val recharges = mCurrentAccount?.rechargeInfos ?: return
        val index = recharges.indexOfFirst { it.date == day }
        if (index == -1) {
            ToastTools.showToast("该日期没有可申请返利的充值")
            return
        }
        setDateTimeDatas(mInfoLists, mInfoLists?.indexOf(mCurrentAccount) ?: -1, index)
    }

    fun submit() {
        val tip = when {
            TextUtils.isEmpty(observable.tvGameName) -> "请选择游戏"
            mRebateAppId == -1 && mCurrentAccount == null -> "请选择账号"
            mCurrentRecharge == null -> "请选择充值日期"
            TextUtils.isEmpty(observable.etServiceName) -> "请填写区服"
            TextUtils.isEmpty(observable.etRoleName) -> "请填写角色名"
            observable.roleIdContainerVisible && TextUtils.isEmpty(observable.etRoleId) -> "请填写角色ID"
            else -> null
        }
        if (tip != null) {
            ToastTools.showToast(tip)
            return
        }
        val map = MD5Util.getPublicParams()
        if (mRebateAppId != -1) {
            map["id"] = mRebateAppId
            map["appId"] = mRebateReApplyId
        } else {
            map["appId"] = mCurrentGame?.app?.id ?: 0
            map["rebateActivityId"] = mCurrentGame?.id ?: 0
        }
        map["subAccountId"] = mCurrentAccount?.subAccountId ?: 0
        map["rechargeDate"] = mCurrentRecharge?.date ?: ""
        map["amount"] = mCurrentRecharge?.amount ?: ""
        map["serviceName"] = observable.etServiceName ?: ""
        map["roleName"] = observable.etRoleName ?: ""
        map["roleId"] = observable.etRoleId ?: ""
        map["roleReward"] = observable.etRoleReward ?: ""
        map["contact"] = observable.etContact ?: ""
        viewModelScope.launch {
            repo.submitRebateApply(map)
                .onStart { loadingLiveData.value = true }
                .onCompletion { loadingLiveData.value = false }
                .catch {
                    ToastTools.showToast(it.message)
                    submitLiveData.value = false
                }
                .collect { submitLiveData.value = true }
        }
    }

    /**
     * 新手引导：表单上显示示例内容
     */
    fun showGuide() {
        observable.tvGameName = "示例游戏"
        observable.tvSubAccountName = "小号1"
        observable.tvTime = "2026-12-01"
        observable.tvAmount = "100"
        observable.etServiceName = "1区"
        observable.etRoleName = "示例角色"
    }

    private fun setRoleIdVisible(visible: Boolean) {
        observable.roleIdContainerVisible = visible
        observable.roleIdDividerLineVisible = visible
    }

    private fun clearAccount() {
        mInfoLists = null
        mCurrentAccount = null
        mCurrentRecharge = null
        mAvailableDays = null
        mEarliestDayRange = null
        observable.tvSubAccountName = null
        observable.tvTime = null
        observable.tvAmount = null
    }
}

package com.lanberix.assistant.vm.rebate

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * 返利申请表单（布局变量 rebateApplySubmit）；各属性的 id 与 DataBinderMapperImpl 的 BR 表一致
 */
class RebateApplySubmitObservable : BaseObservable() {

    @get:Bindable
    var tvGameName: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_TV_GAME_NAME) }

    @get:Bindable
    var tvSubAccountName: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_TV_SUB_ACCOUNT_NAME) }

    @get:Bindable
    var tvTime: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_TV_TIME) }

    @get:Bindable
    var tvAmount: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_TV_AMOUNT) }

    @get:Bindable
    var etServiceName: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_ET_SERVICE_NAME) }

    @get:Bindable
    var etRoleName: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_ET_ROLE_NAME) }

    @get:Bindable
    var etRoleId: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_ET_ROLE_ID) }

    @get:Bindable
    var etRoleReward: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_ET_ROLE_REWARD) }

    @get:Bindable
    var etContact: String? = null
        set(value) { field = value; notifyPropertyChanged(BR_ET_CONTACT) }

    /** 角色ID 一栏（部分游戏需要） */
    @get:Bindable
    var roleIdContainerVisible: Boolean = false
        set(value) { field = value; notifyPropertyChanged(BR_ROLE_ID_CONTAINER_VISIBLE) }

    @get:Bindable
    var roleIdDividerLineVisible: Boolean = false
        set(value) { field = value; notifyPropertyChanged(BR_ROLE_ID_DIVIDER_LINE_VISIBLE) }

    companion object {
        const val BR_ET_ROLE_ID = 6
        const val BR_ET_CONTACT = 7
        const val BR_ET_ROLE_REWARD = 8
        const val BR_ROLE_ID_CONTAINER_VISIBLE = 12
        const val BR_TV_GAME_NAME = 13
        const val BR_TV_SUB_ACCOUNT_NAME = 16
        const val BR_TV_TIME = 17
        const val BR_ET_SERVICE_NAME = 18
        const val BR_ROLE_ID_DIVIDER_LINE_VISIBLE = 20
        const val BR_TV_AMOUNT = 22
        const val BR_ET_ROLE_NAME = 23
    }
}

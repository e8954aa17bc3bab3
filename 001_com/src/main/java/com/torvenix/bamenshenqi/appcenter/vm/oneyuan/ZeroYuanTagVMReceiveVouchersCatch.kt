/*
 * Turns a failed voucher claim into a message on the view model's receiveLD: the server's error
 * text for an ApiException, otherwise the generic link-failure string.
 */
package com.torvenix.bamenshenqi.appcenter.vm.oneyuan

import com.zalrezo.gundam.R
import com.drasalia.basecommonlib.network.ApiException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.onReceiveVouchersError(vm: ZeroYuanTagVM, e: Throwable) {
    if (e is ApiException) {
        vm.receiveLD.postValue(e.errorMsg)
    } else {
        vm.receiveLD.postValue(vm.context.getString(R.string.link_fail))
    }
}

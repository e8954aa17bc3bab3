package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean

/*
 * AppRepo 的方法收 Map<String?, Any?> / Map<String?, String?>，AppApiService 的接口收 Map<String, Any> /
 * Map<String, String>：下面按同名把参数表原样转给接口（参数表的键值不为空；为空时 Retrofit 会报错，错误进入 flow）。
 */

@Suppress("UNCHECKED_CAST")
private fun Map<String?, Any?>.params(): Map<String, Any> = this as Map<String, Any>

@Suppress("UNCHECKED_CAST")
private fun Map<String?, String?>.stringParams(): Map<String, String> = this as Map<String, String>

internal suspend fun AppApiService.exclusiveList(map: Map<String?, Any?>) = exclusiveList(map.params())

internal suspend fun AppApiService.exclusiveListNotLogin(map: Map<String?, Any?>) = exclusiveListNotLogin(map.params())

internal suspend fun AppApiService.receiveVouchers(map: Map<String?, Any?>) = receiveVouchers(map.params())

internal suspend fun AppApiService.receiveWhole(map: Map<String?, Any?>) = receiveWhole(map.params())

internal suspend fun AppApiService.updateReadMark(map: Map<String?, Any?>) = updateReadMark(map.params())

internal suspend fun AppApiService.askUpdate(map: Map<String?, Any?>) = askUpdate(map.params())

internal suspend fun AppApiService.reaSonList(map: Map<String?, Any?>) = reaSonList(map.params())

internal suspend fun AppApiService.userReport(map: Map<String?, Any?>) = userReport(map.params())

internal suspend fun AppApiService.bagCount(map: Map<String?, Any?>) = bagCount(map.params())

internal suspend fun AppApiService.redPointCancel(map: Map<String?, Any?>) = redPointCancel(map.params())

internal suspend fun AppApiService.listByAppId(map: Map<String?, Any?>) = listByAppId(map.params())

internal suspend fun AppApiService.getCdk(map: Map<String?, Any?>) = getCdk(map.params())

internal suspend fun AppApiService.rechargeBagList(map: Map<String?, Any?>) = rechargeBagList(map.params())

internal suspend fun AppApiService.receiveGift(map: Map<String?, Any?>) = receiveGift(map.params())

internal suspend fun AppApiService.giftDetails(map: Map<String?, Any?>) = giftDetails(map.params())

internal suspend fun AppApiService.vipGiftList(map: Map<String?, Any?>) = vipGiftList(map.params())

internal suspend fun AppApiService.vipGiftDetail(map: Map<String?, Any?>) = vipGiftDetail(map.params())

internal suspend fun AppApiService.checkVip(map: Map<String?, Any?>) = checkVip(map.params())

internal suspend fun AppApiService.bmdExchange(map: Map<String?, Any?>) = bmdExchange(map.params())

internal suspend fun AppApiService.allPrivilege(map: Map<String?, Any?>) = allPrivilege(map.params())

internal suspend fun AppApiService.appPraise(map: Map<String?, Any?>) = appPraise(map.params())

internal suspend fun AppApiService.addSpecialReply(map: Map<String?, Any?>) = addSpecialReply(map.params())

internal suspend fun AppApiService.addAppReply(map: Map<String?, Any?>) = addAppReply(map.params())

internal suspend fun AppApiService.specialPraise(map: Map<String?, Any?>) = specialPraise(map.params())

internal suspend fun AppApiService.getByIdAppInfo(map: Map<String?, Any?>) = getByIdAppInfo(map.params())

internal suspend fun AppApiService.addSpecialComment(map: Map<String?, Any?>) = addSpecialComment(map.params())

internal suspend fun AppApiService.addAppComment(map: Map<String?, Any?>) = addAppComment(map.params())

internal suspend fun AppApiService.getAppShareList(map: Map<String?, Any?>) = getAppShareList(map.params())

internal suspend fun AppApiService.getGiftOrderNo(map: Map<String?, Any?>) = getGiftOrderNo(map.params())

internal suspend fun AppApiService.modifyContact(map: Map<String?, Any?>) = modifyContact(map.params())

internal suspend fun AppApiService.shareableApp(map: Map<String?, Any?>) = shareableApp(map.params())

internal suspend fun AppApiService.getGameTags(map: Map<String?, Any?>) = getGameTags(map.params())

internal suspend fun AppApiService.listRewardRecord(map: Map<String?, Any?>) = listRewardRecord(map.params())

internal suspend fun AppApiService.userReward(map: Map<String?, Any?>) = userReward(map.params())

internal suspend fun AppApiService.getRebateUnreadInfo(map: Map<String?, Any?>) = getRebateUnreadInfo(map.params())

internal suspend fun AppApiService.rebateActivityDetails(map: Map<String?, Any?>) = rebateActivityDetails(map.params())

internal suspend fun AppApiService.listActivityByAppId(map: Map<String?, Any?>) = listActivityByAppId(map.params())

internal suspend fun AppApiService.checkForUpdates(map: Map<String?, Any?>) = checkForUpdates(map.params())

internal suspend fun AppApiService.simpleSwitch(map: Map<String?, Any?>) = simpleSwitch(map.params())

internal suspend fun AppApiService.surroundInfo(map: Map<String?, String?>) = surroundInfo(map.stringParams())

/**
 * 礼包下单的回复本身就是订单（不在 ApiResponse 里）
 */
internal fun SdkPayOrderBean.data(): SdkPayOrderBean = this

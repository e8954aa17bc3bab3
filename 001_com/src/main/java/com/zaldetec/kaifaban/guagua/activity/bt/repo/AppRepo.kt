/*
 * Exposes backend calls about apps, gifts, vouchers, comments, VIP status, payments and rebates as
 * cold Kotlin flows for callers to collect. Each method forwards its arguments unchanged to one
 * method of the AppApiService interface. That interface is bound either to the ApiDomainRetrofit
 * instance or, for rebate activities and update checks, to the Api3DomainRetrofit instance. Most
 * methods build flow { emit(call.data()) } and move that work onto Dispatchers.IO with flowOn,
 * while five delegate to flowWrapper inherited from BaseHttpFlowRepo. No request runs until a
 * returned flow is collected, and the class holds no state besides the two service proxies.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.repo

import com.lanberix.assistant.bean.GameVouchersBean
import com.lanberix.assistant.bean.NoticeRebateBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.zaldetec.kaifaban.guagua.activity.bt.bean.BmUserVipStatusInfo
import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.AppVipGiftEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.BmdGiftCdkEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftBagCountEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.RechargeGiftDetailsEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.ReportReasonEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.ShareInfoEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.VipPrivilegeEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.GameGiftEntity
import com.zaldetec.kaifaban.guagua.activity.bt.entity.appdeta.RechargeGiftListEntity
import com.zaldetec.kaifaban.guagua.activity.bt.network.AppApiService
import com.drasalia.basecommonlib.base.BaseHttpFlowRepo
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.GameActivityEntity
import com.drasalia.basecommonlib.bean.GameInfoEntity
import com.drasalia.basecommonlib.bean.GameTagsInfo
import com.drasalia.basecommonlib.bean.MJBDataInfo
import com.drasalia.basecommonlib.bean.ModUpdateVersion
import com.drasalia.basecommonlib.bean.PayResultBean
import com.drasalia.basecommonlib.bean.PeripheralInformationEntity
import com.drasalia.basecommonlib.bean.RebateDetailsEntity
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean
import com.drasalia.basecommonlib.download.bean.ShareRewardBean
import com.drasalia.basecommonlib.network.Api3DomainRetrofit
import com.drasalia.basecommonlib.network.ApiDomainRetrofit
import com.drasalia.basecommonlib.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Of BaseHttpFlowRepo's members, the shown code uses only flowWrapper, in getNewTourBookingList,
 * bmdExchange, rebateActivityDetails, listActivityByAppId and simpleSwitch; every other method
 * builds its flow by hand.
 */
class AppRepo : BaseHttpFlowRepo(){

    /**
     * Wrapper for the main API domain, fetched once when this AppRepo is constructed.
     */
    private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
    /**
     * Proxy used by every method except rebateActivityDetails, listActivityByAppId and
     * checkForUpdates. Both proxies are built from the same interface, so the host a call reaches
     * depends only on which field it goes through.
     */
    private val apiDomainService = apiDomainRetrofit.getApiService(AppApiService::class.java)

    /**
     * Wrapper for the second domain, also fetched once at construction, independently of the
     * first.
     */
    private val api3DomainRetrofit = Api3DomainRetrofit.getInstance1()
    /**
     * Moving a call between this proxy and apiDomainService keeps the request shape but changes
     * the domain it is sent to.
     */
    private val api3DomainService = api3DomainRetrofit.getApiService(AppApiService::class.java)

    //获取app详情信息
    suspend fun getAppInfo(map:Map<String?,String?>,map2:Map<String?,String?>): Flow<GameInfoEntity> {
        // The network call sits inside the flow builder, so calling getAppInfo only builds the
        // flow and the request is sent each time it is collected. The call runs on Dispatchers.IO
        // while the collector keeps its own context. Whatever data() yields is emitted once and
        // the flow then completes. Any exception from the call or from data() is not caught here
        // and reaches the collector.
        return flow { emit(apiDomainService.getAppInfo(map, map2).data()) }.flowOn(Dispatchers.IO)
    }

    //获取新游预约列表
    suspend fun getNewTourBookingList(map: MutableMap<String,Any>): Flow<List<AppInfoEntity>>{
        // Here the request lambda is handed to the inherited flowWrapper, which receives the raw
        // service response. How the data is unwrapped and on which dispatcher it runs are decided
        // there, not by a flowOn in this class.
        return flowWrapper {
            apiDomainService.getNewTourBookingList(map)
        }
    }

    //获取外设信息
    suspend fun surroundInfo(map:Map<String?,String?>): Flow<PeripheralInformationEntity> {
        return flow { emit(apiDomainService.surroundInfo(map).data()) }.flowOn(Dispatchers.IO)
    }
    //获取分享信息
    suspend fun getShareInfo(map:Map<String,Any>): Flow<ShareInfoEntity> {
        return flow { emit(apiDomainService.getShareInfo(map).data()) }.flowOn(Dispatchers.IO)
    }
    //用户收藏
    suspend fun collect(map:Map<String,String>): Flow<String> {
        // Each collection sends a fresh request, so collecting the same returned flow twice sends
        // two collect requests; cancelCollect below behaves the same way against its own endpoint.
        return flow { emit(apiDomainService.collect(map).data()) }.flowOn(Dispatchers.IO)
    }
    //用户取消收藏
    suspend fun cancelCollect(map:Map<String,String>): Flow<String> {
        return flow { emit(apiDomainService.cancelCollect(map).data()) }.flowOn(Dispatchers.IO)
    }
    //新游预约
    suspend fun getNewGameAppointment(path:String,map: Map<String,Any>): Flow<String>{
        // The path string goes to the service as its own argument, next to the map, rather than
        // inside it.
        return flow { emit(apiDomainService.getNewGameAppointment(path, map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 专属代金券列表
     */
    suspend fun exclusiveList(map: Map<String?, Any?>): Flow<GameVouchersBean>? {
        // The declared return type is nullable, yet this body always returns a non-null flow;
        // callers still need a null check because of the signature. exclusiveListNotLogin below
        // has the same shape.
        return flow { emit(apiDomainService.exclusiveList(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 专属代金券列表（未登录）
     */
    suspend fun exclusiveListNotLogin(map: Map<String?, Any?>): Flow<GameVouchersBean>? {
        return flow { emit(apiDomainService.exclusiveListNotLogin(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 领取代金券
     */
    suspend fun receiveVouchers(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.receiveVouchers(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 全额领取 代金券
     */
    suspend fun receiveWhole(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.receiveWhole(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 更新已读标记
     */
    suspend fun updateReadMark(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.updateReadMark(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 申请更新
     */
    suspend fun askUpdate(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.askUpdate(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 举报原因列表
     */
    suspend fun reaSonList(map: Map<String?, Any?>): Flow<List<ReportReasonEntity>?> {
        // The emitted type allows null, so a collector must handle a null emission as well as an
        // empty list.
        return flow { emit(apiDomainService.reaSonList(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 举报
     */
    suspend fun userReport(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.userReport(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 礼包数量
     */
    suspend fun bagCount(map: Map<String?, Any?>): Flow<GiftBagCountEntity> {
        return flow { emit(apiDomainService.bagCount(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 取消红点
     */
    suspend fun redPointCancel(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.redPointCancel(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 游戏详情附带游戏礼包列表
     */
    suspend fun listByAppId(map: Map<String?, Any?>): Flow<GameGiftEntity> {
        return flow { emit(apiDomainService.listByAppId(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * cdk 兑换
     */
    suspend fun getCdk(map: Map<String?, Any?>): Flow<AppGiftCdkEntity> {
        return flow { emit(apiDomainService.getCdk(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 充值礼包--》 列表
     */
    suspend fun rechargeBagList(map: Map<String?, Any?>): Flow<List<RechargeGiftListEntity>> {
        return flow { emit(apiDomainService.rechargeBagList(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 充值礼包--》 领取
     */
    suspend fun receiveGift(map: Map<String?, Any?>): Flow<RechargeGiftDetailsEntity> {
        return flow { emit(apiDomainService.receiveGift(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 礼包详情
     */
    suspend fun giftDetails(map: Map<String?, Any?>): Flow<GiftDetailsEntity> {
        return flow { emit(apiDomainService.giftDetails(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * Vip专享礼包列表
     */
    suspend fun vipGiftList(map: Map<String?, Any?>): Flow<AppVipGiftEntity> {
        return flow { emit(apiDomainService.vipGiftList(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * Vip 专属礼包详情
     */
    suspend fun vipGiftDetail(map: Map<String?, Any?>): Flow<RechargeGiftListEntity> {
        return flow { emit(apiDomainService.vipGiftDetail(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 检查Vip会员
     */
    suspend fun checkVip(map: Map<String?, Any?>): Flow<BmUserVipStatusInfo> {
        return flow { emit(apiDomainService.checkVip(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 冰豆豆兑换cdk
     */
    suspend fun bmdExchange(map: MutableMap<String?, Any?>): Flow<BmdGiftCdkEntity> {
        // Routed through flowWrapper like getNewTourBookingList, so its unwrapping and threading
        // follow BaseHttpFlowRepo rather than the flowOn(Dispatchers.IO) pattern of its
        // neighbours.
        return flowWrapper { apiDomainService.bmdExchange(map) }
    }
    /**
     * 全部特权
     */
    suspend fun allPrivilege(map: Map<String?, Any?>): Flow<VipPrivilegeEntity> {
        return flow { emit(apiDomainService.allPrivilege(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * APP点赞
     */
    suspend fun appPraise(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.appPraise(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 添加综合评论回复
     */
    suspend fun addSpecialReply(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.addSpecialReply(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 添加APP评论回复
     */
    suspend fun addAppReply(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.addAppReply(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 综合点赞
     */
    suspend fun specialPraise(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.specialPraise(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取APP详情（完整响应）
     */
    suspend fun getByIdAppDetailsInfo(map: Map<String?, Any?>): Flow<ApiResponse<AppInfoEntity>> {
        // Emits the whole ApiResponse without calling data(), so the collector receives the
        // envelope and inspects it itself. getByIdAppInfo below calls a different service method
        // and emits only its data().
        return flow { emit(apiDomainService.getByIdAppDetailsInfo(map)) }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取APP详情
     */
    suspend fun getByIdAppInfo(map: Map<String?, Any?>): Flow<AppInfoEntity> {
        return flow { emit(apiDomainService.getByIdAppInfo(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 新的综合评论添加
     */
    suspend fun addSpecialComment(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.addSpecialComment(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 添加评论
     */
    suspend fun addAppComment(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.addAppComment(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取APP列表分享
     */
    suspend fun getAppShareList(map: Map<String?, Any?>): Flow<List<AppInfoEntity>> {
        return flow { emit(apiDomainService.getAppShareList(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取礼包订单号
     */
    suspend fun getGiftOrderNo(map: Map<String?, Any?>): Flow<SdkPayOrderBean> {
        // Nothing here links this order number to getChannel or queryOrder; any order in which
        // those calls are made is left to the caller.
        return flow { emit(apiDomainService.getGiftOrderNo(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 修改联系方式
     */
    suspend fun modifyContact(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.modifyContact(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取支付渠道
     */
    suspend fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean> {
        // Takes String keys and String values, unlike most methods here, because the service's
        // getChannel is declared with that parameter type.
        return flow { emit(apiDomainService.getChannel(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 查询支付结果
     */
    suspend fun queryOrder(order: String): Flow<PayResultBean> {
        // Only the order identifier is sent. Each collection queries the result again, so polling
        // means collecting this flow again or calling queryOrder again.
        return flow { emit(apiDomainService.queryOrder(order).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取可分享的应用
     */
    suspend fun shareableApp(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.shareableApp(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 游戏标签
     */
    suspend fun getGameTags(map: Map<String?, Any?>): Flow<List<GameTagsInfo>> {
        return flow { emit(apiDomainService.getGameTags(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 分享奖励记录
     */
    suspend fun listRewardRecord(map: Map<String?, Any?>): Flow<List<ShareRewardBean>> {
        return flow { emit(apiDomainService.listRewardRecord(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 领取分享奖励
     */
    suspend fun userReward(map: Map<String?, Any?>): Flow<String> {
        return flow { emit(apiDomainService.userReward(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 返利中心信息
     */
    suspend fun getRebateUnreadInfo(map: Map<String?, Any?>): Flow<NoticeRebateBean> {
        return flow { emit(apiDomainService.getRebateUnreadInfo(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     * 返利活动详情
     */
    suspend fun rebateActivityDetails(map: MutableMap<String?, Any?>): Flow<RebateDetailsEntity> {
        // Goes to the second domain through flowWrapper. With listActivityByAppId below, it forms
        // the rebate-activity calls on api3DomainService.
        return flowWrapper { api3DomainService.rebateActivityDetails(map) }
    }
    /**
     * 返利活动列表
     */
    suspend fun listActivityByAppId(map: MutableMap<String?, Any?>): Flow<List<GameActivityEntity>> {
        return flowWrapper { api3DomainService.listActivityByAppId(map) }
    }
    /**
     * 检查更新
     */
    suspend fun checkForUpdates(map: MutableMap<String?, Any?>): Flow<ModUpdateVersion?> {
        // Also goes to the second domain, but through the hand-built flow pattern on
        // Dispatchers.IO. The emitted type is nullable, so a collector must treat null as a
        // possible single value.
        return flow {
            emit(api3DomainService.checkForUpdates(map).data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 开关
     */
    suspend fun simpleSwitch(map: Map<String?, Any?>): Flow<MJBDataInfo> {
        // Uses the flowWrapper route on the main domain, so its threading and unwrapping follow
        // BaseHttpFlowRepo like the other four wrapped calls.
        return flowWrapper { apiDomainService.simpleSwitch(map) }
    }
}

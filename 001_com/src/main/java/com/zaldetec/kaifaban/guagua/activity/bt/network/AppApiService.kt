/*
 * Declares the Retrofit endpoints for app details, gift bags, vouchers, sharing, favorites,
 * reports, comments and rebate notices. Each method declared here is a suspend function that sends
 * one HTTP request and returns the decoded reply. Callers pass plain maps: GET methods spread them
 * into the query string through @QueryMap, form POSTs put them in the url-encoded body through
 * @FieldMap, and getNewGameAppointment also splices a @Path segment into the URL. Every method
 * except getGiftOrderNo wraps its payload in ApiResponse; getGiftOrderNo decodes straight into
 * SdkPayOrderBean.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.network

import com.lanberix.assistant.bean.GameVouchersBean
import com.lanberix.assistant.bean.NoticeRebateBean
import com.zaldetec.kaifaban.guagua.activity.bt.bean.BmShareInfo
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
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.GameActivityEntity
import com.drasalia.basecommonlib.bean.GameInfoEntity
import com.drasalia.basecommonlib.bean.GameTagsInfo
import com.drasalia.basecommonlib.bean.MJBDataInfo
import com.drasalia.basecommonlib.bean.ModUpdateVersion
import com.drasalia.basecommonlib.bean.PeripheralInformationEntity
import com.drasalia.basecommonlib.bean.RebateDetailsEntity
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean
import com.drasalia.basecommonlib.download.bean.ShareRewardBean
import com.drasalia.basecommonlib.network.ApiResponse
import com.drasalia.basecommonlib.network.service.PayCommonService

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin would expose Map<String, Any> to Retrofit's reflection as a map
 * with a wildcard value type, and Retrofit rejects wildcard parameter types when it builds the
 * call. Because the interface extends PayCommonService, the one Retrofit instance built from it
 * also serves the endpoints declared there.
 */
@JvmSuppressWildcards
interface AppApiService: PayCommonService {
    /**
     * The path has no leading api/ segment, so Retrofit resolves it against the base URL exactly
     * as written. AppCenterService declares the same path with a String-only map and a different
     * result bean.
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun allPrivilege(@QueryMap map: Map<String, Any>): ApiResponse<VipPrivilegeEntity>

    /**
     * The payload is typed as nullable, so a successful reply may carry no config, and callers
     * must handle null data as well as a failed response.
     */
    @GET("api/platform/v2/vest-bag-config/list-by-channel-version")
    suspend fun simpleSwitch(@QueryMap map: Map<String, Any>): ApiResponse<MJBDataInfo?>

    /**
     * 检查更新
     */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkForUpdates(@QueryMap map: Map<String, Any>): ApiResponse<ModUpdateVersion>

    /**
     * 获取分享的内容
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareInfo(@QueryMap map: Map<String, Any>): ApiResponse<ShareInfoEntity>

    /**
     * 共享游戏列表
     */
    @GET("api/app-new/v1/share/listMyShareApp")
    suspend fun getAppShareList(@QueryMap map: Map<String,Any>): ApiResponse<List<AppInfoEntity>>

    /**
     *  根据id查询app
     */
    @GET("api/app-new/v1/app/getById")
    suspend fun getByIdAppInfo(@QueryMap map: Map<String,Any>): ApiResponse<AppInfoEntity>

    /**
     *  根据id查询app，返回整个回复
     */
    @GET("api/app-new/v1/app/getById")
    suspend fun getByIdAppDetailsInfo(@QueryMap map: Map<String?, Any?>): ApiResponse<AppInfoEntity>

    /**
     *  app详情：map 带缓存版本 resultVersion，map2 带安装包参数 includes、versionCode
     */
    @GET("api/app-new/v1/app/detail")
    suspend fun getAppInfo(@QueryMap map: Map<String?, String?>, @QueryMap map2: Map<String?, String?>): ApiResponse<GameInfoEntity>

    /**
     *  游戏详情 礼包
     */
    @GET("api/app-surround/v1/gift-bag/listByAppId")
    suspend fun listByAppId(@QueryMap map: Map<String,Any>): ApiResponse<GameGiftEntity>

    /**
     *  游戏详情 活动
     */
    @GET("api/app-surround/v1/game-activity/list-activity-by-appId")
    suspend fun listActivityByAppId(@QueryMap map: Map<String,Any>): ApiResponse<List<GameActivityEntity>>

    /**
     * APP独家首发
     */
    @GET("api/taurus/v3/voucher/app/exclusive-list")
    suspend fun exclusiveList(@QueryMap map: Map<String, Any>): ApiResponse<GameVouchersBean?>

    /**
     * APP独家首发
     */
    @GET("api/taurus/v3/voucher/without-login/app/exclusive-list")
    suspend fun exclusiveListNotLogin(@QueryMap map: Map<String, Any>): ApiResponse<GameVouchersBean?>

    /**
     * 按条件取礼包
     */
    @GET("api/app-surround/v1/gift-bag/getCdk")
    suspend fun getCdk(@QueryMap map: Map<String,Any>): ApiResponse<AppGiftCdkEntity>

    /**
     * 公用列表请求
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppColumnList(@QueryMap params: Map<String, String>):ApiResponse<List<AppInfoEntity>>

    /**
     * 公用列表请求 -- new
     */
    @GET("api/app-new/v1/app-data/listByDate")
    suspend fun getAppListByDate(@QueryMap params: Map<String, String>):ApiResponse<List<AppInfoEntity>>

    /**
     * 获取所有标签
     */
    @GET("api/app-new/v1/share/list-by-category-id")
    suspend fun getGameTags(@QueryMap map: Map<String, Any>): ApiResponse<List<GameTagsInfo>?>

    /*获取公测、不删档信息*/
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/{path}")
    suspend fun getNewGameAppointment(@Path("path") path: String, @FieldMap map: Map<String, Any>): ApiResponse<String?>
    //开服表
    @GET("api/app-surround/v1/kaifu/list")
    suspend fun getOpenServiceList(@QueryMap map: Map<String, Any>): ApiResponse<List<AppInfoEntity>?>

    //公测表
    @GET("api/app-new/v1/app-data/list-new-game")
    suspend fun getNewTourBookingList(@QueryMap map: Map<String, Any>): ApiResponse<List<AppInfoEntity>?>

    //论坛信息
    @GET("api/app-surround/v3/app/info")
    suspend fun surroundInfo(@QueryMap map: Map<String, String>): ApiResponse<PeripheralInformationEntity?>

    //删除收藏
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/cancel")
    suspend fun cancelCollect(@FieldMap map: Map<String, String>): ApiResponse<String?>

    //添加收藏
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/collect")
    suspend fun collect(@FieldMap map: Map<String, String>): ApiResponse<String?>

    /**
     * 查询会员状态
     */
    @GET("api/app-surround/v2/gift-bag/check-vip")
    suspend fun checkVip(@QueryMap map: Map<String, Any>): ApiResponse<BmUserVipStatusInfo>

    /**
     * 礼包详情
     */
    @GET("api/app-surround/v2/gift-bag/detail")
    suspend fun giftDetails(@QueryMap map: Map<String, Any>): ApiResponse<GiftDetailsEntity>
    //    购买会员礼包前的下单接口
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/order")
    suspend fun getGiftOrderNo(@FieldMap map: Map<String, Any>): SdkPayOrderBean

    //    购买礼包分享
    @GET("api/platform/v1/share-content/get")
    suspend fun getSandboxShareInfo(@QueryMap map: Map<String, String>): ApiResponse<BmShareInfo?>

    //举报理由列表
    @GET("api/platform/v1/common/reason/list")
    suspend fun reaSonList(@QueryMap map: Map<String, Any>): ApiResponse<List<ReportReasonEntity>?>

    //用户举报
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun userReport(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This path starts with v1/api rather than api/, unlike its neighbours. It is still relative
     * and is resolved against the configured base URL.
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * Comments, replies and praise each come as an app endpoint and a special-topic endpoint that
     * differ only in path. To aim at a different kind of target, call the other method of the pair
     * rather than changing a map entry.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/comment/app")
    suspend fun addAppComment(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This is the special-topic counterpart of addAppComment. The fields go in the form body.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/comment/special-topic")
    suspend fun addSpecialComment(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This posts a reply under an existing app comment. The map's entries become the form fields.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/reply/app")
    suspend fun addAppReply(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This is the special-topic counterpart of addAppReply.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/reply/special-topic")
    suspend fun addSpecialReply(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This posts a praise on app comment content as form fields.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    suspend fun appPraise(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This is the special-topic counterpart of appPraise.
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/special-topic")
    suspend fun specialPraise(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This posts to the user-upgrading-demand accept endpoint. The only reply expected is a String
     * payload.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-upgrading-demand/accept")
    suspend fun askUpdate(@FieldMap map: Map<String, Any>): ApiResponse<String>

    /**
     * This uses the v2 receive-whole voucher path. The single-item receiveVouchers method further
     * down uses the v1 receive path instead.
     */
    @FormUrlEncoded
    @POST("api/taurus/v2/voucher/app/receive-whole")
    suspend fun receiveWhole(@FieldMap map: Map<String, Any>): ApiResponse<String?>

    //购买充值礼包
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/recharge-bag")
    suspend fun receiveGift(@FieldMap map: Map<String, Any>): ApiResponse<RechargeGiftDetailsEntity?>
    //充值礼包列表
    @GET("api/app-surround/v1/gift-bag/recharge-bag-list")
    suspend fun rechargeBagList(@QueryMap map: Map<String, Any>): ApiResponse<List<RechargeGiftListEntity>>
    //领取代金券、赠金券、加速券
    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    suspend fun receiveVouchers(@FieldMap map: Map<String, Any>): ApiResponse<String?>

    /**
     * This clears a function badge by posting its identifying fields. The reply's payload is an
     * optional String.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun redPointCancel(@FieldMap map:Map<String,Any>): ApiResponse<String?>

    /**
     * 分享游戏
     */
    @GET("api/app-new/v1/share/shareableApp")
    suspend fun shareableApp(@QueryMap map: Map<String, Any>):ApiResponse<String?>

    /**
     * 分享奖励列表
     */
    @GET("api/bmd-mall/v1/reward/record/list")
    suspend fun listRewardRecord(@QueryMap map: Map<String, Any>):ApiResponse<List<ShareRewardBean>>

    /*
    奖励弹窗
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    suspend fun userReward(@FieldMap map: Map<String, Any>):ApiResponse<String?>

    /**
     * 返利未读信息
     */
    @GET("api/platform/v1/rebate-props/get-info")
    suspend fun getRebateUnreadInfo(@QueryMap map:Map<String,Any>):ApiResponse<NoticeRebateBean?>

    @PUT("api/platform/v1/rebate-props/update-read-mark")
    suspend fun updateReadMark(@QueryMap map:Map<String,Any>):ApiResponse<String?>

    /**
     * 福利中心
     */
    @GET("api/app-surround/v1/gift-bag/bag-count")
    suspend fun bagCount(@QueryMap map:Map<String,Any>):ApiResponse<GiftBagCountEntity?>
    /**
     * CDK兑换
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v2/product/exchange/bamen/virtual")
    suspend fun bmdExchange(@FieldMap map: Map<String, Any>):ApiResponse<BmdGiftCdkEntity?>
    /**
     * 充值返利
     */
    @GET("api/app-surround/v1/game-activity/rebate-activity/details")
    suspend fun rebateActivityDetails(@QueryMap map:Map<String,Any>):ApiResponse<RebateDetailsEntity?>
    /**
     * 充值礼包详情
     */
    @GET("api/app-surround/v1/gift-bag/vip-bag-detail")
    suspend fun vipGiftDetail(@QueryMap map:Map<String,Any>):ApiResponse<RechargeGiftListEntity?>

    /**
     * VIP礼包列表
     */
    @GET("api/app-surround/v5/gift-bag/vip-bag-list")
    suspend fun vipGiftList(@QueryMap map:Map<String,Any>):ApiResponse<AppVipGiftEntity?>
}

/*
 * Declares the Retrofit endpoints for layout pages, tabs, classification, search, banners and a
 * few gift and voucher calls, each returning its payload inside ApiResponse. The interface keeps
 * no state and is only a request description.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.network

import com.zaldetec.kaifaban.guagua.activity.bt.bean.ZeroYuanTabStatus
import com.zaldetec.kaifaban.guagua.activity.bt.entity.OneYuanGiftBagEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorChildEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.BmIndicatorEntity
import com.zaldetec.kaifaban.guagua.activity.bt.homepage.TagListEntity
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.BannerBean
import com.drasalia.basecommonlib.bean.VipPricilegeBean
import com.drasalia.basecommonlib.network.ApiResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Suppressing wildcards lets Retrofit accept the Map<String, Any> parameters, whose value type
 * would otherwise appear to it as a wildcard.
 */
@JvmSuppressWildcards
interface AppCenterService {
    /**
     * This uses the same relative path as AppApiService.allPrivilege, but it takes String values
     * only and decodes into VipPricilegeBean.
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun allPrivilege(@QueryMap map: Map<String, String>): ApiResponse<VipPricilegeBean?>

    /**
     * Retrofit substitutes pageCode into the URL segment, URL-encoding it by default.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun categoryList(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity?>

    //搜索接口

    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun getAppSearchList(@QueryMap map: Map<String,Any>): ApiResponse<List<AppInfoEntity>>

    //搜索推荐
    @GET("api/app-new/v1/app-data/list")
    suspend fun getCommonList(@QueryMap map: Map<String,Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/api/lewan/v1/banner/list")
    suspend fun getBannerList(@QueryMap map: Map<String,Any>): ApiResponse<List<BannerBean?>>

    /**
     * This fetches multi-tab data by a code given in the query map. List items may be null.
     */
    @GET("api/layout/v1/data-multi-tab/get-by-code")
    suspend fun getTabByCode(@QueryMap map: Map<String,Any>): ApiResponse<List<TagListEntity?>>

    /**
     * This fetches child tab entries for a parent id supplied in the query map.
     */
    @GET("api/layout/v1/data-multi-tab/get-by-parentId")
    suspend fun getClassifyByParentId(@QueryMap map: Map<String,Any>): ApiResponse<List<BmIndicatorChildEntity?>>

    /**
     * This returns the zero-yuan tab status. The payload may be null.
     */
    @GET("api/app-new/v1/app-data/get-tab-status")
    suspend fun getZeroYuanTabStatus(@QueryMap map: Map<String,Any>): ApiResponse<ZeroYuanTabStatus?>

    /**
     * This looks up a gift bag by order. The payload may be null.
     */
    @GET("api/app-surround/v1/gift-bag/get-by-order")
    suspend fun oneYuanGiftBag(@QueryMap map: Map<String,Any>): ApiResponse<OneYuanGiftBagEntity?>

    /**
     * This uses the same endpoint as AppApiService.receiveVouchers.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    suspend fun receiveVouchers(@FieldMap map: Map<String, Any>): ApiResponse<*>

}

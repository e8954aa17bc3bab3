package com.lanberix.assistant.vm.rebate

import com.drasalia.basecommonlib.network.ApiResponse
import com.lanberix.assistant.bean.RebateApplyBean
import com.lanberix.assistant.bean.RebateApplyGameInfosBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 返利申请接口
 */
interface RebateApiService {

    /**
     * 可申请返利的游戏
     */
    @GET("api/platform/v1/rebate/list-game")
    suspend fun getRebateGames(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<RebateApplyBean>?>

    /**
     * 一个游戏下可申请返利的小号、日期、金额和角色
     */
    @GET("api/platform/v1/rebate/apply-game-info")
    suspend fun getRebateApplyGameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RebateApplyGameInfosBean?>

    /**
     * 重新申请：原申请的游戏信息与填写内容
     */
    @GET("api/platform/v1/rebate/application-info")
    suspend fun getRebateRecordGameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RebateApplyGameInfosBean?>

    /**
     * 提交返利申请
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate/apply")
    suspend fun submitRebateApply(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>
}

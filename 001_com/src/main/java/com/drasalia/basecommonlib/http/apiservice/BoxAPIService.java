/*
 * Declares a Retrofit interface in which each method describes one HTTP endpoint. Retrofit turns
 * each method into a request whose relative path is resolved against the base URL of whatever
 * Retrofit instance creates the service. Paths without a leading slash are appended to that base
 * URL's path, while paths starting with "/" replace it from the host root. Most methods return an
 * RxJava Flowable that wraps a DataObject envelope, and a few return a Call that the caller must
 * run with execute() or enqueue(). Request data usually travels as a Map, sent with @FieldMap for
 * form-encoded POSTs or with @QueryMap for GETs, and a few methods use @Body, @Path or @Query
 * instead.
 */
package com.drasalia.basecommonlib.http.apiservice;

import com.drasalia.basecommonlib.bean.ActivationRecordBean;
import com.drasalia.basecommonlib.bean.AloneBuyScriptRecordBean;
import com.drasalia.basecommonlib.bean.AppInfoBean;
import com.drasalia.basecommonlib.bean.AuthenticateInfoBean;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.BillAllBean;
import com.drasalia.basecommonlib.bean.BillInfoBean;
import com.drasalia.basecommonlib.bean.BuyAloneScriptDetailsBean;
import com.drasalia.basecommonlib.bean.DeveloperIncomeBean;
import com.drasalia.basecommonlib.bean.DownloadBean;
import com.drasalia.basecommonlib.bean.ExchangeCodeBean;
import com.drasalia.basecommonlib.bean.ExchangeRecordBean;
import com.drasalia.basecommonlib.bean.ExchangeStateBean;
import com.drasalia.basecommonlib.bean.ExchangeVipBean;
import com.drasalia.basecommonlib.bean.GameInfoBean;
import com.drasalia.basecommonlib.bean.GivingRecordsBean;
import com.drasalia.basecommonlib.bean.GroupConfigBean;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.bean.GroupPoolBean;
import com.drasalia.basecommonlib.bean.HelpBean;
import com.drasalia.basecommonlib.bean.HomeTabBean;
import com.drasalia.basecommonlib.bean.HotGameBean;
import com.drasalia.basecommonlib.bean.HotGameInfoBean;
import com.drasalia.basecommonlib.bean.IncomeDetailBean;
import com.drasalia.basecommonlib.bean.IncomePromoteBean;
import com.drasalia.basecommonlib.bean.IntegralBean;
import com.drasalia.basecommonlib.bean.IntegralCardBean;
import com.drasalia.basecommonlib.bean.IntegralDetailBean;
import com.drasalia.basecommonlib.bean.IntegralIncomeBean;
import com.drasalia.basecommonlib.bean.IntegralMallBean;
import com.drasalia.basecommonlib.bean.IntegralWithdrawPageBean;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;
import com.drasalia.basecommonlib.bean.LevelBean;
import com.drasalia.basecommonlib.bean.LoginBean;
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.bean.MakeWishListBean;
import com.drasalia.basecommonlib.bean.OtherConfigInfo;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.bean.PromoteIncomeBean;
import com.drasalia.basecommonlib.bean.RecommendGameBean;
import com.drasalia.basecommonlib.bean.RefreshTokenInfo;
import com.drasalia.basecommonlib.bean.RewardInfoBean;
import com.drasalia.basecommonlib.bean.ScriptCardBean;
import com.drasalia.basecommonlib.bean.SearchBean;
import com.drasalia.basecommonlib.bean.SignInRecordBean;
import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.drasalia.basecommonlib.bean.SignIntegralBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.bean.UploadInfo;
import com.drasalia.basecommonlib.bean.UserIncomeBean;
import com.drasalia.basecommonlib.bean.UserInfoBean;
import com.drasalia.basecommonlib.bean.VNetBean;
import com.drasalia.basecommonlib.bean.VersionInfoBean;
import com.drasalia.basecommonlib.bean.VipCardBean;
import com.drasalia.basecommonlib.bean.WithdrawAccountBean;
import com.drasalia.basecommonlib.bean.WithdrawPageBean;
import com.drasalia.basecommonlib.bean.WithdrawRecordBean;
import com.drasalia.basecommonlib.bean.WoolColumnBean;
import com.drasalia.basecommonlib.bean.WoolLinkBean;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import com.drasalia.basecommonlib.entity.response.VipCenterResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 类描述：api service
 */
public interface BoxAPIService {

    /**
     * 发送验证码
     * @param param
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    Flowable<DataObject> send2Mobile(@FieldMap Map<String, Object> param);

    /**
     * 检查验证码
     *
     * @param map
     * @return Flowable<DataObject>
     */
    @GET("api/public/v1/verifyCode/check")
    Flowable<DataObject> checkVerifyCode(@QueryMap Map<String, Object> map);

    /**
     * 检查手机是否注册
     * @param param
     * @return Flowable<DataObject>
     */
    @GET("v1/api/user/register/checkPhone")
    Flowable<DataObject> checkPhone(@QueryMap Map<String, Object> param);

/**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("v1/api/user/register/phone")
    Flowable<DataObject> registerPhone(@FieldMap Map<String, Object> param);

    /**
     * 用户名注册
     * @param map
     */
    @FormUrlEncoded
    @POST("v1/api/user/register/username")
    Flowable<DataObject> registerName(@FieldMap Map<String, Object> map);

    /**
     * 默认登录
     * @param params
     */
    @FormUrlEncoded
    @POST("api/user/v1/login/phone-or-username")
    Flowable<DataObject<LoginBean>> login(@FieldMap Map<String, Object> params);

    /**
     * 游戏宝盒云手机登录
     * @param params
     * @return Flowable<DataObject<LoginBean>>
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/cloud-phone")
    Flowable<DataObject<LoginBean>> tokenLogin(@FieldMap Map<String, Object> params);

    /**
     * 多样登陆中的密码登陆
     * @param passwordLogin
     * @param platformId
     * @param statisticsNo
     * @param autogenerationUsername
     * @param phone
     * @param password
     * @param terminal
     */

    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    Flowable<DataObject<LoginBean>> passwordLogin(@Path("path") String passwordLogin,
                                                  @Field("platformId") int platformId,
                                                  @Field("statisticsNo") String statisticsNo,
                                                  @Field("autogenerationUsername") boolean autogenerationUsername,
                                                  @Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("terminal") String terminal);

    /**
     * 刷新token接口
     * @param platformId
     * @param statisticsNo
     * @param token
     */
    @GET("v1/api/user/token/refreshToken")
    Flowable<DataObject<RefreshTokenInfo>> refreshToken(@Query("platformId") int platformId,
                                                        @Query("statisticsNo") String statisticsNo,
                                                        @Query("token") String token,
                                                        @Query("terminal") String terminal);
    /**
     * 多样登陆中的三方登陆
     * @param path
     * @param params
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    Flowable<DataObject<LoginBean>> loginByOtherPlatform(@Path("path") String path,
                                                 @FieldMap Map<String, Object> params);

    /**
     * 根据用户手机号,用户名查询用户详情
     * @param params
     */
    @GET("api/user/v1/detail/phone-or-username")
    Flowable<DataObject<LoginBean.UserDetailBean>> getUserInfoByPhoneOrName(@QueryMap Map<String, Object> params);

    /**
     * 根据token 获取用户用息信息
     * @param params
     */
    @GET("v1/api/user/detail/token")
    Flowable<DataObject<LoginBean.UserDetailBean>> getUserInfoByToken(@QueryMap Map<String, Object> params);

    /**
     * 手机验证码登录
     * @param param
     * @return Flowable<DataObject<LoginBean>>
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/smsCaptcha")
    Flowable<DataObject<LoginBean>> smsCaptcha(@FieldMap Map<String, Object> param);

    /**
     * 绑定手机号
     * @param param
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    Flowable<DataObject> bindPhone(@FieldMap Map<String, Object> param);
    /**
     * 修改头像
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyAvatar")
    Flowable<DataObject> modifyAvatar(@FieldMap Map<String, Object> map);
    /**
     * 修改用户昵称
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyNickname")
    Flowable<DataObject> modifyNickname(@FieldMap Map<String, Object> map);
    /**
     * 修改用户名
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/modifyUsername")
    Flowable<DataObject> modifyUsername(@FieldMap Map<String, Object> map);

    /**
     * 设置新的用户名和密码
     * @param map
     */
    @FormUrlEncoded
    @POST("api/user/v1/username/modify-username-password")
    Flowable<DataObject> modifyUsernamePassword(@FieldMap Map<String, Object> map);

    /**
     * 通过密码修改用户名
     * @param map
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/modify-by-password")
    Flowable<DataObject> modifyNameByPassword(@FieldMap Map<String, Object> map);

    /**
     * 设置新密码
     * @param map
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/setPassword")
    Flowable<DataObject> setPassword(@FieldMap Map<String, Object> map);
    /**
     * 修改登录密码
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordByOldPassword")
    Flowable<DataObject> modifyPasswordByOldPassword(@FieldMap Map<String, Object> map);
    /**
     * 根据短信验证码重新设置登录用户的密码(忘记登录密码)
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/resetPasswordByPhoneWithSmsCaptcha")
    Flowable<DataObject> resetPasswordByPhoneWithSmsCaptcha(@FieldMap Map<String, Object> map);
    /**
     * 根据短信验证码修改登录用户的密码(忘记登录密码)
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("v1/api/user/password/modifyPasswordBySmsCaptcha")
    Flowable<DataObject> modifyPasswordBySmsCaptcha(@FieldMap Map<String, Object> map);

    /**
     * 更多平台绑定手机号
     * @param map
     */
    @FormUrlEncoded
    @POST("api/user/v1/phone/more-binding")
    Flowable<DataObject> moreBinding(@FieldMap Map<String, Object> map);

    /**
     * 实名认证
     * @param map
     * @return Flowable<DataObject<Object>>
     */
    @FormUrlEncoded
    @POST("api/user/v2/user-authentication/real-name")
    Flowable<DataObject<Object>> authenticate(@FieldMap Map<String, Object> map);

    /**
     * 查询实名认证信息
     * @param map
     * @return Flowable<DataObject<AuthenticateInfoBean>>
     */
    @GET("api/user/v2/user-authentication/get-real-name")
    Flowable<DataObject<AuthenticateInfoBean>> getAuthenticateInfo(@QueryMap Map<String, Object> map);

    /**
     * 设备登录
     * @param fieldMap
     */
    @FormUrlEncoded
    @POST("/v1/api/user/login/ddy-device")
    Flowable<DataObject<LoginBean>> loginByDevice(@FieldMap Map<String, Object> fieldMap);
/*********************************** 积分相关 ****************************************/
    /**
     * 查询用户积分
     *
     * @param map
     * @return Flowable<DataObject<IntegralBean>>
     */
    @GET("api/integral/v1/integral/user-info")
    Flowable<DataObject<IntegralBean>> getIntegral(@QueryMap Map<String, Object> map);

    /**
     * 查询用户积分
     * @param map
     * @return Call<DataObject<IntegralBean>>
     */
    @GET("api/integral/v1/integral/user-info")
    Call<DataObject<IntegralBean>> getIntegralSynchronize(@QueryMap Map<String, Object> map);

    /**
     * 扣减积分
     * @param map
     */
    @FormUrlEncoded
    @POST("api/integral/v1/integral/instead-deduct")
    Call<DataObject> deductIntegral(@FieldMap Map<String, Object> map);

    /**
     * 查询积分明细
     *
     * @param map
     * @return Flowable<DataObject<List<IntegralDetailBean>>>
     */
    @FormUrlEncoded
    @POST("api/integral/v1/integral/integral-subsidiary")
    Flowable<DataObject<List<IntegralDetailBean>>> getIntegralDetails(@FieldMap Map<String, Object> map);

    /**
     * 查询vip reward
     * @param map
     * @return Flowable<DataObject<RewardInfoBean>>
     */
    @GET("api/integral/v1/integral/user-vip-reward")
    Flowable<DataObject<RewardInfoBean>> getRewardList(@QueryMap Map<String, Object> map);

    /**
     * 提现账户列表
     * @param map
     * @return Flowable<DataObject<ArrayList<WithdrawAccountBean>>>
     */
    @GET("api/script/v1/user-withdrawal/account-list")
    Flowable<DataObject<ArrayList<WithdrawAccountBean>>> getAccountList(@QueryMap Map<String, Object> map);

    /**
     * 查询提现页信息
     * @param map
     * @return Flowable<DataObject<WithdrawPageBean>>
     */
    @GET("api/script/v1/user-withdrawal/page")
    Flowable<DataObject<WithdrawPageBean>> getAccountPage(@QueryMap Map<String, Object> map);

    /**
     * 添加提现账户
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/user-withdrawal/add-account")
    Flowable<DataObject> addAccount(@FieldMap Map<String, Object> map);
    /**
     * 设置默认账户
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/user-withdrawal/set-default")
    Flowable<DataObject> setAccountDefault(@FieldMap Map<String, Object> map);
    /**
     * 移除提现账户
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/user-withdrawal/remove")
    Flowable<DataObject> removeAccount(@FieldMap Map<String, Object> map);
    /**
     * 申请提现
     * @param map
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/user-withdrawal/apply")
    Flowable<DataObject> withdrawApply(@FieldMap Map<String, Object> map);
    /**
     * 查询提现记录
     * @param map
     * @return Flowable<DataObject<WithdrawRecordBean>>
     */
    @GET("/api/script/v1/user-withdrawal/record")
    Flowable<DataObject<WithdrawRecordBean>> getWithdrawRecord(@QueryMap Map<String, Object> map);

    /**
     * 每日签到
     * @param map
     * @return Flowable<DataObject<SignIntegralBean>>
     */
    @FormUrlEncoded
    @POST("api/user/v1/sign/clock")
    Flowable<DataObject<SignIntegralBean>> signIn(@FieldMap Map<String, Object> map);
    /**
     * 查询用户签到记录
     * @param map
     * @return Flowable<DataObject<SignInRecordBean>>
     */
    @GET("api/user/v1/sign/record")
    Flowable<DataObject<SignInRecordBean>> getSignInRecord(@QueryMap Map<String, Object> map);
    /**
     * 签到奖励金额明细
     * @param map
     * @return Flowable<DataObject<SignInRewardDetailBean>>
     */
    @GET("api/user/v1/sign/obtain-integral")
    Flowable<DataObject<SignInRewardDetailBean>> getSignRewardInDetail(@QueryMap Map<String, Object> map);
    /**
     * 邀请推广链接
     * @param map
     * @return Flowable<DataObject<String>>
     */
    @GET("api/integral/v1/promote/promote-link")
    Flowable<DataObject<String>> getPromoteLink(@QueryMap Map<String, Object> map);

    /**
     * 推广收益
     * @param map
     * @return Flowable<DataObject<PromoteIncomeBean>>
     */
    @GET("api/integral/v1/integral/user-earnings")
    Flowable<DataObject<PromoteIncomeBean>> getPromoteIncome(@QueryMap Map<String, Object> map);
    /**
     * 验证用户设备
     * @param map
     * @return Flowable<DataObject<Boolean>>
     */
    @GET("api/integral/v1/integral/validation-equipment")
    Flowable<DataObject<Boolean>> validationEquipment(@QueryMap Map<String, Object> map);

    /**
     * 兑换会员
     * @param map
     * @return Flowable<DataObject<ExchangeVipBean>>
     */
    @FormUrlEncoded
    @POST("api/integral/v1/integral/commodity-exchange")
    Flowable<DataObject<ExchangeVipBean>> exchangeVip(@FieldMap Map<String, Object> map);
    /**
     * 兑换状态查询
     * @param map
     * @return Flowable<DataObject<List<ExchangeStateBean>>>
     */
    @FormUrlEncoded
    @POST("api/integral/v1/integral/user-conversion-code")
    Flowable<DataObject<List<ExchangeStateBean>>> getExchangeState(@FieldMap Map<String, Object> map);

    /**
     * 查询兑换记录
     * @param map
     * @return Flowable<DataObject<List<ExchangeRecordBean>>>
     */
    @GET("api/integral/v1/integral/user-for-record")
    Flowable<DataObject<List<ExchangeRecordBean>>> getExchangeRecord(@QueryMap Map<String, Object> map);

    /**
     * 下单
     *
     * @param map
     * @return Flowable<DataObject<BuyResponse>>
     */
    @FormUrlEncoded
    @POST("api/integral/v1/integral/order")
    Flowable<DataObject<BuyResponse>> getPayOrder(@FieldMap Map<String, Object> map);

    /**************************KQ接口***********************************/

    /**
     * 获取全部脚本列表
     *
     * @return Flowable<DataObject<List<AppItemBean>>>
     */
    @GET("api/script/v1/game/list-all")
    Flowable<DataObject<List<AppItemBean>>> getAllScript(@Query("platformId") int platformId,
                                                         @Query("productId") int productId,
                                                         @Query("statisticsNo") String statisticsNo,
                                                         @Query("terminal") String terminal);
    /**
     * Hits the same path as getAllScript, but getAllScript always sends four named query
     * parameters, whereas this method sends exactly the entries in the map. Which parameters reach
     * the server is therefore up to the caller. Each value is turned into a string and
     * URL-encoded, so a map of platformId=3 and terminal=android becomes
     * ?platformId=3&terminal=android, in the map's iteration order. Retrofit throws
     * IllegalArgumentException when the request is built if any key or value is null.
     */
    @GET("api/script/v1/game/list-all")
    Flowable<DataObject<List<AppItemBean>>> getAllScriptNew(@QueryMap Map<String,Object> map);

    /**
     * 获取全部游戏列表
     * @param map
     * @return Flowable<DataObject<List<AppItemBean>>>
     */
    @GET("api/script/v1/game/list-game")
    Flowable<DataObject<List<AppItemBean>>> getAllGame(@QueryMap Map<String,Object> map);

    /**
     * 获取版本信息
     *
     * @return Flowable<DataObject<VersionInfoBean>>
     */
    @GET("api/platform/v1/package-version/get")
    Flowable<DataObject<VersionInfoBean>> getVersionInfo(@QueryMap Map<String, Object> params);
    /**
     * 获取虚拟网络配置
     * @param params
     */
    @GET("api/public/v1/config/vpn-config")
    Call<DataObject<VNetBean>>getVNet(@QueryMap Map<String,Object> params);
    /**
     * 根据游戏别名匹配脚本
     * @param map
     * @return Flowable<DataObject<Map<String, AppItemBean>>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/script/matching-by-alias")
    Flowable<DataObject<Map<String, AppItemBean>>> requestScriptbyLocalGame(@FieldMap Map<String, Object> map);

    /**
     * 获取我的脚本列表
     * @param map
     * @return Flowable<DataObject<UserInfoBean>>
     */
    @GET("api/script/v1/script/my-page")
    Flowable<DataObject<UserInfoBean>> getUserInfo(@QueryMap Map<String, Object> map);
    /**
     * 获取我的脚本购买记录
     * @param map
     * @return Flowable<DataObject<ArrayList<ScriptBean>>>
     */

    @GET("api/script/v1/script/purchase-records")
    Flowable<DataObject<ArrayList<ScriptBean>>> getBuyScript(@QueryMap Map<String, Object> map);

    /**
     * 购买会员
     * @param map
     * @return Flowable<DataObject<BuyResponse>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/vip/order")
    Flowable<DataObject<BuyResponse>> buyVip(@FieldMap Map<String, Object> map);


    /**
     * 查询vip卡价格
     * @param map
     * @return Flowable<DataObject<List<VipCardBean>>>
     */

    @GET("api/script/v1/vip/get-price")
    Flowable<DataObject<List<VipCardBean>>> getScriptCardInfo(@QueryMap Map<String, Object> map);

    /**
     * 兑换激活码
     * @param map
     * @return Flowable<DataObject<ExchangeCodeBean>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/vip/activation-exchange-code")
    Flowable<DataObject<ExchangeCodeBean>> exchangeCode(@FieldMap Map<String, Object> map);


    /**
     * 查询赠送记录
     * @param map
     * @return Flowable<DataObject<GivingRecordsBean>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/vip/giving-records")
    Flowable<DataObject<GivingRecordsBean>> getGivingRecords(@FieldMap Map<String, Object> map);


    /**
     * 查询激活记录
     * @param map
     * @return Flowable<DataObject<ArrayList<ActivationRecordBean>>>
     */
    @GET("api/script/v1/vip/open-record")
    Flowable<DataObject<ArrayList<ActivationRecordBean>>> getActivationRecord(@QueryMap Map<String, Object> map);

    /**
     * 查询单个脚本价格
     * @param map
     * @return Flowable<DataObject<ScriptCardBean>>
     */
    @GET("api/script/v1/member/get-price")
    Flowable<DataObject<ScriptCardBean>> getScriptCard(@QueryMap Map<String, Object> map);

    /**
     * 购买单脚本会员
     * @param map
     * @return Flowable<DataObject<BuyResponse>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/member/order")
    Flowable<DataObject<BuyResponse>> buyAloneScript(@FieldMap Map<String, Object> map);

    /**
     * 设置单脚本自动续费状态
     * @param map
     * @return Flowable<DataObject<Object>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/script/update-fee-state")
    Flowable<DataObject<Object>> updateVipState(@FieldMap Map<String, Object> map);


    /**
     * 根据会员ID更新单脚本购买金额
     * @param body
     * @return Flowable<DataObject<Object>>
     */
    @POST("api/script/v1/member/update-money")
    Flowable<DataObject<Object>> updateVipCard(@Body RequestBody body);

    /**
     * 更新脚本点赞状态
     * @param params
     * @return Flowable<DataObject<Object>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/script/update-script-like")
    Flowable<DataObject<Object>> scriptLike(@FieldMap Map<String,Object> params);

    /**
     * 获取用户收入信息
     * @param params map
     * @return Flowable<DataObject<UserIncomeBean>>
     */
    @GET("/api/script/v1/user-income/info")
    Flowable<DataObject<UserIncomeBean>> getUserIncome(@QueryMap Map<String,Object> params);

    /**
     * 单脚本购买记录
     * @param params
     * @return Flowable<DataObject<List<AloneBuyScriptRecordBean>>>
     */
    @GET("api/script/v1/member/purchase-record")
    Flowable<DataObject<List<AloneBuyScriptRecordBean>>> getAloneBuyScriptRecord(@QueryMap Map<String,Object> params);

    /**
     * 获取开发者积分收益
     * @param params
     * @return Flowable<DataObject<DeveloperIncomeBean>>
     */
    @GET("api/script/v1/user-income/developer-earning")
    Flowable<DataObject<DeveloperIncomeBean>> getDeveloperIncome(@QueryMap Map<String,Object> params);

    /**
     * 开发者等级
     * @param params
     * @return Flowable<DataObject<ArrayList<LevelBean>>>
     */
    @FormUrlEncoded
    @POST("api/script/v1/user-income/developer-level")
    Flowable<DataObject<ArrayList<LevelBean>>> getDeveloperLevel(@FieldMap Map<String,Object> params);

    /**
     * 查询脚本商店账单列表
     * @param params
     * @return Flowable<DataObject<BillAllBean>>
     */
    @GET("/api/script/v1/user-income/bill-details")
    Flowable<DataObject<BillAllBean>> getBillAll(@QueryMap Map<String,Object> params);

    /**
     * 查询脚本商店账单详情
     * @param params
     */
    @GET("/api/script/v1/user-income/bill-details-more")
    Flowable<DataObject<ArrayList<BillInfoBean>>> getBillInfo(@QueryMap Map<String,Object> params);

    /**
     * 收益明细列表
     * @param params
     * @return Flowable<DataObject<IncomeDetailBean>>
     */
    @GET("api/integral/v1/earning/page")
    Flowable<DataObject<IncomeDetailBean>> getIncomeDetailList(@QueryMap Map<String,Object> params);
    /**
     * 开发者收益明细列表
     * @param params
     * @return Flowable<DataObject<ArrayList<BuyAloneScriptDetailsBean>>>
     */
    @GET("api/integral/v1/earning/details-page")
    Flowable<DataObject<ArrayList<BuyAloneScriptDetailsBean>>> getBuyAloneScriptDetail(@QueryMap Map<String,Object> params);

    /**
     * 查询用户推广信息列表
     * @param params
     * @return Flowable<DataObject<List<IncomePromoteBean>>>
     */
    @GET("api/integral/v1/integral/user-promote")
    Flowable<DataObject<List<IncomePromoteBean>>> getIncomePromoteList(@QueryMap Map<String,Object> params);

    /**
     * 用户积分收益信息
     * @param params
     * @return Flowable<DataObject<IntegralIncomeBean>>
     */
    @GET("api/integral/v1/earning/user-info")
    Flowable<DataObject<IntegralIncomeBean>> getIntegralIncome(@QueryMap Map<String,Object> params);

    /**
     * 查询帮助列表
     * @param params
     * @return Flowable<DataObject<List<HelpBean>>>
     */
    @GET("api/public/v1/help/list-info")
    Flowable<DataObject<List<HelpBean>>> getHelpList(@QueryMap Map<String,Object> params);

    /**
     * 查询积分商城信息
     * @param params
     * @return Flowable<DataObject<IntegralMallBean>>
     */
    @GET("api/integral/v1/integral/member-commodity-exchange")
    Flowable<DataObject<IntegralMallBean>> getIntegralMall(@QueryMap Map<String,Object> params);

    /**
     * 查询会员中心信息
     * @param params
     */
    @GET("api/script/v1/vip/center")
    Flowable<DataObject<VipCenterResponse>> getVipCenterInfo(@QueryMap Map<String,Object> params);

    /**
     * 查询游戏脚本信息
     * @param params
     */
    @GET("api/script/v1/game/detail")
    Flowable<DataObject<GameInfoBean>> getGameDetail(@QueryMap Map<String,Object> params);

    /**
     * 查询推荐游戏列表
     * @param params
     */
    @GET("api/script/v1/game/recommend-game")
    Flowable<DataObject<List<RecommendGameBean>>> getRecommendGame(@QueryMap Map<String,Object> params);

    /**
     * 查询热门游戏列表
     * @param params
     */
    @GET("api/script/v1/game/hot-game")
    Flowable<DataObject<List<HotGameBean>>> getHotGame(@QueryMap Map<String,Object> params);

    /**
     * 查询单个游戏的脚本
     * @param params
     */
    @GET("api/script/v1/game/hot-game/script")
    Flowable<DataObject<HotGameInfoBean>> getGameScript(@QueryMap Map<String,Object> params);

    /**
     * 查询最近使用的脚本列表
     * @param params
     */
    @GET("api/script/v1/script/list-by-use")
    Flowable<DataObject<ArrayList<ScriptBean>>> getRecentScriptList(@QueryMap Map<String,Object> params);

    /**
     * 验证用户是否有试用权限
     * @param params
     */
    @GET("api/script/v1/script/check-trial")
    Flowable<DataObject<Integer>> getGameAuthority(@QueryMap Map<String,Object> params);

    /**
     * 验证用户在线状态
     * @param params
     */
    @GET("api/script/v1/script/validation-use")
    Flowable<DataObject<Boolean>> validationUserState(@QueryMap Map<String,Object> params);

    /**
     * 保存脚本记录
     * @param params
     */
    @FormUrlEncoded
    @POST("api/script/v1/script/add-run-record")
    Flowable<DataObject<Object>> saveRunRecord(@FieldMap Map<String,Object> params);

    /**
     * 获取首页菜单列表
     * @param params
     */
    @GET("/api/lewan/v1/menu/list")
    Flowable<DataObject<List<HomeTabBean>>> getMenuList(@QueryMap Map<String,Object> params);


    /**
     * 查询组队积分配置
     * @param params
     */
    @GET("api/activity/v1/team/config")
    Flowable<DataObject<GroupConfigBean>> getGroupConfig(@QueryMap Map<String,Object> params);

    /**
     * 用户创建组队
     * @param params
     */
    @GET("api/activity/v1/team/info")
    Flowable<DataObject<GroupInfoBean>> getGroupInfo(@QueryMap Map<String,Object> params);

    /**
     * 组队购买会员下单
     * @param params
     * @return Flowable<DataObject<BuyResponse>>
     */
    @FormUrlEncoded
    @POST("api/activity/v1/team/order")
    Flowable<DataObject<BuyResponse>> buyGroupVip(@FieldMap Map<String,Object> params);

    /**
     * 查询用户组队记录列表
     * @param params
     */
    @GET("api/activity/v1/team/record")
    Flowable<DataObject<List<JoinGroupRecordBean>>> getGroupRecord(@QueryMap Map<String,Object> params);


    /**
     * 查询组队池
     * @param params
     */
    @GET("api/activity/v1/team/group-pond")
    Flowable<DataObject<GroupPoolBean>> getGroupPool(@QueryMap Map<String,Object> params);

    /**
     * 查询用户是否有拼团
     * @param params
     */
    @GET("api/activity/v1/team/user-team")
    Flowable<DataObject<GroupInfoBean>> getMeGroupInfo(@QueryMap Map<String,Object> params);

    /**
     * 取消组队
     * @param params
     */
    @GET("api/activity/v1/team/cancel")
    Flowable<DataObject<Object>> cancelJoinGroup(@QueryMap Map<String,Object> params);

    /**
     * 查询用户是否可以拼团
     * @param params
     */
    @GET("api/activity/v1/team/validation-join")
    Flowable<DataObject<Boolean>> verifyJoinGroup(@QueryMap Map<String,Object> params);

    /**
     * 设置单脚本购买金额
     * @param body
     */
    @POST("api/script/v1/member/set-money")
    Flowable<DataObject<Object>> addScriptBuy(@Body RequestBody body);
    /**
     * 查询脚本发布记录
     * @param params
     */
    @GET("api/script/v1/script/release-record")
    Flowable<DataObject<List<ScriptBean>>> getRelseseRecords(@QueryMap Map<String,Object> params);

    /**
     * 获取单个脚本
     * @param params
     */
    @GET("api/script/v1/script/match-url")
    Flowable<DataObject<ScriptBean>> getReleaseScript(@QueryMap Map<String,Object> params);

    /**
     * 意见反馈
     * @param params
     * @return Flowable<DataObject<Object>>
     */
    @FormUrlEncoded
    @POST("api/platform/v1/common/feedback")
    Flowable<DataObject<Object>> feedback(@FieldMap Map<String,Object> params);

    /**
     * 搜索接口
     * @param params
     * @return Flowable<DataObject<List<SearchBean>>>
     */
    @GET("api/script/v1/game/fuzzy-search")
    Flowable<DataObject<List<SearchBean>>> getSearchData(@QueryMap Map<String,Object> params);

    /**
     * 初始化搜索词
     * @param params
     * @return Flowable<DataObject<List<SearchBean>>>
     */
    @GET("api/script/v1/game/hot-game/search")
    Flowable<DataObject<List<SearchBean>>> getHotGameSearchData(@QueryMap Map<String,Object> params);

    /**
     * 为搜索历史添加新搜索词
     * @param params
     * @return Flowable<DataObject<Object>>
     */
    @GET("api/script/v1/script/add-user-search")
    Flowable<DataObject<Object>> addSearch(@QueryMap Map<String,Object> params);

    /**
     * 查询应用工具下载信息
     * @param params
     * @return Flowable<DataObject<List<DownloadBean>>>
     */
    @GET("api/public/v1/config/application-tool")
    Flowable<DataObject<List<DownloadBean>>> getApplicationTool(@QueryMap Map<String,Object> params);

    /**
     * 查询支付订单
     * @param params
     */
    @GET("pay/api/order/queryOrder")
    Flowable<DataObject<PayStatus>> getOrderStatus(@QueryMap Map<String,Object> params);

    /**
     * 根据appId 查询支付渠道
     * @param params
     */
    @GET("pay/api/channel/listByAppId")
    Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(@QueryMap Map<String,Object> params);

    /**
     * 新付款接口
     * @param params
     * @return Flowable<DataObject<BuyResponse>>
     */
    @FormUrlEncoded
    @POST("pay/api/order/unifiedOrder")
    Flowable<DataObject<BuyResponse>> buyVipTest(@FieldMap Map<String, Object> params);

    /**
     * 查询积分卡列表
     * @param params
     * @return Flowable<DataObject<IntegralCardBean>>
     */
    @GET("api/integral/v1/integral/list-card")
    Flowable<DataObject<IntegralCardBean>> getIntegralCard(@QueryMap Map<String, Object> params);

    /**
     * 查询积分提现页配置
     * @param params
     * @return Flowable<DataObject<IntegralWithdrawPageBean>>
     */
    @GET("api/integral/v1/withdrawal/page")
    Flowable<DataObject<IntegralWithdrawPageBean>> getIntegralWithdrawPage(@QueryMap Map<String, Object> params);

    /**
     * 查询积分提现记录
     * @param params
     * @return Flowable<DataObject<WithdrawRecordBean>>
     */
    @GET("api/integral/v1/withdrawal/record")
    Flowable<DataObject<WithdrawRecordBean>> getIntegralWithdrawRecord(@QueryMap Map<String, Object> params);

    /**
     * 积分提现申请
     * @param params
     * @return Flowable<DataObject<Object>>
     */
    @FormUrlEncoded
    @POST("api/integral/v1/withdrawal/apply")
    Flowable<DataObject<Object>> integralWithdrawApply(@FieldMap Map<String, Object> params);


    /********************************** 心愿单 ****************************************/
    /**
     * 获取心愿列表
     * @param param
     * @return Flowable<DataObject<ArrayList<MakeWishListBean>>>
     */
    @GET("api/script/v1/wish/list")
    Flowable<DataObject<ArrayList<MakeWishListBean>>> getMakeWishList(@QueryMap Map<String, Object> param);

    /**
     * 查找心愿列表
     * @param param
     * @return Flowable<DataObject<ArrayList<MakeWishListBean>>>
     */
    @GET("api/script/v1/wish/search")
    Flowable<DataObject<ArrayList<MakeWishListBean>>> getMakeWishSearch(@QueryMap Map<String, Object> param);

    /**
     * 心愿提交
     * @param param
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/wish/submit")
    Flowable<DataObject> submitMakeWish(@FieldMap Map<String, Object> param);

    /**
     * 添加心愿-点赞
     * @param param
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/wish/praise")
    Flowable<DataObject> praise(@FieldMap Map<String, Object> param);

    /**
     * 取消心愿-点赞
     * @param param
     * @return Flowable<DataObject>
     */
    @FormUrlEncoded
    @POST("api/script/v1/wish/clean-praise")
    Flowable<DataObject> cancelPraise(@FieldMap Map<String, Object> param);

    /**
     * 查询心愿单详情
     * @param param
     * @return Flowable<DataObject<MakeWishDetailsBean>>
     */
    @GET("api/script/v1/wish/details-name")
    Flowable<DataObject<MakeWishDetailsBean>> gameFindMakeWishDetails(@QueryMap Map<String, Object> param);

    /**
     * 获取单个配置项
     * @param param
     * @return Flowable<DataObject<SingleKeyBean>>
     */
    @GET("api/public/v1/config/key")
    Flowable<DataObject<SingleKeyBean>>getSingleKeyBean(@Query("key") String param);

    /**
     * 应用市场-查询应用详情
     * @param param
     * @return Flowable<DataObject<AppInfoBean>>
     */
    @GET("api/wool/v1/column/application-details")
    Flowable<DataObject<AppInfoBean>>getApplicationInfo(@QueryMap Map<String,Object>param);

    /**
     * 查询专栏列表
     * @param param
     * @return Flowable<DataObject<List<WoolColumnBean>>>
     */
    @GET("api/wool/v1/column/get-column")
    Flowable<DataObject<List<WoolColumnBean>>>getWoolColumn(@QueryMap Map<String,Object>param);

    /**
     * 获取用户权限-OSS相关配置信息
     * @param param
     * @return Flowable<DataObject<UploadInfo>>
     */
    @GET("api/public/v1/aliyun/oss/get-upload-info")
    Flowable<DataObject<UploadInfo>>getUploadInfo(@QueryMap Map<String,Object>param);

    /**
     * 软件市场-根据专栏id查询专栏下的应用内容id
     * @param param
     * @return Flowable<DataObject<WoolLinkBean>>
     */
    @GET("api/wool/v1/column/wool-link")
    Flowable<DataObject<WoolLinkBean>>getWoolLink(@QueryMap Map<String,Object>param);

    /**
     * 插件接口
     * @return Call<DataObject<Boolean>>
     */

    @FormUrlEncoded
    @POST
    Call<DataObject<Boolean>> pluginPostInterface(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Call<DataObject<Boolean>> pluginGetInterface(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 获取轮播图
     * @param params
     */
    @GET("/api/lewan/v1/banner/list")
    Flowable<DataObject<List<BannerBean>>> getBannerList(@QueryMap Map<String,Object> params);

    /**
     * 获取第三方配置
     * @param path
     * @param platformId
     * @param statisticsNo
     * @param packageName
     * @param terminal
     */
    @GET("v1/api/user/thirdparty/configuration/{path}")
    Flowable<DataObject<OtherConfigInfo>>userThirdpartyConfiguration(@Path("path") String path,
                                                                     @Query("platformId") int platformId,
                                                                     @Query("statisticsNo") String statisticsNo,
                                                                     @Query("packageName") String packageName,
                                                                     @Query("terminal") String terminal);


}

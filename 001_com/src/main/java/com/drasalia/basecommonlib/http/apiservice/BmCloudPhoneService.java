/*
 * Declares the cloud-phone HTTP API as a Retrofit interface. The proxy that BmCloudPhoneClient
 * creates turns each method into a request against its base URL and parses the JSON body with Gson
 * into the declared type. GET methods put their arguments in the query string, while POST methods
 * are form-encoded and send them as fields. Through the adapter the client installs, each returned
 * Flowable starts its request on the io scheduler only when subscribed, and emits one parsed body
 * or an error. The interface holds no state, so its calls can be made in any order.
 */
package com.drasalia.basecommonlib.http.apiservice;

import com.drasalia.basecommonlib.bean.Message;
import com.drasalia.basecommonlib.bean.cloudphone.ActivityContentInfo;
import com.drasalia.basecommonlib.bean.cloudphone.AdvertiseData;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneRechargeInfo;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneStatusInfo;
import com.drasalia.basecommonlib.bean.cloudphone.ConnectCredentialInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessagePageInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MessageUnreadInfo;
import com.drasalia.basecommonlib.bean.cloudphone.MyOrderListInfo;
import com.drasalia.basecommonlib.bean.cloudphone.NoOperationTimeOut;
import com.drasalia.basecommonlib.bean.cloudphone.ObsParamsInfo;
import com.drasalia.basecommonlib.bean.cloudphone.OrderDetailInfo;
import com.drasalia.basecommonlib.bean.cloudphone.PurchaseSystemInfo;
import com.drasalia.basecommonlib.bean.cloudphone.PushMessageDetailInfo;
import com.drasalia.basecommonlib.bean.cloudphone.ScreenshotFrequency;
import com.drasalia.basecommonlib.bean.cloudphone.ShareContentData;
import com.drasalia.basecommonlib.bean.cloudphone.authorize.AuthorizeCloudPhoneInfo;
import com.drasalia.basecommonlib.bean.cloudphone.authorize.AuthorizeDetailInfo;
import com.drasalia.basecommonlib.bean.cloudphone.authorize.AuthorizeManagerInfo;
import com.drasalia.basecommonlib.bean.cloudphone.authorize.AuthorizeResult;
import com.drasalia.basecommonlib.bean.cloudphone.ddy.DdyConnectInfo;
import com.drasalia.basecommonlib.bean.cloudphone.exchange.ExchangeRewardDetailInfo;
import com.drasalia.basecommonlib.bean.cloudphone.exchange.ExchangeRewardInfo;
import com.drasalia.basecommonlib.bean.cloudphone.exchange.FirstLoginRewardInfo;
import com.drasalia.basecommonlib.bean.cloudphone.group.CloudPhoneGroupInfo;
import com.drasalia.basecommonlib.bean.cloudphone.group.GroupSimpleListInfo;
import com.drasalia.basecommonlib.bean.cloudphone.pay.PayChannelBean;
import com.drasalia.basecommonlib.bean.cloudphone.pay.PayResultBean;
import com.drasalia.basecommonlib.bean.cloudphone.pay.SdkPayOrderBean;
import com.drasalia.basecommonlib.bean.cloudphone.share.ShareRewardInfo;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BmCloudPhoneService {

    /**
     * type and cloudPhoneId are primitives, so both are always sent and are passed through exactly
     * as given.
     */
    @GET("/api/renyu-phone/v1/phone/connect-credential")
    Flowable<ConnectCredentialInfo> getConnectCredentialInfo(@Query("type") int type,@Query("cloudPhoneId") long cloudPhoneId);


    @FormUrlEncoded
    @POST("/api/joke-control-center/v1/shell/create-file")
    Flowable<DataObject> createFile(@Field("sourceType") String sourceType,@Field("instanceId") String instanceId,@Field("absolutePath") String absolutePath);

    @FormUrlEncoded
    @POST("/api/joke-control-center/v1/shell/delete-file")
    Flowable<DataObject> deleteFile(@Field("sourceType") String sourceType,@Field("instanceId") String instanceId,@Field("absolutePath") String absolutePath);


    /**
     * pageNum and pageSize are sent as given with no range check here, so a zero or negative page
     * goes to the server unchanged.
     */
    @GET("/api/renyu-phone/v1/phone/list")
    Flowable<CloudPhoneInfo> getCloudPhoneInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * cloudPhoneIds is a single String, so several ids must be joined by the caller before the
     * call. The reset, restart, repair and batch-move methods take ids in the same shape.
     */
    @GET("/api/renyu-phone/v1/phone/list-phones-running-status")
    Flowable<CloudPhoneStatusInfo> getCloudPhoneStatusInfo(@Query("type") int type, @Query("cloudPhoneIds") String cloudPhoneIds);

    /**
     * Retrofit passes the full generic type to Gson, so the payload inside DataObject is parsed as
     * DdyConnectInfo. Methods that declare a raw DataObject give Gson no payload type.
     */
    @GET("/api/renyu-phone/v1/phone/get-connect-certificate")
    Flowable<DataObject<DdyConnectInfo>> getDdyConnectInfo(@Query("cloudPhoneId") long cloudPhoneId);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/ime/change-real")
    Flowable<DataObject<Integer>> changeCloudPhoneIme(@Field("cloudPhoneId") long cloudPhoneId);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/phone/update-phone-name")
    Flowable<DataObject> modifyPhoneName(@Field("name") String name, @Field("id") long id);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/phone/update-phone-property")
    Flowable<Message> resetNewPhoneInfo(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/accept-authorization-phone")
    Flowable<DataObject> acceptAuthorizationCode(@Field("id") long id, @Field("authorizationPhoneStatus") int authorizationPhoneStatus);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/cancel-authorization")
    Flowable<DataObject> cancelAuthorization(@Field("id") long id, @Field("cloudPhoneId") long cloudPhoneId);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/clear-authorization")
    Flowable<DataObject> clearAuthorizationCode(@Field("id") long id, @Field("cloudPhoneId") long cloudPhoneId);

    /**
     * Shares its result type with accountAuthorize; the two differ only in path and in the fields
     * the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/add-by-code")
    Flowable<DataObject<AuthorizeResult>> codeAuthorize(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/add-by-phone")
    Flowable<DataObject<AuthorizeResult>> accountAuthorize(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/authorization/get-by-code")
    Flowable<DataObject> getAuthorizeByCode(@Field("authorizationCode") String authorizationCode);

    /**
     * id is an int here while the other authorization calls take long ids, so an id above
     * 2147483647 cannot be passed to this method.
     */
    @GET("/api/renyu-phone/v1/authorization/info")
    Flowable<AuthorizeCloudPhoneInfo> getAuthorizeCloudPhoneInfo(@Query("id") int id);

    /**
     * All four filters are primitives, so none of them can be left out of the query string.
     */
    @GET("/api/renyu-phone/v1/authorization/list-by-authorizer")
    Flowable<AuthorizeManagerInfo> getAuthorizeManagerInfo(@Query("authorizationBehavior") int authorizationBehavior, @Query("authorStatus") int authorStatus, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/renyu-phone/v1/authorization/detail")
    Flowable<AuthorizeDetailInfo> getAuthorizeDetailInfo(@Query("id") long id, @Query("authorizationType") int authorizationType, @Query("authorizationBehavior") int authorizationBehavior);

    @GET("/api/renyu-phone/v1/order/query-trial-phone-order-list")
    Flowable<MyOrderListInfo> getFreeOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/renyu-phone/v1/order/query-order-list")
    Flowable<MyOrderListInfo> getMyOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/renyu-phone/v1/order/query-order-detail")
    Flowable<OrderDetailInfo> getOrderDetailInfo(@Query("orderNo") String orderNo);

    @GET("/api/renyu-phone/v1/billing/list")
    Flowable<CloudPhoneRechargeInfo> rechargeCloudPhone(@QueryMap Map<String, Object> param);

    /**
     * Each subscription sends a fresh request, so checking an order again means subscribing again
     * or calling this method again.
     */
    @GET("/api/renyu-phone/v1/order/query-order")
    Flowable<PayResultBean> checkOrderStatus(@Query("orderNo") String orderNo);

    /**
     * Takes no arguments, so the request carries only what the client's interceptors add.
     */
    @GET("/api/renyu-phone/v1/phone-image/list")
    Flowable<PurchaseSystemInfo> getPurchaseSystemInfo();

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/phone/reset")
    Flowable<DataObject> reSetPhone(@Field("type") int type, @Field("cloudPhoneIds") String cloudPhoneIds);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/phone/restart")
    Flowable<DataObject> reBootPhone(@Field("type") int type, @Field("cloudPhoneIds") String cloudPhoneIds);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/phone/repair-phone")
    Flowable<DataObject> repairPhone(@Field("type") int type, @Field("cloudPhoneIds") String cloudPhoneIds);

    @GET("/api/renyu-phone/v1/obs/obs-auth")
    Flowable<ObsParamsInfo> getObsParamsInfo();

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/userfile/add-userfile-log")
    Flowable<DataObject> userFileLogUpload(@Field("type") int type, @Field("fileName") String fileName, @Field("fileSize") long fileSize, @Field("filePath") String filePath);

    /**
     * Unlike most POST calls here, the response is parsed straight into SdkPayOrderBean instead of
     * being wrapped in DataObject.
     */
    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/order/generate-order")
    Flowable<SdkPayOrderBean> createRechargeOrder(@FieldMap Map<String, Object> param);

    @GET("/api/renyu-phone/v1/group/list")
    Flowable<GroupSimpleListInfo> getGroupSimpleListInfo();

    @GET("/api/renyu-phone/v1/activity/get-propaganda")
    Flowable<ActivityContentInfo> getActivityContentInfo();

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/voucher/conversion")
    Flowable<DataObject> exchangeDevices(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/cdkey/exchange")
    Flowable<DataObject> exchangeActivateCode(@FieldMap Map<String, Object> param);

    /**
     * Declared as DataObject<Long>, so Gson parses the payload as a Long.
     */
    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/group/save")
    Flowable<DataObject<Long>> addGroup(@Field("name") String name);

    /**
     * keyword is a String query; passing null drops the parameter from the URL instead of sending
     * an empty value.
     */
    @GET("/api/renyu-phone/v1/phone/group-list")
    Flowable<CloudPhoneGroupInfo> getCloudPhoneGroupInfo(@Query("keyword") String keyword);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/group/remove")
    Flowable<DataObject> deleteGroup(@Field("id") long id);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/group/rename")
    Flowable<DataObject> renameGroup(@Field("id") long id, @Field("name") String name);

    /**
     * Moves one phone given as a long id; batchMoveToGroup takes the joined id string instead.
     */
    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/group/phone-move")
    Flowable<DataObject> moveToGroup(@Field("id") long id, @Field("cloudPhoneId") long cloudPhoneId);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/group/batch-phone-move")
    Flowable<DataObject> batchMoveToGroup(@Field("id") long id, @Field("cloudPhoneIds") String cloudPhoneIds);

    @GET("/api/renyu-phone/v1/voucher/details")
    Flowable<ExchangeRewardDetailInfo> getExchangeRewardDetailInfo(@Query("id") long id);

    @GET("/api/renyu-phone/v1/voucher/list")
    Flowable<ExchangeRewardInfo> getExchangeRewardInfo(@QueryMap Map<String, Object> param);

    @GET("/api/renyu-phone/v1/voucher/list-by-lost")
    Flowable<ExchangeRewardInfo> getExchangeRewardLoseInfo(@Query("status") int status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Uses the same path as getNoOperationTimeOut, getScreenshotFrequency and
     * getShareCommonConfig. Only the key differs, and each method picks the Gson target type, so
     * the key passed must match the response shape that method declares.
     */
    @GET("/api/renyu-phone/v1/config/value")
    Flowable<AdvertiseData> getCommonConfig(@Query("key") String key);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/getui/report")
    Flowable<DataObject> uploadClientId(@Field("getuiClientId") String getuiClientId, @Field("packageName") String packageName, @Field("statisticsNo") String statisticsNo, @Field("version") String version);

    @FormUrlEncoded
    @POST("/api/renyu-phone/v1/billing/free-trial")
    Flowable<DataObject> freeTrial(@Field("billingCycleId") long billingCycleId);


    /**
     * Sits under v2 while the unread count comes from a v1 path. String values in the map still
     * must not be null, or Retrofit throws.
     */
    @FormUrlEncoded
    @POST("/api/renyu-phone/v2/message/read-message")
    Flowable<DataObject<Integer>> readMessage(@FieldMap Map<String, String> param);

    @GET("/api/renyu-phone/v2/message/list")
    Flowable<MessagePageInfo> getMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("/api/renyu-phone/v1/message/unread-count")
    Flowable<MessageUnreadInfo> getMessageUnreadInfo();

    @GET("/api/renyu-phone/v1/config/value")
    Flowable<NoOperationTimeOut> getNoOperationTimeOut(@Query("key") String key);

    @GET("/api/renyu-phone/v1/config/value")
    Flowable<ScreenshotFrequency> getScreenshotFrequency(@Query("key") String key);

    /**
     * The nested type DataObject<List<PayChannelBean>> reaches Gson whole, so the payload parses
     * as a list of PayChannelBean rather than generic maps.
     */
    @GET("/api/renyu-phone/v1/pay/list-channel")
    Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(@QueryMap Map<String, Object> param);


    @GET("/api/renyu-phone/v1/user/login")
    Flowable<FirstLoginRewardInfo> getFirstLoginRewardInfo();

    @GET("/api/renyu-phone/v1/share/list-by-share")
    Flowable<ShareRewardInfo> getShareRewardListInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/renyu-phone/v1/config/value")
    Flowable<ShareContentData> getShareCommonConfig(@Query("key") String key);

    /**
     * uniqueId is a long primitive, so it is always sent as a query parameter.
     */
    @GET("/api/renyu-phone/v1/message/detail")
    Flowable<PushMessageDetailInfo> getPushMessageDetailInfo(@Query("uniqueId") long uniqueId);
}

/*
 * Implements the Model by handing every call, unchanged, to the user API from BmRequestClient's
 * shared instance. It adds no parameters, caching or scheduling. Threading, subscription and error
 * handling are left to the presenter. The presenter applies RxScheduler.FlowableIoOnMain or its
 * inherited execution helper to these Flowables.
 */
package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.MainFragmentContract;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.GivingRecordsBean;
import com.drasalia.basecommonlib.bean.HomeTabBean;
import com.drasalia.basecommonlib.bean.RecommendGameBean;
import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.bean.VersionInfoBean;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainFragmentModel implements MainFragmentContract.Model{

    /**
     * The map must already hold the public params and the comma-joined "names" entry that the
     * presenter builds.
     */
    @Override
    public Flowable<DataObject<Map<String, AppItemBean>>> requestScriptbyLocalGame(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().requestScriptbyLocalGame(map);
    }

    /**
     * Contract and API method names differ here, and again for getVersion and getSignInDetail.
     * Search by the API name when tracing a call.
     */
    @Override
    public Flowable<DataObject<SingleKeyBean>> getKeyConfig(String key) {
        return BmRequestClient.getInstance().getUserApi().getSingleKeyBean(key);
    }

    @Override
    public Flowable<DataObject<VersionInfoBean>> getVersion(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getVersionInfo(map);
    }

    @Override
    public Flowable<DataObject<List<BannerBean>>> getBannerList(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getBannerList(map);
    }

    @Override
    public Flowable<DataObject<List<HomeTabBean>>> getMenuList(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getMenuList(map);
    }

    /**
     * The caller builds the whole request body. Nothing is added to it here.
     */
    @Override
    public Flowable<DataObject<Object>> addScriptBuy(RequestBody requestBody) {
        return BmRequestClient.getInstance().getUserApi().addScriptBuy(requestBody);
    }

    @Override
    public Flowable<DataObject<GivingRecordsBean>> getGivingRecords(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGivingRecords(map);
    }

    @Override
    public Flowable<DataObject<Boolean>> validationEquipment(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().validationEquipment(map);
    }

    /**
     * Maps to the API's getSignRewardInDetail rather than a method of the same name.
     */
    @Override
    public Flowable<DataObject<SignInRewardDetailBean>> getSignInDetail(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getSignRewardInDetail(map);
    }

    @Override
    public Flowable<DataObject<List<RecommendGameBean>>> getRecommendGame(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getRecommendGame(map);
    }
}

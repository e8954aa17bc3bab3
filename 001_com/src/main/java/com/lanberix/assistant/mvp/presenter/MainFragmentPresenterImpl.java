/*
 * Drives the main screen. Most requests build parameters, get a Flowable from MainFragmentModel,
 * and hand the unwrapped result to the attached View through the inherited execution helper.
 * requestScriptbyLocalGame and getVersion subscribe themselves with FlowableIoOnMain.
 * requestScriptbyLocalGame first loads installed apps through ShaheUtils and queries them all in
 * one comma-joined request. It then fills localGamesWithScript with the flavor game first, reports
 * the list to a stored callback and the view, and caches it. isViewAttach is overridden to count
 * that callback, so results still arrive when only a callback is registered.
 */
package com.lanberix.assistant.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.example.arouter.log.ALog;
import com.google.gson.Gson;
import com.lanberix.assistant.mvp.contract.MainFragmentContract;
import com.lanberix.assistant.mvp.model.MainFragmentModel;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.drasalia.basecommonlib.base.BamenPresenter;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.interfaces.BaseCallBack2;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.BmGsonUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainFragmentPresenterImpl extends BamenPresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    /**
     * Holds the apps from the latest ShaheUtils.getAppList result. It is cleared and refilled on
     * each request.
     */
    private final List<AppInfo> localGames;
    /**
     * One list instance is reused across calls and handed by reference to the callback and the
     * view. A receiver that keeps it sees it cleared by the next request.
     */
    private final List<AppItemBean> localGamesWithScript;
    private final MainFragmentModel model;
    /**
     * Holds the last callback given to requestScriptbyLocalGame. It is never reset, so once set,
     * isViewAttach stays true.
     */
    private BaseCallBack2<List<AppItemBean>> callBack2;

    @Override
    @SuppressLint("CheckResult")
    public void requestScriptbyLocalGame(BaseCallBack2<List<AppItemBean>> baseCallBack2) {
        // Stored before the asynchronous app scan, so both the empty shortcut and the network
        // branches report to it.
        callBack2 = baseCallBack2;
        ShaheUtils.getAppList(obj -> {
                localGames.clear();
                localGamesWithScript.clear();
                localGames.addAll(obj);
                // Builds a list with a trailing comma. For flavor game "A" and installed apps "B"
                // and "C", it yields "A,B,C,".
                StringBuilder names = new StringBuilder();
                // The flavor's own game is always queried first
                String flavorGameName = AppUtils.getFlavorGameName();
                if (!TextUtils.isEmpty(flavorGameName)){
                    names.append(flavorGameName).append(",");
                }
                // With nothing to query, the callback and the view get the empty list.
                if (localGames.isEmpty() && TextUtils.isEmpty(names.toString())) {
                    if (callBack2 != null){
                        callBack2.ok(localGamesWithScript);
                    }
                    if (mView != null){
                        mView.hideLoading();
                        mView.requestScriptbyLocalGameOk(localGamesWithScript);
                    }
                    return;
                }
                // Appended after the flavor name, so the server request always lists the flavor
                // game first when one exists.
                for (AppInfo appInfo : localGames) {
                    names.append(appInfo.getName()).append(",");
                }
                ALog.i("tagLewan",names.toString());
                ALog.i("tagLewan",flavorGameName);
                Map<String, Object> publicParams = MD5Util.getPublicParams();
                publicParams.put("names", names);
                model.requestScriptbyLocalGame(publicParams)
                        .compose(RxScheduler.FlowableIoOnMain())
                        .subscribe(object -> {
                            if (isViewAttach()) {
                                List<AppItemBean> datas = new ArrayList<>();
                                // Takes the flavor game's entry out and removes it from the map,
                                // so the loop below cannot add it a second time. It goes into
                                // localGamesWithScript but not into datas. For content {A, B} with
                                // flavor A, the list becomes [A, B] and datas becomes [B].
                                if (!TextUtils.isEmpty(flavorGameName) && object.getContent().containsKey(flavorGameName)){
                                    localGamesWithScript.add(object.getContent().get(flavorGameName));
                                    object.getContent().remove(flavorGameName);
                                }
                                ALog.i("tagLewan","json: "+new Gson().toJson(object));
                                for (Map.Entry<String, AppItemBean> entry : object.getContent().entrySet()) {
                                    // Loop entries are cloned, and the same clone goes into both
                                    // lists. The flavor entry above is added uncloned.
                                    AppItemBean value = (AppItemBean) entry.getValue().clone();
                                    localGamesWithScript.add(value);
                                    datas.add(value);
                                    ALog.i("tagLewan","onDone: Key = " + entry.getKey() + ", Value = " + value);
                                }
                                // The callback is notified before the view. The view hides its
                                // loading state only after it gets the list.
                                if (callBack2!=null){
                                    callBack2.ok(localGamesWithScript);
                                }
                                if (mView != null){
                                    mView.requestScriptbyLocalGameOk(localGamesWithScript);
                                    mView.hideLoading();
                                }
                                // Only the non-flavor entries in datas are cached. The flavor game
                                // is left out of the cached home data.
                                String json = BmGsonUtils.toJson(datas);
                                ALog.i("===============json:\n" + json);
                                SPUtils.cacheHomeData(json);
                            }

                        }, throwable -> {
                            // On failure the view receives null rather than an empty list, while
                            // the callback gets the exception message.
                            if (isViewAttach()) {
                                throwable.printStackTrace();
                                if (mView != null){
                                    mView.requestScriptbyLocalGameOk(null);
                                    mView.hideLoading();
                                }
                                if (callBack2!=null){
                                    callBack2.fail(throwable.getMessage());
                                }
                            }
                        });
        });
    }

    @Override
    public void getSingKeyConfig(String key) {
        // The key is passed back with the result, so the view knows which config lookup answered.
        execution(model.getKeyConfig(key),dataObject -> {
            if (mView != null) {
                mView.setSingleKeyBean(dataObject,key);
            }
        },throwable->{
            if (mView != null) {
                mView.onError(throwable);
            }
        });
    }

    @Override
    public void getVersion(Map<String, Object> map) {
        // mView is dereferenced for bindAutoDispose before subscribing, so a view must be attached
        // when this is called. The subscription is then tied to the view's lifecycle.
        model.getVersion(map)
                .compose(RxScheduler.FlowableIoOnMain())
                .as(mView.bindAutoDispose())
                .subscribe(dataObject -> {
                    if (isViewAttach()) {
                        mView.setVersionInfo(dataObject);
                    }
                },throwable->{
                    // Errors are only printed. The view gets no callback on failure.
                    if (isViewAttach()) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void getGivingRecords(int activityType) {
        // activityType is added to a fresh public parameter map. Separate calls do not share
        // parameters.
        Map<String, Object> publicParams = MD5Util.getPublicParams();
        publicParams.put("activityType",activityType);
        execution(model.getGivingRecords(publicParams),data->{
            // Only the unwrapped content reaches the view, together with the activityType this
            // request used.
            mView.setGivingRecords(data.getContent(),activityType);
        });
    }

    @Override
    public void validationEquipment(Map<String, Object> map) {
        execution(model.validationEquipment(map),data->{
            mView.setValidationEquipmentResult(data.getContent());
        });
    }

    @Override
    public void getSignInDetail(Map<String, Object> map) {
        execution(model.getSignInDetail(map), bean -> {
            mView.setSignInDetail(bean);
        });
    }

    @Override
    public void addScriptBuy(RequestBody requestBody) {
        // The response is ignored. There is no view setter for this purchase call.
        execution(model.addScriptBuy(requestBody),data->{
        });
    }

    @Override
    public void getRecommendGame(Map<String, Object> map) {
        execution(model.getRecommendGame(map), bean -> {
            mView.setRecommendGame(bean);
        });
    }

    @Override
    public void getBannerList(Map<String, Object> map) {
        execution(model.getBannerList(map), bean -> {
            mView.setBannerList(bean);
        });
    }

    @Override
    public void getMenuList(Map<String, Object> map) {
        execution(model.getMenuList(map), bean -> {
            mView.setMenuList(bean);
        });
    }
    /**
     * The lists are created once and kept final, so requestScriptbyLocalGame clears and refills
     * them rather than replacing them.
     */
    public MainFragmentPresenterImpl() {
        localGames = new ArrayList<>();
        localGamesWithScript = new ArrayList<>();
        model = new MainFragmentModel();
    }

    @Override
    public boolean isViewAttach() {
        // True when either a view or a callback is present. This is why the subscribers in
        // requestScriptbyLocalGame still check mView separately before using it.
        return mView != null || callBack2 != null;
    }

}

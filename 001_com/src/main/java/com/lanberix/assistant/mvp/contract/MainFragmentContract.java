/*
 * Declares the contract between the main screen's view, presenter and model. Each Model method
 * returns a Flowable that wraps a backend result in DataObject. Presenter methods take simpler
 * inputs, such as an int or a callback, and turn them into those calls. The presenter
 * implementation passes the results to the View setters. addScriptBuy is the only Presenter call
 * with no matching View setter.
 */
package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.GivingRecordsBean;
import com.drasalia.basecommonlib.bean.HomeTabBean;
import com.drasalia.basecommonlib.bean.RecommendGameBean;
import com.drasalia.basecommonlib.bean.SignInRewardDetailBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.bean.VersionInfoBean;
import com.drasalia.basecommonlib.entity.AppItemBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.interfaces.BaseCallBack2;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MainFragmentContract {
    /**
     * Implemented by the screen. The presenter calls these setters from its subscribers once the
     * matching request finishes.
     */
    interface View extends BamenView {
        void setBannerList(DataObject<List<BannerBean>> bannerBeans);
        void setMenuList(DataObject<List<HomeTabBean>> menuBeans);
        void setVersionInfo(DataObject<VersionInfoBean> versionInfoBean);
        /**
         * The presenter passes null here when the request fails, and a possibly empty list on
         * success.
         */
        void requestScriptbyLocalGameOk(List<AppItemBean> appItemBeanList);
        /**
         * The second argument is the key given to getSingKeyConfig, so one view can tell several
         * config lookups apart.
         */
        void setSingleKeyBean(DataObject<SingleKeyBean> bean,String type);
        /**
         * activityType echoes the argument of getGivingRecords, because the record bean alone does
         * not carry it back.
         */
        void setGivingRecords(GivingRecordsBean givingRecordsBean,int activityType);
        void setValidationEquipmentResult(Boolean isEquipment);
        void setSignInDetail(DataObject<SignInRewardDetailBean> beanDataObject);
        void setRecommendGame(DataObject<List<RecommendGameBean>> beanDataObject);
    }

    interface Model {
        /**
         * The map is keyed by game name. The presenter looks up the flavor game's entry by that
         * name before it reads the rest.
         */
        Flowable<DataObject<Map<String,AppItemBean>>> requestScriptbyLocalGame(Map<String,Object> map);
        Flowable<DataObject<SingleKeyBean>> getKeyConfig(String key);
        Flowable<DataObject<VersionInfoBean>>getVersion(Map<String,Object> map);
        Flowable<DataObject<List<BannerBean>>>getBannerList(Map<String,Object> map);
        Flowable<DataObject<List<HomeTabBean>>>getMenuList(Map<String,Object> map);
        Flowable<DataObject<Object>>addScriptBuy(RequestBody requestBody);
        Flowable<DataObject<GivingRecordsBean>> getGivingRecords(Map<String, Object> map);
        Flowable<DataObject<Boolean>> validationEquipment(Map<String, Object> map);
        Flowable<DataObject<SignInRewardDetailBean>> getSignInDetail(Map<String, Object> map);
        Flowable<DataObject<List<RecommendGameBean>>>getRecommendGame(Map<String,Object> map);

    }


    /**
     * Unlike Model, getGivingRecords takes only an activityType, and the implementation builds the
     * parameter map itself.
     */
    interface Presenter {
        void requestScriptbyLocalGame(BaseCallBack2<List<AppItemBean>> baseCallBack2);
        void getSingKeyConfig(String key);
        void getVersion(Map<String,Object> map);
        void getGivingRecords(int activityType);
        void validationEquipment(Map<String, Object> map);
        void getSignInDetail(Map<String, Object> map);
        void addScriptBuy(RequestBody requestBody);
        void getRecommendGame(Map<String,Object> map);
        void getBannerList(Map<String,Object> map);
        void getMenuList(Map<String,Object> map);
    }
}

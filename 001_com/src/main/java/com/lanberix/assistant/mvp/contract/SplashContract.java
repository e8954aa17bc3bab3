package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

/**
 * 启动页：从启动页选出的接口地址取启动配置、客服 QQ、新设备说明与审核配置。
 */
public interface SplashContract {
    interface View extends BamenView {
        void setConfigData(DataObject<SingleKeyBean> data);

        void getAddDeviceContent(SingleKeyBean data);

        void setQqData(DataObject<SingleKeyBean> data);

        /**
         * 启动配置取不到（地址无响应或返回失败）
         */
        void requestConfigError(Throwable throwable);

        void setReviewData(DataObject<SingleKeyBean> data);

        void requestReviewError(Throwable throwable);
    }

    interface Model {
        /**
         * 从接口地址 url 取配置项 key
         */
        Flowable<DataObject<SingleKeyBean>> getKeyConfig(String url, String key);
    }

    interface Presenter {
        void getConfigData(String url);

        void getAddDeviceContent(String url);

        void getQqData(String url);

        void getReviewData(String url);
    }
}

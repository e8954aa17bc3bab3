package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.bean.AppInfoBean;
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.bean.SingleKeyBean;
import com.drasalia.basecommonlib.bean.WoolLinkBean;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 游戏脚本列表页：羊毛攻略链接、求脚本详情、运行记录
 */
public interface GameScriptListContract {
    interface View extends BamenView {
        void setMakeWishDetails(DataObject<MakeWishDetailsBean> data);
        void setWoolLink(DataObject<WoolLinkBean> data);
        void setVipConfig(DataObject<SingleKeyBean> bean);
        void setScriptList(DataObject<AppInfoBean> data);
    }

    interface Model {
        Flowable<DataObject<WoolLinkBean>> getWoolLink(Map<String, Object> map);
        Flowable<DataObject<MakeWishDetailsBean>> getMakeWishDetails(Map<String, Object> map);
        Flowable<DataObject<Object>> saveRunStart(Map<String, Object> map);
    }

    interface Presenter {
        void getWoolLink(Map<String, Object> map);
        void getMakeWishDetails(Map<String, Object> map);
        /**
         * 上报打开(type 2)或运行(type 1)记录，结果不回传页面
         */
        void saveRunStart(Map<String, Object> map);
    }
}

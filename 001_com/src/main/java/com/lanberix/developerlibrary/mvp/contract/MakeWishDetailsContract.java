package com.lanberix.developerlibrary.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean;
import com.drasalia.basecommonlib.entity.DataObject;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * 许愿详情：求同一游戏脚本的用户列表与点赞
 */
public interface MakeWishDetailsContract {
    interface View extends BamenView {
        void setMakeWishDetails(DataObject<MakeWishDetailsBean> data);
    }

    interface Model {
        Flowable<DataObject<MakeWishDetailsBean>> getMakeWishDetails(Map<String, Object> map);

        Flowable<DataObject> praise(Map<String, Object> map);

        Flowable<DataObject> cancelPraise(Map<String, Object> map);
    }

    interface Presenter {
        void getMakeWishDetails(Map<String, Object> map);

        /**
         * praiseState 1 点赞，其他取消点赞；position 为列表中的位置
         */
        void praiseDetails(int praiseState, int position);
    }
}

package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 拼团详情
 */
public interface JoinGroupOtherContract {
    interface View extends BamenView {
        void setGroupInfo(DataObject<GroupInfoBean> dataObject);
    }

    interface Model {
        Flowable<DataObject<GroupInfoBean>> getGroupInfo(Map<String, Object> map);
    }

    interface Presenter {
        void getGroupInfo(Map<String, Object> map);
    }
}

package com.lanberix.assistant.mvp.contract;

import com.drasalia.basecommonlib.base.BamenView;
import com.drasalia.basecommonlib.bean.GroupConfigBean;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.bean.GroupPoolBean;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.response.BuyResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 拼团活动：组队配置、我的拼团、组队池、参团校验、拼团下单和订单查询
 */
public interface JoinGroupContract {
    interface View extends BamenView {
        void setGroupConfig(DataObject<GroupConfigBean> dataObject);
        void setMeGroupInfo(DataObject<GroupInfoBean> dataObject);
        void setGroupPool(DataObject<GroupPoolBean> dataObject);
        void verifyJoinGroupOk(DataObject<Boolean> dataObject, int teamId);
        void setPayChannelList(DataObject<List<PayChannelBean>> dataObject);
        void buyGroupVipOk(DataObject<BuyResponse> dataObject);
        void setOrderStatus(DataObject<PayStatus> dataObject);
    }

    interface Model {
        Flowable<DataObject<GroupConfigBean>> getGroupConfig(Map<String, Object> map);
        Flowable<DataObject<GroupInfoBean>> getMeGroupInfo(Map<String, Object> map);
        Flowable<DataObject<GroupPoolBean>> getGroupPool(Map<String, Object> map);
        Flowable<DataObject<Boolean>> verifyJoinGroup(Map<String, Object> map);
        Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(Map<String, Object> map);
        Flowable<DataObject<BuyResponse>> buyGroupVip(Map<String, Object> map);
        Flowable<DataObject<PayStatus>> getOrderStatus(Map<String, Object> map);
    }

    interface Presenter {
        void getGroupConfig(Map<String, Object> map);
        void getMeGroupInfo(Map<String, Object> map);
        void getGroupPool(Map<String, Object> map);
        void verifyJoinGroup(Map<String, Object> map, int teamId);
        void getPayChannelList(Map<String, Object> map);
        void buyGroupVip(Map<String, Object> map);
        void getOrderStatus(Map<String, Object> map);
    }
}

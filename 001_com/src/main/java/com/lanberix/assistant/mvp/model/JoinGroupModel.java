package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.JoinGroupContract;
import com.drasalia.basecommonlib.bean.GroupConfigBean;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.bean.GroupPoolBean;
import com.drasalia.basecommonlib.bean.PayChannelBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.PayStatus;
import com.drasalia.basecommonlib.entity.response.BuyResponse;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 拼团活动：各请求取自共用的 BmRequestClient 用户接口
 */
public class JoinGroupModel implements JoinGroupContract.Model {

    @Override
    public Flowable<DataObject<GroupConfigBean>> getGroupConfig(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGroupConfig(map);
    }

    @Override
    public Flowable<DataObject<GroupInfoBean>> getMeGroupInfo(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getMeGroupInfo(map);
    }

    @Override
    public Flowable<DataObject<GroupPoolBean>> getGroupPool(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGroupPool(map);
    }

    @Override
    public Flowable<DataObject<Boolean>> verifyJoinGroup(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().verifyJoinGroup(map);
    }

    @Override
    public Flowable<DataObject<List<PayChannelBean>>> getPayChannelList(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getPayChannelList(map);
    }

    @Override
    public Flowable<DataObject<BuyResponse>> buyGroupVip(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().buyGroupVip(map);
    }

    @Override
    public Flowable<DataObject<PayStatus>> getOrderStatus(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getOrderStatus(map);
    }
}

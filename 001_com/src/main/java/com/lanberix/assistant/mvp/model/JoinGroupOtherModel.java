package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.JoinGroupOtherContract;
import com.drasalia.basecommonlib.bean.GroupInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 拼团详情：组队信息
 */
public class JoinGroupOtherModel implements JoinGroupOtherContract.Model {

    @Override
    public Flowable<DataObject<GroupInfoBean>> getGroupInfo(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGroupInfo(map);
    }
}

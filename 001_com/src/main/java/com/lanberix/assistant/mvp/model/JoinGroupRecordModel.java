package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.JoinGroupRecordContract;
import com.drasalia.basecommonlib.bean.JoinGroupRecordBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 拼团记录：用户组队记录列表
 */
public class JoinGroupRecordModel implements JoinGroupRecordContract.Model {

    @Override
    public Flowable<DataObject<List<JoinGroupRecordBean>>> getRecord(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGroupRecord(map);
    }
}

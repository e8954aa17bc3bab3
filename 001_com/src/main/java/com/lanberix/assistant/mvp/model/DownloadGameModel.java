package com.lanberix.assistant.mvp.model;

import com.lanberix.assistant.mvp.contract.DownloadGameContract;
import com.drasalia.basecommonlib.bean.HotGameInfoBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.http.BmRequestClient;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Each method builds its request on the shared BmRequestClient user API and returns it as is.
 */
public class DownloadGameModel implements DownloadGameContract.Model {

    @Override
    public Flowable<DataObject<HotGameInfoBean>> getGameScript(Map<String, Object> map) {
        return BmRequestClient.getInstance().getUserApi().getGameScript(map);
    }
}

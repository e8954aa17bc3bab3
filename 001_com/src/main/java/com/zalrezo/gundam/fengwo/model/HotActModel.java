package com.zalrezo.gundam.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.model.inf.IHttpModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicsResultTotalInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

/**
 * 热门活动列表
 */
public class HotActModel implements IHttpModel {

    private ActivityHttpHelper mActivityHttpHelper;

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TopicsResultTotalInfo>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener uiDataListener) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(uiDataListener, mJson);
        }
        mActivityHttpHelper.sendGetRequest(this, "http://app.example/api/GetHotActivityList", MyValues.getInstance().TIME_OUT);
    }
}

/*
 * Fetches the BeautityTopicInfo list by POSTing request parameters through an ActivityHttpHelper.
 * Its parser turns the reply text into a ResultWrapper holding a list of BeautityTopicInfo before
 * the listener is called. destory stops the request made by loadData.
 */
package com.zalrezo.gundam.fengwo.index.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.BeautityTopicInfo;
import com.zalrezo.gundam.fengwo.index.bean.request.GetBeautityTopicListRequestInfo;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BeautityListActivityModel {
    private IAnalysisJson mJson;
    private ActivityHttpHelper mActivityHttpHelper;

    public BeautityListActivityModel() {
        // The empty anonymous TypeToken subclass lets Gson keep the full generic type at runtime;
        // without the braces the type arguments would be erased.
        mJson = s -> HttpUtils.dataSwitch(s, new TypeToken<ResultWrapper<List<BeautityTopicInfo>>>() {
        });
    }

    public void loadData(IUIDataListener dataListener) {
        // The helper is built only once, so it keeps the listener from the first call; listeners
        // passed on later calls are not used.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, mJson);
        }

        try {
            GetBeautityTopicListRequestInfo requestInfo = new GetBeautityTopicListRequestInfo();
            String urlParam = requestInfo.getParams();
            mActivityHttpHelper.sendPostRequest(null, "http://app.example/api/GetBeautityTopicList?", urlParam, 30000);
        } catch (Exception e) {
            // Failures while building or sending are only printed, so the listener gets no
            // callback for them.
            e.printStackTrace();
        }
    }

    public void destory() {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest();
        }
    }
}

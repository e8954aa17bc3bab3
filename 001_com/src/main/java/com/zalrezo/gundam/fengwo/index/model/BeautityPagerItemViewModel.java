/*
 * Requests the skin list for one topic by POSTing its TopicID through a lazily created
 * ActivityHttpHelper. The helper's parser turns the reply into a ResultWrapper of
 * BeautitySkinsListResponseInfo for the listener, and destory stops any request in flight.
 */
package com.zalrezo.gundam.fengwo.index.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.request.GetBeautitySkinsListRequestInfo;
import com.zalrezo.gundam.fengwo.index.bean.response.BeautitySkinsListResponseInfo;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.google.gson.reflect.TypeToken;

public class BeautityPagerItemViewModel {
    private IAnalysisJson mJson;
    private ActivityHttpHelper mActivityHttpHelper;

    public BeautityPagerItemViewModel() {
        mJson = s -> HttpUtils.dataSwitch(s, new TypeToken<ResultWrapper<BeautitySkinsListResponseInfo>>() {
        });
    }

    public void loadData(IUIDataListener dataListener, long topicID) {
        // The helper made on the first call is reused, so the first listener is the one it holds,
        // while topicID is set fresh on each request.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, mJson);
        }
        try {
            GetBeautitySkinsListRequestInfo requestInfo = new GetBeautitySkinsListRequestInfo();
            requestInfo.TopicID = topicID;
            String urlParam = requestInfo.getParams();
            mActivityHttpHelper.sendPostRequest(null, "http://app.example/api/GetBeautitySkinsList?", urlParam, 30000);
        } catch (Exception e) {
            // Errors are printed and swallowed; the listener is not told about them.
            e.printStackTrace();
        }
    }

    public void destory() {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest();
        }
    }
}

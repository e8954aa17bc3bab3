/*
 * Loads one topic collection's detail with a GET request. toPrames turns the TopicCollectionID
 * into query parameters, which are appended to the base URL. The reply is parsed into a
 * ResultWrapper of TopicCollInfo for the listener.
 */
package com.zalrezo.gundam.fengwo.index.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.index.bean.TopicCollInfo;
import com.zalrezo.gundam.fengwo.index.bean.request.TopicCollRequestInfo;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.google.gson.reflect.TypeToken;

public class TopicCollModel {
    private IAnalysisJson mJson;
    private ActivityHttpHelper mActivityHttpHelper;

    public TopicCollModel() {
        mJson = s -> HttpUtils.dataSwitch(s, new TypeToken<ResultWrapper<TopicCollInfo>>() {
        });
    }

    public void loadData(IUIDataListener dataListener,long topicCollectionID) {
        // Lazily created once and reused, so it holds the listener from the first call.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, mJson);
        }

        try {
            TopicCollRequestInfo requestInfo = new TopicCollRequestInfo();
            requestInfo.TopicCollectionID = topicCollectionID;
            String urlParams = requestInfo.toPrames();
            // Unlike the POST models, the parameters travel in the URL itself, so sendGetRequest
            // gets no separate parameter argument.
            final String requestUrl = "http://app.example/api/GetTopicCollectionDetail?" + urlParams;
            mActivityHttpHelper.sendGetRequest(null, requestUrl, 30000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if loadData was never called, since the helper is only made there.
     */
    public void destory() {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest();
        }
    }
}

/*
 * Requests one page of strategy entries, passing the parameters as a map rather than a query
 * string. The helper parses the reply into a BaseResultWrapper of StrategyResponeInfo before
 * calling the listener.
 */
package com.zalrezo.gundam.fengwo.index.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;
import com.zalrezo.gundam.fengwo.pxkj.bean.reponse.StrategyResponeInfo;
import com.zalrezo.gundam.fengwo.pxkj.bean.request.StrategyRequestInfo;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.google.gson.reflect.TypeToken;

public class CourseModel {
    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson;

    public CourseModel() {
        mJson = s -> HttpUtils.dataSwitch(s, new TypeToken<BaseResultWrapper<StrategyResponeInfo>>() {
        });
    }

    /**
     * 请求数据
     *
     * @param dataListener
     */
    public void loadData(int page, IUIDataListener dataListener) {
        // Created only on the first call, so the listener from that call is the one the helper
        // keeps.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, mJson);
        }

        try {
            StrategyRequestInfo requestInfo = new StrategyRequestInfo();
            requestInfo.CurrentPage = page;
            // Only CurrentPage changes between calls; the page size sent is always 999.
            requestInfo.PageSize = 999;
            mActivityHttpHelper.sendPostRequest(this, "http://strategy.example/fwapp/GameStrategy?", requestInfo.getMapParams(), 30000);
        } catch (Exception e) {
            // Exceptions are printed only; no error reaches the listener.
            e.printStackTrace();
        }
    }
}

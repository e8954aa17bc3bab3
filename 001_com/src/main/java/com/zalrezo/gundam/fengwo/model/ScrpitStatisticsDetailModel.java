/*
 * Requests one page of a script's per-day statistics from the statistics API and parses the reply.
 * loadData fills a LivingDetailV1RequestInfo with the page, the script's OnlyID, the logged-in
 * user's ID and a fixed page size, appends it as a query string and sends a GET through
 * ActivityHttpHelper, which is given mJson to turn the JSON into a typed result for the listener.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.LivingDetailV1RequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.DataStatisticsScriptDetailResultInfo;
import com.zalrezo.gundam.fengwo.model.inf.IScrpitStatisticsDetailModel;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 脚本统计详情的Model
 */
public class ScrpitStatisticsDetailModel implements IScrpitStatisticsDetailModel {

    private ActivityHttpHelper mActivityHttpHelper;

    @Override
    public void loadData(String OnlyID, int page, IUIDataListener mListener) {
        try {
            LivingDetailV1RequestInfo mLivingDetailV1RequestInfo = new LivingDetailV1RequestInfo();
            mLivingDetailV1RequestInfo.CurrentPage = page;
            mLivingDetailV1RequestInfo.PageSize = 15;
            mLivingDetailV1RequestInfo.UserID = LoginManager.getInstance().getUid();
            mLivingDetailV1RequestInfo.OnlyID = OnlyID;
            String Url = "http://app.statistics.example/api/LivingDetailV1?" + mLivingDetailV1RequestInfo.toPrames();
            // The helper is made once, with the first call's listener and the parser; later calls
            // reuse it, so a different listener passed later is not attached.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, Url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultRdataWrapper<DataStatisticsScriptDetailResultInfo> for dataSwitch to parse
            // into.
            return HttpUtil.dataSwitch(json,
                    new TypeToken<ResultRdataWrapper<DataStatisticsScriptDetailResultInfo>>() {
                    });
        }
    };
}

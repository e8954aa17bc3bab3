/*
 * Sends one GET request to a fixed endpoint and hands the response to the caller's listener and
 * JSON parser. It does this through an ActivityHttpHelper that is built lazily.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class CloudHookChooseLoginMethodModel {
    private ActivityHttpHelper mActivityHttpHelper;

    public void loadData(IUIDataListener mListener, IAnalysisJson mAnalysisJson) {
        // The helper is built only on the first call. Every later call reuses the first listener
        // and parser, and ignores the ones passed in.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener,mAnalysisJson);
        }
        try {
            mActivityHttpHelper.sendGetRequest(this, "http://app.example/api/YesterdayLivingV6?", MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

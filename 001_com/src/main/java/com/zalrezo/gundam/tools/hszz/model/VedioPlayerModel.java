/*
 * Fetches the detail of one game fight from a request built by the caller. getGameFightDetailData
 * appends the request's parameters to the GetGameFightDetail endpoint and sends a GET. The GET
 * goes through a helper created on the first call with that call's listener and an inline parser.
 * The parser logs the raw JSON and maps it into a ResultWrapper of RwGetGameFightDetailWrapper.
 */
package com.zalrezo.gundam.tools.hszz.model;

import android.util.Log;

import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwGetGameFightDetailWrapper;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwGetGameFightDetailRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.IVedioPlayerModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class VedioPlayerModel implements IVedioPlayerModel {
    private ActivityHttpHelper getGameFightDetailHelper;
    @Override
    public void getGameFightDetailData(RwGetGameFightDetailRequestInfo mRequestInfo, IUIDataListener mListener) {
        try {
            // Later calls reuse this helper, so the listener from the first call stays bound.
            if (getGameFightDetailHelper == null) {
                getGameFightDetailHelper = new ActivityHttpHelper(mListener, new IAnalysisJson() {
                    @Override
                    public Object getData(String data) {
                        Log.i(VedioPlayerModel.class.getSimpleName(), "json:" + data);
                        Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwGetGameFightDetailWrapper>>() {
                        });
                        return result;
                    }
                });
            }
            String url = "http://cards.vendor.example/api/GetGameFightDetail?" + mRequestInfo.toPrames();
            getGameFightDetailHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

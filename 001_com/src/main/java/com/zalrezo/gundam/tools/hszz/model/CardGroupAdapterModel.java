/*
 * Fetches the GetDeckTop listing by building a request, turning it into query parameters and
 * sending a GET through a lazily created ActivityHttpHelper. The helper is built on the first
 * loadData call with that call's listener and the mJson parser. mJson asks HttpUtil.dataSwitch to
 * map the response into a ResultWrapper of RwCardGroupAdapterListEntity. Page info is only stored
 * and returned for callers.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwCardGroupAdapterListEntity;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwCardGroupAdapterRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ICardGroupAdapterModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class CardGroupAdapterModel implements ICardGroupAdapterModel {
    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwCardGroupAdapterListEntity>>() {
                    });
                    return result;
                }
            };
    private PageInfo mInfo;

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            // Only the first call's listener is handed to the helper, and later calls reuse that
            // helper.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            RwCardGroupAdapterRequestInfo mRequestinfo = new RwCardGroupAdapterRequestInfo();


            // Only SecPageSize is set here, to 10, and the page argument does not go into the
            // request.
            mRequestinfo.setSecPageSize(10);

            String url = "http://cards.vendor.example/api/GetDeckTop?" + mRequestinfo.toPrames();

            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PageInfo getPageInfo() {
        return mInfo;
    }

    @Override
    public void setPageInfo(PageInfo value) {
        mInfo = value;
    }
}

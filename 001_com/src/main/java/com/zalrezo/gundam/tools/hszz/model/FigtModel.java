/*
 * Loads pages of a game fight list for an order value given at construction. loadData builds an
 * RwFightListRequestInfo from that order and sets the page number and a page size of 5. It appends
 * the request's parameters to the GetGameFightList endpoint and sends a GET through an
 * ActivityHttpHelper created on the first call. mJson parses the reply into a ResultWrapper of
 * RwResultForPageLWrapper, the same shape SearchModel uses.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwResultForPageLWrapper;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwFightListRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.IFightModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class FigtModel implements IFightModel {
    /**
     * Passed unchanged into every request, and nothing here changes it after construction.
     */
    private int order;
    private PageInfo mInfo;
    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwResultForPageLWrapper>>() {
                    });
                    return result;
                }
            };
    public FigtModel(int order){
        this.order=order;
    }
    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            // Built once with the first listener and mJson, and reused by every later call.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            RwFightListRequestInfo mRequestinfo = new RwFightListRequestInfo(this.order);
            mRequestinfo.setCurrentPage(page);
            mRequestinfo.setPageSize(5);
            String url = "http://cards.vendor.example/api/GetGameFightList?"+mRequestinfo.toPrames();
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public PageInfo getPageInfo() {
        return mInfo;
    }

    @Override
    public void setPageInfo(PageInfo value) {
        this.mInfo=value;
    }
}

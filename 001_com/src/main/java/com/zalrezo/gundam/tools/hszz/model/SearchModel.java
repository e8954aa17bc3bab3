/*
 * Searches the game fight list, keeping the order from construction and the search type and name
 * from the latest three-argument loadData call. That call stores both values, then delegates to
 * the two-argument loadData. The two-argument form builds an RwSearchGameRequestInfo from order,
 * type and name, and sets the page and a page size of 5. It sends a GET to SearchGameFightList
 * through an ActivityHttpHelper created on the first call. Replies parse into the same
 * ResultWrapper of RwResultForPageLWrapper as FigtModel.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwResultForPageLWrapper;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwSearchGameRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ISearchModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class SearchModel implements ISearchModel {
    private int order;
    private PageInfo mInfo;
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Until the three-argument loadData runs, mSearchType is 0 and mName is null, and those are
     * what a plain loadData sends.
     */
    private int mSearchType;
    private String mName;
    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwResultForPageLWrapper>>() {
                    });
                    return result;
                }
            };
    public SearchModel(int order){
        this.order=order;
    }
    @Override
    public void loadData(int page, int searchType,String name, IUIDataListener mListener) {
        mSearchType = searchType;
        mName = name;
        // Calling the two-argument form again later, for example for the next page, repeats the
        // last stored search.
        loadData(page,mListener);
    }

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            RwSearchGameRequestInfo mRequestinfo = new RwSearchGameRequestInfo(this.order,mSearchType,mName);
            mRequestinfo.setCurrentPage(page);
            mRequestinfo.setPageSize(5);
            String url = "http://cards.vendor.example/api/SearchGameFightList?"+mRequestinfo.toPrames();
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

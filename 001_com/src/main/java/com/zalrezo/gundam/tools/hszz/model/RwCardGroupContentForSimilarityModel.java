/*
 * Fetches the GetLikeCategory listing for one category ID fixed at construction. loadData builds
 * an unpaged RwGetLikeCategoryRequestInfo with that ID and appends its parameters to the endpoint
 * URL. It sends a GET through an ActivityHttpHelper created on the first call. Unlike the paged
 * models, mJson parses the reply into a ResultForListWrapper of RwLikeCategoryResponeInfo.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForListWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwLikeCategoryResponeInfo;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwGetLikeCategoryRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ICardGroupContentForSimilarityModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class RwCardGroupContentForSimilarityModel implements ICardGroupContentForSimilarityModel {

    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * mInfo is only stored by setPageInfo and returned by getPageInfo, and nothing in this class
     * fills it otherwise.
     */
    private PageInfo mInfo;

    private long mCategoryID;

    public RwCardGroupContentForSimilarityModel(long categoryID){
        this.mCategoryID = categoryID;
    }
    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultForListWrapper<RwLikeCategoryResponeInfo>>() {
                    });
                    return result;
                }
            };

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            // The first call's listener is bound into the helper, and later calls keep that
            // binding.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }

            RwGetLikeCategoryRequestInfo mRequestinfo = new RwGetLikeCategoryRequestInfo();

            mRequestinfo.setCategoryID(mCategoryID);
            String url = "http://cards.vendor.example/api/GetLikeCategory?" + mRequestinfo.toPrames();

            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);

            } catch(Exception e){

                // Failures are printed and swallowed.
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

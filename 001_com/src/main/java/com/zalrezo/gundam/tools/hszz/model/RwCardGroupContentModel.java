/*
 * Loads pages of a category listing filtered by a menu ID and a category ID, both fixed at
 * construction. Each loadData call fills an RwGetCategoryVedioRequestInfo with those IDs, the page
 * number and a page size of 3. It appends the request's parameters to the GetCategoryVedio
 * endpoint and sends a GET through an ActivityHttpHelper created on the first call. mJson turns
 * the reply into a ResultWrapper of RwCategoryResopneInfo.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwCategoryResopneInfo;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwGetCategoryVedioRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ICardGroupContentModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class RwCardGroupContentModel implements ICardGroupContentModel {

    private ActivityHttpHelper mActivityHttpHelper;
    private PageInfo mInfo;

    private long mMenuID;
    private long mCategoryID;

    public RwCardGroupContentModel(long menuID,long categoryID){
        this.mMenuID = menuID;
        this.mCategoryID = categoryID;
    }
    /**
     * Field initializers run before the constructor body, so mJson is already set when the
     * constructor returns.
     */
    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwCategoryResopneInfo>>() {
                    });
                    return result;
                }
            };

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            // Only the first listener is passed to the helper, which is then reused.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }

            RwGetCategoryVedioRequestInfo mRequestinfo = new RwGetCategoryVedioRequestInfo();
            mRequestinfo.setMenuID(mMenuID);
            mRequestinfo.setCategoryID(mCategoryID);
            mRequestinfo.setCurrentPage(page);
            mRequestinfo.setPageSize(3);
            String url = "http://cards.vendor.example/api/GetCategoryVedio?" + mRequestinfo.toPrames();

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
        mInfo = value;
    }
}

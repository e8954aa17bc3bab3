/*
 * Loads one page from the GetSecMenu endpoint for a menu ID fixed at construction, using the same
 * request type as the GetDeckTop listing. On each loadData call it sets the menu ID and page
 * number, then appends the request parameters to the URL. It sends a GET through an
 * ActivityHttpHelper built on the first call with that call's listener. mJson maps the response
 * into a ResultWrapper of RwCardGroupAdapterList_item_Entity.
 */
package com.zalrezo.gundam.tools.hszz.model;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwCardGroupAdapterList_item_Entity;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwCardGroupAdapterRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ICardGroupAdapterModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class CardGroupAdapter_Imte_Model implements ICardGroupAdapterModel {
    private ActivityHttpHelper mActivityHttpHelper;

    private int menuID;

    /**
     * This form leaves menuID at 0, which is then sent in every request.
     */
    public CardGroupAdapter_Imte_Model(){

    }

    public CardGroupAdapter_Imte_Model(int menuID){
        this.menuID = menuID;
    }

    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwCardGroupAdapterList_item_Entity>>() {
                    });
                    return result;
                }
            };
    private PageInfo mInfo;

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            RwCardGroupAdapterRequestInfo mRequestinfo = new RwCardGroupAdapterRequestInfo();

            mRequestinfo.setMenuID(menuID);
            // Neither page size nor SecPageSize is set here, so whatever values the request object
            // starts with are sent.
            mRequestinfo.setCurrentPage(page);


            String url = "http://cards.vendor.example/api/GetSecMenu?" + mRequestinfo.toPrames();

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

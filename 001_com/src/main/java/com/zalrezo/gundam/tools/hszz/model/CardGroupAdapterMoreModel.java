/*
 * Loads one page from the GetThreeMenu endpoint for the menu ID given at construction. Each
 * loadData call builds a request with the page number, that menu ID and a page size of 8. It
 * appends the request's parameters to the endpoint URL and sends a GET through an
 * ActivityHttpHelper created on the first call. Responses are parsed by mJson into a ResultWrapper
 * of RwCardGroupAdapterMoreViewEntity.
 */
package com.zalrezo.gundam.tools.hszz.model;

import android.util.Log;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.hszz.bean.RwCardGroupAdapterMoreViewEntity;
import com.zalrezo.gundam.tools.hszz.bean.rwrquest.RwCardGroupAdapterMoreViewRequestInfo;
import com.zalrezo.gundam.tools.hszz.model.inf.ICardGroupAdapterMoreViewModel;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

public class CardGroupAdapterMoreModel implements ICardGroupAdapterMoreViewModel {


    private ActivityHttpHelper mActivityHttpHelper;

    private int menuId;

    /**
     * With this constructor menuId stays 0, and that value is sent as the menu ID in every
     * request.
     */
    public CardGroupAdapterMoreModel(){

    }

    public CardGroupAdapterMoreModel(int menuId){

        this.menuId = menuId;
        // Logs the stored menu ID under the tag menuid.
        Log.i("menuid", "" + this.menuId);

    }

    private IAnalysisJson mJson =
            new IAnalysisJson() {
                @Override
                public Object getData(String data) {
                    Object result = HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<RwCardGroupAdapterMoreViewEntity>>() {
                    });
                    return result;
                }
            };
    private PageInfo mInfo;

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        try {
            // The helper, and with it the listener, is fixed by the first call, so listeners
            // passed in later calls are not handed to it.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            RwCardGroupAdapterMoreViewRequestInfo mRequestinfo = new RwCardGroupAdapterMoreViewRequestInfo();


            mRequestinfo.setCurrentPage(page);
            mRequestinfo.setMenuID(menuId);
            mRequestinfo.setPageSize(8);

            String url = "http://cards.vendor.example/api/GetThreeMenu?" + mRequestinfo.toPrames();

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

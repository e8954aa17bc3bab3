package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudOrderListView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 云挂机订单列表: POST Order/OrderList, 成功后交给视图建两页列表
 */
public class YDLCloudOrderListPresenter {

    private final IYDLCloudOrderListView mView;

    public YDLCloudOrderListPresenter(IYDLCloudOrderListView view) {
        this.mView = view;
    }

    public void load() {
        mView.onLoadStart();
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        ActivityHttpHelper helper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                ResultWrapper<YDLOrderResultInfo> resultWrapper = (ResultWrapper<YDLOrderResultInfo>) o;
                if (resultWrapper != null && resultWrapper.getCode() == 1 && resultWrapper.getData() != null) {
                    mView.onLoadSuccess();
                    mView.addViewPagerChild(resultWrapper.getData());
                } else {
                    mView.onLoadEmpty();
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                mView.onLoadFailed();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YDLOrderResultInfo>>() {
                });
            }
        });
        try {
            helper.sendPostRequest(this, HttpConstants.API_YGJ_YDL_ORDERLIST, params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOnHookResultInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.HookCheckRequestInfo;
import com.zalrezo.gundam.model.request.YDLCreateOrderRequestInfo;
import com.zalrezo.gundam.model.request.YDLOnHookRequestInfo;
import com.zalrezo.gundam.model.request.YGJOrderDetailRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 云挂机首页(会员版 XBY)的请求: 创建订单、订单详情、挂机检查、挂机操作、订单回执, 均为 POST
 */
public class CloudHomePageXBYModel {

    private void post(IUIDataListener listener, String url, BaseRequestInfo info, IAnalysisJson analysisJson) {
        try {
            new ActivityHttpHelper(listener, analysisJson).sendPostRequest(this, url, info.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final IAnalysisJson ORDER_DETAIL_JSON = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {
            });
        }
    };

    private static final IAnalysisJson RESULT_JSON = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
            });
        }
    };

    public void requestCreateOrder(IUIDataListener listener, YDLCreateOrderRequestInfo info) {
        post(listener, HttpConstants.API_YGJ_YDL_CREATEORDER, info, ORDER_DETAIL_JSON);
    }

    public void requestOrderDetail(IUIDataListener listener, YGJOrderDetailRequestInfo info) {
        post(listener, HttpConstants.API_YGJ_YDL_ORDERDETAIL, info, ORDER_DETAIL_JSON);
    }

    public void requestHookCheck(IUIDataListener listener, HookCheckRequestInfo info) {
        post(listener, HttpConstants.API_YGJ_YDL_HOOKCHECK, info, RESULT_JSON);
    }

    public void requestOnHook(IUIDataListener listener, YDLOnHookRequestInfo info) {
        post(listener, HttpConstants.API_YGJ_YDL_ONHOOK, info, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOnHookResultInfo>>() {
                });
            }
        });
    }

    public void requestOrderReceipt(IUIDataListener listener, YDLOrderReceiptRequestInfo info) {
        post(listener, HttpConstants.API_YGJ_YDL_ORDERRECEIPT, info, RESULT_JSON);
    }
}

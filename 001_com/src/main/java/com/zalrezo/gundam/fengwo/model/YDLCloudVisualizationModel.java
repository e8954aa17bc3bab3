package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 订单回执: POST 到 XBY/OrderReceipt, 结果解析为 ResultWrapper
 */
public class YDLCloudVisualizationModel implements IYDLCloudVisualizationModel {
    private ActivityHttpHelper mActivityHttpHelper;

    @Override
    public void requestOrderReceipt(IUIDataListener mListener, YDLOrderReceiptRequestInfo requestInfo) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
                    });
                }
            });
        }
        try {
            mActivityHttpHelper.sendPostRequest(this, HttpConstants.API_YGJ_YDL_ORDERRECEIPT, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记下订单所运行的脚本: 工程中没有此接口地址, 不发请求, 不回调(调用方不看结果)
     */
    @Override
    public void recordScriptId(IUIDataListener mListener, SZScriptInfo scriptInfo, long orderId) {
    }
}

package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

/**
 * 云挂机可视化页面的Model: 订单回执, 记下所运行的脚本
 */
public interface IYDLCloudVisualizationModel {
    void requestOrderReceipt(IUIDataListener mListener, YDLOrderReceiptRequestInfo requestInfo);

    void recordScriptId(IUIDataListener mListener, SZScriptInfo scriptInfo, long orderId);
}

package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;

/**
 * 云挂机可视化页面的Model: 订单回执
 */
public interface IYDLCloudVisualizationModel {
    void requestOrderReceipt(IUIDataListener mListener, YDLOrderReceiptRequestInfo requestInfo);
}

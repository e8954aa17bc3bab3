package com.zalrezo.gundam.vip;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 包装请求监听器，返回code为0时提示返回的消息
 */
public class ProxyHttp implements IUIDataListener {
    private IUIDataListener mListener;

    public ProxyHttp(IUIDataListener listener) {
        this.mListener = listener;
    }

    @Override
    public void uiDataSuccess(Object data) {
        if (mListener != null) {
            // Every success payload must be a ResultWrapper. A code of 0 toasts the server
            // message, and the data is still forwarded. A null listener suppresses the toast too.
            ResultWrapper resultWrapper = (ResultWrapper) data;
            if (resultWrapper.getCode() == 0) {
                ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
            }
            mListener.uiDataSuccess(data);
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        if (mListener != null) {
            mListener.uiDataError(error);
        }
    }
}

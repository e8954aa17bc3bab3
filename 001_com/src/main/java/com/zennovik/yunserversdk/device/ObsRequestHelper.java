package com.zennovik.yunserversdk.device;

import com.zennovik.yunserversdk.bean.response.DeviceOrderResponse;
import com.zennovik.yunserversdk.model.ObsRequestModel;
import com.zennovik.yunserversdk.net.httplib.utils.BaseResultWrapper;
import com.zennovik.yunserversdk.net.httplib.utils.inf.IUIDataListener;
import com.zennovik.yunserversdk.utils.Contract;

import java.util.List;

/**
 * 设备侧的服务请求
 */
public class ObsRequestHelper {
    private static final ObsRequestHelper INSTANCE = new ObsRequestHelper();
    private final ObsRequestModel model = new ObsRequestModel();

    public static ObsRequestHelper getInstance() {
        return INSTANCE;
    }

    /** The order this device belongs to; null in onSuccess when it has none. */
    public void getThisDeviceOrder(String deviceCode, String ucid, final Contract.Callback<DeviceOrderResponse> callback) {
        model.requestApiDeviceOrder(deviceCode, ucid, new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChanged(Object data) {
                BaseResultWrapper<List<DeviceOrderResponse>> result = (BaseResultWrapper<List<DeviceOrderResponse>>) data;
                if (result.Code != 0) {
                    callback.onFail(result.Code, result.Msg);
                } else {
                    callback.onSuccess(result.Data == null || result.Data.isEmpty() ? null : result.Data.get(0));
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                callback.onFail(errorCode, errorMessage);
            }
        });
    }
}

/*
 * Builds and sends the device-order POST request to the Device/Order endpoint, passing the device
 * codes and UCID, and routes the reply to a caller-supplied listener.
 */
package com.zennovik.yunserversdk.model;

import com.google.gson.reflect.TypeToken;
import com.zennovik.yunserversdk.bean.request.DeviceOrderRequest;
import com.zennovik.yunserversdk.bean.response.DeviceOrderResponse;
import com.zennovik.yunserversdk.common.ObsHttpConstans;
import com.zennovik.yunserversdk.net.httplib.utils.ActivityHttpHelper;
import com.zennovik.yunserversdk.net.httplib.utils.BaseHttpRequest;
import com.zennovik.yunserversdk.net.httplib.utils.BaseResultWrapper;
import com.zennovik.yunserversdk.net.httplib.utils.inf.IUIDataListener;

import java.util.List;

public class ObsRequestModel {


    /**
     * Created on the first call and reused by every later call.
     */
    private ActivityHttpHelper mApiDeviceOrder;

    public void requestApiDeviceOrder(String DeviceCodes, String UCID, IUIDataListener iUIDataListener) {
        try {
            if (mApiDeviceOrder == null) {
                // The type token tells the helper to parse the reply as a wrapper around a list of
                // DeviceOrderResponse.
                TypeToken<BaseResultWrapper<List<DeviceOrderResponse>>> typeToken = new TypeToken<BaseResultWrapper<List<DeviceOrderResponse>>>() {
                };
                mApiDeviceOrder = new ActivityHttpHelper(typeToken);
            }
            DeviceOrderRequest request = new DeviceOrderRequest();
            request.UCID = UCID;
            request.DeviceCodes = DeviceCodes;
            BaseHttpRequest baseHttpRequest = new BaseHttpRequest();
            // Each call installs its own listener on the shared helper before sending.
            mApiDeviceOrder.UpdateUIDataListener(iUIDataListener);
            // Converts the request object's fields into a parameter map and sends it with a
            // 30-second timeout.
            mApiDeviceOrder.sendPostRequest(ObsHttpConstans.api_deviceorder, baseHttpRequest.toMapPrames(request), ObsHttpConstans.TIME_OUT4);
        } catch (Exception e) {
            // Exceptions raised while building or sending are only printed and are not rethrown to
            // the caller.
            e.printStackTrace();
        }
    }




}

/*
 * Provides static entry points for SDK callers. initKey stores the key and type that later
 * requests read, and getThisDeviceOrder asks the server for this device's order id and reduces the
 * answer to one Long.
 */
package com.zennovik.yunserversdk.device.command;

import com.zennovik.yunserversdk.bean.response.DeviceOrderResponse;
import com.zennovik.yunserversdk.device.ObsRequestHelper;
import com.zennovik.yunserversdk.utils.Contract;
import com.zennovik.yunserversdk.utils.PhoneIDUtil;
import com.zennovik.yunserversdk.utils.SdkKeyUtil;

public class ToolHelper {

    public static void initKey(String key,String type){
        // The RequestBase constructor reads this stored key, so requests built afterwards use it
        // as their app id.
        SdkKeyUtil.getInstance().setSdkKey(key);
        SdkKeyUtil.getInstance().setSdkType(type);
    }

    /**
     * Sends this device's phone ID with an empty string as the second argument. The caller's
     * onSuccess runs on every path: a null response or a failed request both report 0, and the
     * caller's onFail is never invoked.
     */
    public static void getThisDeviceOrder(final Contract.Callback<Long> busDataListener) {
        ObsRequestHelper.getInstance().getThisDeviceOrder(PhoneIDUtil.getInstance().getPhoneID(), "", new Contract.Callback<DeviceOrderResponse>() {
            @Override
            public void onSuccess(DeviceOrderResponse deviceOrderResponse) {
                if (deviceOrderResponse!=null)
                {
                    busDataListener.onSuccess(deviceOrderResponse.OrderId);
                }
                else
                {
                    busDataListener.onSuccess(0L);
                }

            }

            @Override
            public void onFail(int error_code, String error_msg) {
                busDataListener.onSuccess(0L);
            }
        });
    }

}

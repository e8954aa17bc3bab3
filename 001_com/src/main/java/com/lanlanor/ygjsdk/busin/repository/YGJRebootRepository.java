/*
 * Asks the remote Reboot endpoint to act on one order and reports pass or fail to an ISdkCallback
 * listener. The order and user tags travel in a YGJResetRequestInfo, and its JSON becomes the
 * "data" field of a POST queued on the shared HttpClient. analisisJson reads only Code and Msg
 * from the reply. onSuccess turns any Code other than 1 into a CgHttpError, so the caller receives
 * failures through onError.
 */
package com.lanlanor.ygjsdk.busin.repository;

import android.text.TextUtils;

import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseAppReponse;
import com.lanlanor.ygjsdk.busin.enity.request.YGJResetRequestInfo;
import com.lanlanor.ygjsdk.http.base.CgHttpError;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YGJRebootRepository {

    public void requestReboot(ISdkCallback.IRequest<YGJBaseAppReponse> listener, String OrderTag, String UserTag) {
        CgRequest.RequestListener<YGJBaseAppReponse> baseRebootRequestListener = new CgRequest.RequestListener<YGJBaseAppReponse>() {
            @Override
            public YGJBaseAppReponse analisisJson(String json) {
                try {
                    // Returns null for an empty body, or when Code or Msg is missing or of the
                    // wrong type, because getInt and getString throw and the catch swallows the
                    // exception.
                    YGJBaseAppReponse returnData = new YGJBaseAppReponse();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);

                        returnData.Code = jsonObject.getInt("Code");
                        returnData.Msg = jsonObject.getString("Msg");

                        return returnData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(YGJBaseAppReponse baseReponse) {
                // Code 1 is the only success value; a reply of Code 3 with Msg "busy" reaches the
                // caller as onError with errorType 3 and errorMsg "busy".
                if (baseReponse.Code == 1) {
                    listener.onSuccess(baseReponse);
                } else {
                    final CgHttpError error = new CgHttpError();
                    error.errorType = baseReponse.Code;
                    error.errorMsg = baseReponse.Msg;
                    // This calls the listener's own onError, so business failures and transport
                    // failures share one path to the caller.
                    onError(error);
                }
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                listener.onError(cgHttpError);
            }
        };
        // Declared final so the anonymous request below can read it inside getParams.
        final YGJResetRequestInfo requestInfo = new YGJResetRequestInfo();
        requestInfo.OrderTag = OrderTag;
        requestInfo.UserTag = UserTag;
        CgRequest baseRebootRequest = new CgRequest<YGJBaseAppReponse>("http://api.vendor.example/api/Reboot", CgRequest.HttpMethod.POST, baseRebootRequestListener) {

            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> params = new HashMap<>();
                try {
                    params.put("data", requestInfo.getJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        HttpClient.getInstance().addRequest(baseRebootRequest);
    }
}

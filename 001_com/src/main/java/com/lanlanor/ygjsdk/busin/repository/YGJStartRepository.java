/*
 * Starts work on an order through the remote Start endpoint and returns a StartInfo to an
 * ISdkCallback listener. The order and user tags become the JSON "data" field of a POST queued on
 * the shared HttpClient. analisisJson reads Code, Msg and an encoded Data field, then decodes Data
 * with DesManager and takes the install URL and order id from it. Both callbacks forward the
 * result to the caller without checking Code.
 */
package com.lanlanor.ygjsdk.busin.repository;

import android.text.TextUtils;

import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.busin.enity.StartInfo;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseAppReponse;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseReponse;
import com.lanlanor.ygjsdk.busin.enity.request.YGJStartRequestInfos;
import com.lanlanor.ygjsdk.busin.manager.DesManager;
import com.lanlanor.ygjsdk.http.base.CgHttpError;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YGJStartRepository {

    public void requestStart(String OrderTag, String UserTag, ISdkCallback.IRequest<YGJBaseAppReponse<StartInfo>> listener) {
        final YGJStartRequestInfos requestInfo = new YGJStartRequestInfos();
        requestInfo.OrderTag = OrderTag;
        requestInfo.UserTag = UserTag;

        CgRequest.RequestListener<YGJBaseAppReponse<StartInfo>> baseStartRequestListenr = new CgRequest.RequestListener<YGJBaseAppReponse<StartInfo>>() {
            @Override
            public YGJBaseAppReponse<StartInfo> analisisJson(String json) {
                try {
                    YGJBaseAppReponse returnData = new YGJBaseAppReponse();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        YGJBaseReponse baseReponse = new YGJBaseReponse();

                        // Code and Msg are each guarded with has(), so a missing key leaves the
                        // response object's default value in place instead of failing the whole
                        // parse.
                        if (jsonObject.has("Code"))
                            returnData.Code = jsonObject.getInt("Code");
                        if (jsonObject.has("Msg"))
                            returnData.Msg = jsonObject.getString("Msg");
                        if (jsonObject.has("Data")) {
                            String dataStr = jsonObject.getString("Data");
                            // The literal text null is treated like an empty value, so
                            // returnData.Data stays unset and the caller must allow for a response
                            // with no StartInfo.
                            if (!TextUtils.isEmpty(dataStr) && !"null".equals(dataStr)) {
                                baseReponse.Data = DesManager.getInstance().decode(dataStr);

                                if (!TextUtils.isEmpty(baseReponse.Data)) {
                                    // The decoded text must be a JSON object; an array or
                                    // malformed text throws, and the whole method then returns
                                    // null.
                                    JSONObject dataObject = new JSONObject(baseReponse.Data);
                                    StartInfo startInfo = new StartInfo();
                                    // Each field is optional, so a decoded object without
                                    // GameInstallUrl still yields a StartInfo with only DDYOrderId
                                    // filled.
                                    if (dataObject.has("GameInstallUrl"))
                                        startInfo.GameInstallUrl = dataObject.getString("GameInstallUrl");
                                    // DDYOrderId is read as a long, and a value that cannot be
                                    // read as a number throws and makes the parse return null.
                                    if (dataObject.has("DDYOrderId"))
                                        startInfo.DDYOrderId = dataObject.getLong("DDYOrderId");
                                    returnData.Data = startInfo;
                                }
                            }
                        }

                        return returnData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached for an empty body or any exception during parsing.
                return null;
            }

            @Override
            public void onSuccess(YGJBaseAppReponse<StartInfo> baseReponse) {
                listener.onSuccess(baseReponse);
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                listener.onError(cgHttpError);
            }
        };
        CgRequest baseRequest = new CgRequest<YGJBaseAppReponse<StartInfo>>("http://api.vendor.example/api/Start", CgRequest.HttpMethod.POST, baseStartRequestListenr) {

            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> params = new HashMap<>();

                try {
                    // If the request JSON cannot be built, the error is printed and the POST
                    // carries no data field.
                    params.put("data", requestInfo.getJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return params;
            }
        };
        HttpClient.getInstance().addRequest(baseRequest);
    }
}

/*
 * Fetches the log entries of one order from the remote OrderLogs endpoint and hands them to an
 * ISdkCallback listener. requestOrderLogs puts the order and user tags into a request object. That
 * object's JSON is sent as the single "data" form field of a POST queued on the shared HttpClient.
 * The reply is parsed in analisisJson, which reads Code and Msg, decodes the Data field with
 * DesManager and reads it as an array of LogInfo. onSuccess and onError then pass the outcome
 * straight to the caller.
 */
package com.lanlanor.ygjsdk.busin.repository;

import android.text.TextUtils;

import com.lanlanor.ygjsdk.ISdkCallback;
import com.lanlanor.ygjsdk.busin.enity.LogInfo;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseAppReponse;
import com.lanlanor.ygjsdk.busin.enity.reponse.YGJBaseReponse;
import com.lanlanor.ygjsdk.busin.enity.request.YGJOrderLogsRequestInfo;
import com.lanlanor.ygjsdk.busin.manager.DesManager;
import com.lanlanor.ygjsdk.http.base.CgHttpError;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YGJOrderLogsRepository {

    public void requestOrderLogs(ISdkCallback.IRequest<YGJBaseAppReponse<List<LogInfo>>> listener, String OrderTag, String UserTag) {
        final YGJOrderLogsRequestInfo requestInfo = new YGJOrderLogsRequestInfo();
        requestInfo.OrderTag = OrderTag;
        requestInfo.UserTag = UserTag;

        // Parsing happens here and both outcomes are forwarded as they are; no Code check is made,
        // so a reply with a failing Code that reaches onSuccess goes to the caller's onSuccess.
        CgRequest.RequestListener<YGJBaseAppReponse<List<LogInfo>>> baseRequestListener = new CgRequest.RequestListener<YGJBaseAppReponse<List<LogInfo>>>() {
            @Override
            public YGJBaseAppReponse<List<LogInfo>> analisisJson(String json) {
                try {
                    YGJBaseAppReponse returnData = new YGJBaseAppReponse();
                    // An empty body skips parsing and falls through to the final return, so the
                    // method yields null rather than an empty response.
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        YGJBaseReponse baseReponse = new YGJBaseReponse();

                        // getInt and getString throw when the key is missing or has the wrong
                        // type, which lands in the catch and also yields null, so Code and Msg are
                        // effectively required.
                        returnData.Code = jsonObject.getInt("Code");
                        returnData.Msg = jsonObject.getString("Msg");
                        if (jsonObject.has("Data")) {
                            String dataStr = jsonObject.getString("Data");
                            // Data is decoded only when it holds text other than the literal word
                            // null, so an empty or null Data leaves returnData.Data unset.
                            if (!TextUtils.isEmpty(dataStr) && !"null".equals(dataStr)) {
                                // The payload arrives encoded and must pass through DesManager
                                // before it can be read as JSON.
                                baseReponse.Data = DesManager.getInstance().decode(dataStr);

                                if (!TextUtils.isEmpty(baseReponse.Data)) {
                                    final List<LogInfo> data = new ArrayList<>();
                                    JSONArray arrayData = new JSONArray(baseReponse.Data);
                                    // Each element must be an object with LogTime and LogContent,
                                    // and one bad element aborts the whole parse so the result
                                    // becomes null. For example, a decoded array of two objects
                                    // yields a list of two LogInfo in the same order.
                                    for (int i = 0; i < arrayData.length(); i++) {
                                        JSONObject logObject = arrayData.getJSONObject(i);
                                        LogInfo logInfo = new LogInfo();
                                        logInfo.LogTime = logObject.getString("LogTime");
                                        logInfo.LogContent = logObject.getString("LogContent");
                                        data.add(logInfo);
                                    }
                                    returnData.Data = data;
                                }
                            }
                        }
                        return returnData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(YGJBaseAppReponse<List<LogInfo>> listYGJBaseAppReponse) {
                listener.onSuccess(listYGJBaseAppReponse);
            }

            @Override
            public void onError(CgHttpError cgHttpError) {
                listener.onError(cgHttpError);
            }
        };
        CgRequest baseRequest = new CgRequest<YGJBaseAppReponse<List<LogInfo>>>("http://api.vendor.example/api/OrderLogs", CgRequest.HttpMethod.POST, baseRequestListener) {

            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> params = new HashMap<>();

                try {
                    // If building the JSON fails, the error is only printed and the map is
                    // returned without a data entry.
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

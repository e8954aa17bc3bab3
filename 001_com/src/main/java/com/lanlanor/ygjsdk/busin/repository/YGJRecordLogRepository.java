/*
 * Sends one log record to the remote RecordLog endpoint. The record holds a number, a message and
 * the order and user tags, and goes as the "data" field of a POST queued on the shared HttpClient.
 * The request is built with a null listener, so this method gives its caller no reply or error.
 */
package com.lanlanor.ygjsdk.busin.repository;

import com.lanlanor.ygjsdk.busin.enity.request.YGJRecordLogRequestInfo;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class YGJRecordLogRepository {

    public <T> void requestRecordLog(int logNum, String logMsg, String OrderTag, String UserTag) {
        final YGJRecordLogRequestInfo requestInfo = new YGJRecordLogRequestInfo();
        requestInfo.LogNum = logNum;
        requestInfo.LogMsg = logMsg;
        requestInfo.OrderTag = OrderTag;
        requestInfo.UserTag = UserTag;

        CgRequest baseRequest = new CgRequest<T>("http://api.vendor.example/api/RecordLog", CgRequest.HttpMethod.POST, null) {

            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> params = new HashMap<>();

                try {
                    // A failure in getJson is only printed, which leaves the data field out of the
                    // body.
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

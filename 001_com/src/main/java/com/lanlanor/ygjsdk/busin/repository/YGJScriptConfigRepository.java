/*
 * Requests the configuration of one script, named by ScriptOnlyId within an order, from the remote
 * ScriptConfig endpoint. The caller supplies the CgRequest.RequestListener directly, so reading
 * and checking the reply is left entirely to that listener.
 */
package com.lanlanor.ygjsdk.busin.repository;

import com.lanlanor.ygjsdk.busin.enity.request.YGJScriptConfigRequestInfo;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class YGJScriptConfigRepository {

    public <T> void requestScriptConfig(CgRequest.RequestListener<T> listener, String ScriptOnlyId, String OrderTag) {
        final YGJScriptConfigRequestInfo requestInfo = new YGJScriptConfigRequestInfo();
        requestInfo.ScriptOnlyId = ScriptOnlyId;
        requestInfo.OrderTag = OrderTag;
        CgRequest baseRequest = new CgRequest<T>("http://api.vendor.example/api/ScriptConfig", CgRequest.HttpMethod.POST, listener) {
            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> params = new HashMap<>();

                try {
                    // The request object's JSON is the only body field; if it cannot be built, the
                    // map is returned empty.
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

/*
 * Requests the script list for one game id from the remote Scripts endpoint, posting the id as
 * JSON in the "data" field through the shared HttpClient. The caller's own RequestListener, typed
 * by T, receives and parses the reply.
 */
package com.lanlanor.ygjsdk.busin.repository;

import com.lanlanor.ygjsdk.busin.enity.request.YGJScriptsRequestInfo;
import com.lanlanor.ygjsdk.http.base.CgRequest;
import com.lanlanor.ygjsdk.http.open.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class YGJScriptListRepository {

    public <T> void requestScriptList(CgRequest.RequestListener<T> listener, int gameId) {
        final YGJScriptsRequestInfo requestInfo = new YGJScriptsRequestInfo();
        requestInfo.GameId = gameId;
        CgRequest baseReuest = new CgRequest<T>("http://api.vendor.example/api/Scripts", CgRequest.HttpMethod.POST, listener) {

            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> params = new HashMap<>();

                try {
                    // An exception from getJson is printed and leaves the parameter map empty.
                    params.put("data", requestInfo.getJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return params;
            }
        };
        HttpClient.getInstance().addRequest(baseReuest);
    }
}

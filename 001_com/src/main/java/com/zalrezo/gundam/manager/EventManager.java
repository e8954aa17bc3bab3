package com.zalrezo.gundam.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报事件 (广告显示/点击, 下载统计)
 */
public class EventManager {

    private final ActivityHttpHelper mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
        }
    }, new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return json;
        }
    });

    public EventManager() {
    }

    public EventManager(Context context) {
    }

    public void requestEventPost(Context context, Map<String, String> params, String code, long id, String name) {
        Map<String, String> data = new HashMap<String, String>(params);
        data.put("FCode", code);
        data.put("FID", String.valueOf(id));
        data.put("FName", name);
        requestEventPost(HttpConstants.API_COLLECT_LOG, context, data);
    }

    public void requestEventPost(String url, Context context, Map<String, String> params) {
        mHttpHelper.sendPostRequest(this, url, params, MyValues.getInstance().TIME_OUT);
    }
}

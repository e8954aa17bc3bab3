package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.YDLHookModeInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLHookModeRequestInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 代练方式列表: POST Game/HookMode
 */
public class YDLCloudWhereasMethodModel {

    public void loadData(IUIDataListener listener, YDLHookModeRequestInfo requestInfo) {
        ActivityHttpHelper helper = new ActivityHttpHelper(listener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<YDLHookModeInfo>>>() {
                });
            }
        });
        try {
            helper.sendPostRequest(this, HttpConstants.API_YGJ_YDL_HOOK_MODE, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

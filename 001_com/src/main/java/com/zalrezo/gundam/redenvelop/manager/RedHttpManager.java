package com.zalrezo.gundam.redenvelop.manager;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.redenvelop.model.RedRequestResultInfoItem;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包入口列表: requestHttp 取回后保存, getWXTools 按类型和话题筛选
 */
public class RedHttpManager {

    private static RedHttpManager manager;
    private ActivityHttpHelper mActivityHttpHelper;
    private List<RedRequestResultInfoItem> mItems;

    public static RedHttpManager getInstance() {
        if (manager == null) {
            manager = new RedHttpManager();
        }
        return manager;
    }

    public void requestHttp() {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object result) {
                    ResultWrapper<List<RedRequestResultInfoItem>> wrapper = (ResultWrapper<List<RedRequestResultInfoItem>>) result;
                    if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1) {
                        mItems = wrapper.getData();
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<RedRequestResultInfoItem>>>() {
                    });
                }
            });
        }
        mActivityHttpHelper.sendGetRequest(this, "http://app.topic-service.example/api/GetRedDoor", MyValues.getInstance().TIME_OUT);
    }

    /**
     * @param type    入口类型
     * @param topicId 话题
     */
    public List<RedRequestResultInfoItem> getWXTools(int type, long topicId) {
        List<RedRequestResultInfoItem> list = new ArrayList<RedRequestResultInfoItem>();
        if (mItems != null) {
            for (RedRequestResultInfoItem item : mItems) {
                if (item.getMType() == type && (item.getTopicID() == 0 || item.getTopicID() == topicId)) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}

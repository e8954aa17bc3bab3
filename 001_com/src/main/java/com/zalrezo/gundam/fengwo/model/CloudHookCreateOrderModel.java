package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;

/**
 * 创建极速版(XTH)云挂机订单: GET YGJCreateOrder, 结果为订单详情
 */
public class CloudHookCreateOrderModel {

    public void loadData(IUIDataListener listener, long gameId) {
        ActivityHttpHelper helper = new ActivityHttpHelper(listener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {
                });
            }
        });
        try {
            String url = HttpConstants.API_YGJ_CREATE_ORDER + "UserID=" + LoginManager.getInstance().getUid()
                    + "&GameID=" + gameId + "&OrderType=XTH&LastReadTime="
                    + URLEncoder.encode(SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00"), "UTF-8");
            helper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * 未读消息数：保存到MsgNum并通知首页标题栏刷新红点
 */
public class MessageNotificationNumPresenter {

    private ActivityHttpHelper mActivityHttpHelper;

    public MessageNotificationNumPresenter() {
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<Integer> wrapper = (ResultWrapper<Integer>) object;
                if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1 && wrapper.getData() != null) {
                    SharepreferenceUtils.setSharedPreferencesToString("MsgNum", String.valueOf(wrapper.getData()));
                    EventBus.getDefault().post(new VipEvent.HomeTitleReceiveRedEvent());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Integer>>() {
                });
            }
        });
    }

    public void load() {
        try {
            String url = HttpConstants.API_GETMSGBOXV4 + new BaseRequestInfoData().toPrames();
            mActivityHttpHelper.sendGetRequest(BaseApplication.getInstance(), url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

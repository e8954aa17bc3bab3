package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

import java.net.URLEncoder;

/**
 * 设备数超限时踢掉所选设备并登录 (MutualKick)
 */
public class OutUserModel {

    private ActivityHttpHelper mHttpHelper;

    public void load(long userId, LoginResultV1Info.DeviceListEntity device, IUIDataListener listener) {
        load(null, userId, device, listener);
    }

    public void load(String autoLoginToken, long userId, LoginResultV1Info.DeviceListEntity device,
                     IUIDataListener listener) {
        try {
            if (mHttpHelper != null) {
                mHttpHelper.stopRequest();
            }
            mHttpHelper = new ActivityHttpHelper(listener, mJson);
            String url = HttpConstants.API_MUTUALKICK + "UserID=" + userId
                    + (autoLoginToken == null ? "" : "&AutoLoginToken=" + URLEncoder.encode(autoLoginToken, "UTF-8"))
                    + "&DeviceModel=" + URLEncoder.encode(String.valueOf(device.DeviceModel), "UTF-8")
                    + "&LoginTime=" + URLEncoder.encode(String.valueOf(device.LoginTime), "UTF-8")
                    + "&uuid=" + UUIDManager.getInstance().generateUUID();
            mHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String value) {
            return HttpUtil.dataDecode(value, new TypeToken<LoginResultV1Info>() {
            });
        }
    };
}

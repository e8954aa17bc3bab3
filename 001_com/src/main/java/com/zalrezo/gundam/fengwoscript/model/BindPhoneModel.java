package com.zalrezo.gundam.fengwoscript.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.model.inf.IBindPhoneModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginRegisterRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.google.gson.reflect.TypeToken;

/**
 * 绑定手机的Model: 获取验证码(BindPhoneSendSMS), 绑定(BindPhone)
 */
public class BindPhoneModel implements IBindPhoneModel {

    @Override
    public void loadData(String phone, String code, IUIDataListener uiDataListener) {
        loadData(phone, null, code, uiDataListener);
    }

    /**
     * 绑定手机, 同时设置密码(pwd 为空时不传)
     */
    public void loadData(String phone, String pwd, String code, IUIDataListener uiDataListener) {
        try {
            LoginRegisterRequestInfo info = new LoginRegisterRequestInfo();
            info.setUserID(LoginManager.getInstance().getUid());
            info.setTel(phone);
            if (pwd != null) {
                info.setPassWord(pwd);
            }
            info.setCheckCode(code);
            new ActivityHttpHelper(uiDataListener, mJson).sendGetRequest(this, HttpConstants.API_BINDPHONE + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDataForMsg(String phone, IUIDataListener uiDataListener) {
        try {
            LoginRegisterRequestInfo info = new LoginRegisterRequestInfo();
            info.setUserID(LoginManager.getInstance().getUid());
            info.setTel(phone);
            new ActivityHttpHelper(uiDataListener, mJson).sendGetRequest(this, HttpConstants.API_BINDPHONESENDSMS + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<LoginResultV1Info>>() {
            });
        }
    };
}

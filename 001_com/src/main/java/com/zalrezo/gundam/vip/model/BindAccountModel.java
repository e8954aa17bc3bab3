/*
 * Submits a user's account-binding and identity details as a POST and reports the outcome to a
 * bind-account view. userAuthentication builds the request from its arguments plus the logged-in
 * user's UCID, shows a loading view and sends it through a helper created once and then reused.
 * mJson asks for the response as a ResultRdataWrapper<Boolean>, and mListener hides the loading
 * view, then calls bindSucceed or bindFail.
 */
package com.zalrezo.gundam.vip.model;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.request.BindUserRequestInfo;
import com.zalrezo.gundam.vip.view.inf.IBindAccountView;
import com.google.gson.reflect.TypeToken;

public class BindAccountModel extends BaseModel{
    
    private IBindAccountView mView;
    /**
     * The type token must match the cast in mListener, or the cast there fails and is reported as
     * a data error.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString,
                    new TypeToken<ResultRdataWrapper<Boolean>>() {
                    });
        }
    };
    
    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object model) {
            mView.dismissLoadingView();
            try {
                ResultRdataWrapper<Boolean> resultWrapper = (ResultRdataWrapper<Boolean>) model;
                // Success needs both code 1 and data true; code 1 with data false, or any other
                // code, goes to bindFail with the server's message.
                if (resultWrapper.getCode() == 1 && resultWrapper.data) {
                    mView.bindSucceed();
                } else {
                    mView.bindFail(resultWrapper.getMsg());
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                mView.bindFail("数据异常");
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.bindFail("网络连接异常");
            mView.dismissLoadingView();
        }
    };
    
    public BindAccountModel(IBindAccountView mView) {
        this.mView = mView;
    }
    
    public void userAuthentication(String zfb, String name, String idCard, String tel, String verifyCoce) {
        // Built on the first call and kept, so later calls reuse the same listener and parser, and
        // the inherited stopRequest acts on this helper.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        BindUserRequestInfo info = new BindUserRequestInfo();
        info.setUCID(LoginManager.getInstance().getUCID());
        info.setZFB(zfb);
        info.setIDCard(idCard);
        info.setRealName(name);
        info.setTel(tel);
        info.setVerifyCode(verifyCoce);
        try {
            mView.showLoadingView();
            mActivityHttpHelper.sendPostRequest(this, "http://wz.vip-api.example/api/UserAuthentication?", info.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    


}

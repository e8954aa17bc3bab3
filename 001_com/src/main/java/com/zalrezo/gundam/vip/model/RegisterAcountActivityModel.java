/*
 * Runs two requests for an activity, each behind a centred wait popup: registering a user name and
 * checking a user name. Unlike the other models it does not extend BaseModel and keeps one helper
 * per request, each created on first use with the listener the caller passes. Each popup's cancel
 * callback stops its own helper.
 */
package com.zalrezo.gundam.vip.model;

import android.app.Activity;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.UserNameRegRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserNameRegResultInfo;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginCheckRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.google.gson.reflect.TypeToken;

public class RegisterAcountActivityModel {

    private Activity context;
    private ActivityHttpHelper userNameRegHelper;
    private ActivityHttpHelper checkUserNameHttpHelper;

    public RegisterAcountActivityModel(Activity context) {
        super();
        this.context = context;
    }

    /**
     * Parses registration replies as ResultWrapper<UserNameRegResultInfo>, a different wrapper
     * from the ResultRdataWrapper the vip models use.
     */
    private IAnalysisJson userNameRegJson = new IAnalysisJson() {
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString,
                    new TypeToken<ResultWrapper<UserNameRegResultInfo>>() {
                    });

        }
    };

    public void userNameRegRequest(IUIDataListener listener, UserNameRegRequestInfo requestInfo) {
        // The listener is bound only when the helper is first built; a listener passed to any
        // later call is not used.
        if (userNameRegHelper == null) {
            userNameRegHelper = new ActivityHttpHelper(listener, userNameRegJson);
        }
        try {
            // The popup goes up before the request is sent, and the helper is already assigned, so
            // its cancel callback always has a helper to stop.
            PopupWindowManager.getInstance().getWaitPopForCenter(context, "注册中...",
                    new WaitPopView.IWaitPopCallBack() {
                        @Override
                        public void waitPopCallBack() {
                            userNameRegHelper.stopRequest();

                        }
                    });
            String requestURL = "http://app.vip-api.example/api/UserNameReg?" + requestInfo.toPrames();
            // Tagged with this model, whereas checkUserName tags its request with the activity.
            userNameRegHelper.sendGetRequest(this, requestURL,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // Closes the popup opened above if building the URL or sending throws.
            PopupWindowManager.getInstance().dismiss();
            e.printStackTrace();
        }

    }

    /************** UserCheck **************/

    public void checkUserName(String userName, IUIDataListener listener) {
        if (checkUserNameHttpHelper == null) {
            // Same first-call rule as userNameRegRequest; this parser calls dataSwitch without a
            // type token, so the listener gets whatever that overload returns rather than a typed
            // wrapper.
            checkUserNameHttpHelper = new ActivityHttpHelper(listener,
                    new IAnalysisJson() {
                        @Override
                        public Object getData(String jsonString) {
                            return HttpUtil.dataSwitch(jsonString);
                        }
                    }
            );
        }
        try {
            LoginCheckRequestInfo informationCheckRequestInfo = new LoginCheckRequestInfo();
            informationCheckRequestInfo.setUserName(userName);
            // Operation type 1 is fixed for every check.
            informationCheckRequestInfo.setOpType(1);
            String requestStr = "http://app.vip-api.example/api/"
                    + "CheckUserName?"
                    + informationCheckRequestInfo.toPrames();
            checkUserNameHttpHelper.sendGetRequest(context, requestStr,
                    MyValues.getInstance().TIME_OUT);

            // Here the popup is shown after the request is sent, the reverse of
            // userNameRegRequest; if sending throws, no popup appears.
            PopupWindowManager.getInstance().getWaitPopForCenter(context, "验证中，请稍等",
                    new WaitPopView.IWaitPopCallBack() {
                        @Override
                        public void waitPopCallBack() {
                            checkUserNameHttpHelper.stopRequest();

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

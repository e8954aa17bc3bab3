/*
 * Submits a withdrawal of a given amount, confirmed by a verification code, for the logged-in user
 * and reports the outcome to a withdraw view. userCashWithdrawal shows a loading view, fills the
 * request with UCID, code and amount, and POSTs it through a helper created once and reused.
 * dataListener hides the loading view on both success and network error, then calls
 * withdrawSucceed only when code is 1 and data is true.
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
import com.zalrezo.gundam.vip.bean.request.UserCashWithdrawalRequestInfo;
import com.zalrezo.gundam.vip.view.inf.IWithdrawView;
import com.google.gson.reflect.TypeToken;

/**
 * 
 * @功能描述 提现
 * 
 */
public class UserCashWithdrawalModel extends BaseModel{

    private IWithdrawView mView;
    private IUIDataListener dataListener = new IUIDataListener() {

        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object model) {
            mView.dismissLoadingView();
            ResultRdataWrapper<Boolean> resultWrapper = (ResultRdataWrapper<Boolean>) model;
            // Code 1 with data false and any other code both end in withdrawFail with the server's
            // message.
            if(resultWrapper.getCode()==1){
               if(resultWrapper.data){
                   mView.withdrawSucceed();
               }else{
                   mView.withdrawFail(resultWrapper.getMsg());
               }
            }else{
                mView.withdrawFail(resultWrapper.getMsg());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // The loading view is hidden before the failure is shown, the same order as on
            // success.
            mView.dismissLoadingView();
            mView.withdrawFail("连接异常");
        }
        
    };
    
    private IAnalysisJson mJson = new IAnalysisJson() {
        
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString,
                    new TypeToken<ResultRdataWrapper<Boolean>>() {});
        }
    };
    
    public UserCashWithdrawalModel(IWithdrawView mView) {
        this.mView = mView;
    }

    /**
     * 
     * @功能描述 提交提现申请
     * @param verifyCode 验证码
     * @param money 提现金额
     */
    public void userCashWithdrawal(float money, String verifyCode) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(dataListener, mJson);
        }
        try {
            mView.showLoadingView();
            UserCashWithdrawalRequestInfo info = new UserCashWithdrawalRequestInfo();
            // UCID is read from LoginManager at call time rather than held by the model.
            info.setUCID(LoginManager.getInstance().getUCID());
            info.setVerifyCode(verifyCode);
            info.setAmount(money);
            mActivityHttpHelper.sendPostRequest(this, "http://wz.vip-api.example/api/UserCashWithdrawal?",
                    info.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}

/*
 * Fetches the data needed before a withdrawal and passes it to a withdraw view.
 * cashWithdrawalReady shows a loading view, builds a GET query from the logged-in user's UCID and
 * sends it through a helper created once and reused. The reply is read as
 * ResultRdataWrapper<CashWithdrawalReadyInfo>; readyListener hides the loading view, then calls
 * readyWithdrawSucceed with the data on code 1, or readyWithdrawFail with the server message
 * otherwise.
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
import com.zalrezo.gundam.vip.bean.CashWithdrawalReadyInfo;
import com.zalrezo.gundam.vip.bean.request.CashWithdrawalRequestInfo;
import com.zalrezo.gundam.vip.view.inf.IWithdrawView;
import com.google.gson.reflect.TypeToken;

public class CashWithdrawalModel extends BaseModel{

    private IWithdrawView mView;
    
    private IUIDataListener readyListener = new IUIDataListener() {

        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object model) {
            mView.dismissLoadingView();
            ResultRdataWrapper<CashWithdrawalReadyInfo> resultWrapper = (ResultRdataWrapper<CashWithdrawalReadyInfo>) model;
            // Only code 1 counts as ready; unlike the boolean endpoints, data itself is not tested
            // here.
            if(resultWrapper.getCode()==1){
                mView.readyWithdrawSucceed(resultWrapper.data);
            }else{
                mView.readyWithdrawFail(resultWrapper.getMsg());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.showError();
        }
        
    };
    
    private IAnalysisJson mJson = new IAnalysisJson() {
        
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString,
                    new TypeToken<ResultRdataWrapper<CashWithdrawalReadyInfo>>() {
                    });
        }
    };
    
    
    public CashWithdrawalModel(IWithdrawView mView) {
        this.mView = mView;
    }
    
    public void cashWithdrawalReady() {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(readyListener, mJson);
        }
        mView.showLoadingView();
        // The UCID is read at call time, so each request uses whoever is logged in at that moment.
        CashWithdrawalRequestInfo info = new CashWithdrawalRequestInfo(LoginManager.getInstance()
                .getUCID());
        try {
            // toPrames supplies the query string appended after the question mark.
            String requestStr = "http://wz.vip-api.example/api/CashWithdrawalReady?" + info.toPrames();
            mActivityHttpHelper.sendGetRequest(this, requestStr, MyValues.getInstance()
                    .TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}

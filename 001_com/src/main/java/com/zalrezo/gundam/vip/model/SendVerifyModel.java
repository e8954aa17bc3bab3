/*
 * Asks the server to send a verification code to a phone number and reports the result to a
 * send-verify view. sendVerifyCode builds a GET query from the phone and sends it through a helper
 * created once; the reply is read as ResultRdataWrapper<Boolean>. Unlike the other vip models it
 * shows no loading view on any path.
 */
package com.zalrezo.gundam.vip.model;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.bean.respone.result.ResultRdataWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.request.SendVerifyRequestInfo;
import com.zalrezo.gundam.vip.view.inf.ISendBerifyView;
import com.google.gson.reflect.TypeToken;

public class SendVerifyModel extends BaseModel{

    /**
     * Declares its own helper that hides the inherited one, so BaseModel's stopRequest would only
     * see its own unset field; the override below stops this one instead.
     */
    private ActivityHttpHelper mActivityHttpHelper;
    private ISendBerifyView mView;
    
    
    public SendVerifyModel(ISendBerifyView mView) {
        this.mView = mView;
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
    
        @Override
        public Object getData(String jsonString) {
            return HttpUtil.dataSwitch(jsonString,
                    new TypeToken<ResultRdataWrapper<Boolean>>() {
                    });
        }
    };
    
    private IUIDataListener sendBerifyListener = new IUIDataListener() {
        
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object model) {
            try {
                ResultRdataWrapper<Boolean> resultWrapper = (ResultRdataWrapper<Boolean>) model;
                // Succeeds only when code is 1 and data is true; otherwise the server's message
                // goes to sendVerifyFail.
                if (resultWrapper.getCode() == 1 && resultWrapper.data) {
                    mView.sendVerifySucceed();
                } else {
                    mView.sendVerifyFail(resultWrapper.getMsg());
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                mView.sendVerifyFail("数据异常");
            }
        }
        
        @Override
        public void uiDataError(VolleyError error) {
            mView.sendVerifyFail("网络连接异常");
        }
    };
    
    public void sendVerifyCode(String phone) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(sendBerifyListener, mJson);
        }
        try {
            SendVerifyRequestInfo info = new SendVerifyRequestInfo(phone);
            String requestStr = "http://wz.vip-api.example/api/SendVerify?" + info.toPrames();
            mActivityHttpHelper.sendGetRequest(this, requestStr, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRequest(){
        if(mActivityHttpHelper!=null){
            mActivityHttpHelper.stopRequest();
        }
    }
}

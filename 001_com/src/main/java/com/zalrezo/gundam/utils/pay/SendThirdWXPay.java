/*
 * Posts a parameter map to a URL and keeps the XML reply parsed into a map, which is read back
 * through the getters after handlePay returns.
 */
package com.zalrezo.gundam.utils.pay;

import com.lcardy.pay.utils.HttpUtils;
import com.lcardy.pay.utils.XmlUtils;

import java.util.Map;

public class SendThirdWXPay {

    private Map<String, String> mResultMap;
    private String mResult;
    private String mErro;

    /**
     * Runs the network call on the calling thread. On a null map or any exception, the result map
     * is not set and only the error text is filled in.
     */
    public void handlePay(String reqUrl, Map<String, String> paraMap) {
        if (paraMap != null) {
            try {
                mResult = HttpUtils.httpPost(reqUrl, paraMap);
                mResultMap = XmlUtils.parse(mResult);
            } catch (Exception e) {
                e.printStackTrace();
                mErro = "系统错误";
            }
        } else {
            mErro = "类参数为空";
        }

    }

    public Map<String, String> getResultMap() {
        return mResultMap;
    }

    public String getErro() {
        return mErro;
    }
}

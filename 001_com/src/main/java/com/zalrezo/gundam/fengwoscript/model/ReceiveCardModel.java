package com.zalrezo.gundam.fengwoscript.model;

import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwoscript.bean.respone.CardApplyResultInfo;
import com.zalrezo.gundam.fengwoscript.model.inf.IReceiveCardModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseUserRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 领取体验卡的Model(CardApply)
 */
public class ReceiveCardModel implements IReceiveCardModel {

    @Override
    public void loadData(IUIDataListener uiDataListener) {
        try {
            BaseUserRequestInfo info = new BaseUserRequestInfo();
            info.setUserID(LoginManager.getInstance().getUid());
            new ActivityHttpHelper(uiDataListener, mJson).sendGetRequest(this, HttpConstants.API_CARDAPPLY + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CardApplyResultInfo>>() {
            });
        }
    };
}

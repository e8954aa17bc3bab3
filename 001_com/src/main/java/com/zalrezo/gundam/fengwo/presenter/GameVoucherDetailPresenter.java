package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.VoucherListBatchInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IGameVoucherDetailActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 代金券游戏详情的Presenter: 领取代金券(须登录)
 */
public class GameVoucherDetailPresenter {

    private IGameVoucherDetailActivity mView;
    private ActivityHttpHelper mActivityHttpHelper;
    private boolean isRequesting;

    public GameVoucherDetailPresenter(IGameVoucherDetailActivity view) {
        this.mView = view;
    }

    public void register() {
        mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
    }

    public void unRegister() {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest(this);
        }
    }

    /**
     * 领取这一批代金券
     */
    public void requestReceiverVoucher(VoucherListBatchInfo batchInfo) {
        if (batchInfo == null || isRequesting) {
            return;
        }
        if (!LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toLoginPhoneActivity(BaseApplication.getInstance(), 0);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        params.put("BatchId", String.valueOf(batchInfo.BatchId));
        isRequesting = true;
        mActivityHttpHelper.sendPostRequest(this, HttpConstants.RECEIVE_GAME_VOUCHERS, params, MyValues.getInstance().TIME_OUT);
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            isRequesting = false;
            ResultWrapper<String> wrapper = (ResultWrapper<String>) object;
            if (wrapper != null && wrapper.getCode() != null && wrapper.getCode() == 1) {
                mView.receiveSuccess(wrapper);
            } else {
                mView.receiveFailed(wrapper);
            }
            if (wrapper != null && wrapper.getMsg() != null) {
                ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            isRequesting = false;
            mView.receiveFailed(error);
        }
    };

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
            });
        }
    };
}

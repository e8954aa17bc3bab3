package com.zalrezo.gundam.loadstate;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

/**
 * 填写后提交的页面: 经 mHttpHelper 提交, 返回 {Code, Msg}; 显示 Msg, 成功(Code 1)时 onSubmitSuccess(默认关闭页面)
 */
public abstract class BaseSubmitActivity extends BaseLocalActionbarActivity implements IUIDataListener, IAnalysisJson {

    protected ActivityHttpHelper mHttpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mHttpHelper = new ActivityHttpHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示提交结果
     */
    protected void showResult(String msg) {
        ToastUtil.showToast(this, msg);
    }

    protected void onSubmitSuccess() {
        finish();
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uiDataSuccess(Object object) {
        ResultWrapper<Object> result = (ResultWrapper<Object>) object;
        if (result == null) {
            return;
        }
        showResult(result.getMsg());
        if (result.getCode() != null && result.getCode() == 1) {
            onSubmitSuccess();
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        showResult(getString(R.string.network_timeout));
    }

    @Override
    protected void onDestroy() {
        mHttpHelper.stopRequest(this);
        super.onDestroy();
    }
}

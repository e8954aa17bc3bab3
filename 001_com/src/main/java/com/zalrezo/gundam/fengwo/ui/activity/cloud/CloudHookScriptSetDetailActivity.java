package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 云挂机的脚本设置(extra request_info: 游戏、脚本、订单): 取回订单所用脚本的设置, 修改后保存
 */
public class CloudHookScriptSetDetailActivity extends BaseLoadStateActivity {

    private CloudHookScriptRequestInfo mRequestInfo;
    private TextView mNameTv;
    private EditText mSettingEt;
    private ActivityHttpHelper mSaveHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_hook_script_set_activity);
        firstdata();
    }

    @Override
    public void initDataBeforView() {
        mRequestInfo = (CloudHookScriptRequestInfo) getIntent().getSerializableExtra("request_info");
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_cloud_script_set_title), null);
    }

    @Override
    public void initView() {
        mNameTv = (TextView) findViewById(R.id.cloud_script_set_name_tv);
        mSettingEt = (EditText) findViewById(R.id.cloud_script_set_et);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.cloud_script_set_ly);
    }

    @Override
    public void initData() {
        mSaveHelper = new ActivityHttpHelper(new IUIDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<Object> result = (ResultWrapper<Object>) object;
                if (result != null) {
                    ToastUtil.showToast(CloudHookScriptSetDetailActivity.this, result.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                ToastUtil.showToast(CloudHookScriptSetDetailActivity.this, getString(R.string.network_timeout));
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<Object>>() {
                });
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.cloud_script_set_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = params();
                params.put("ScriptSetting", mSettingEt.getText().toString());
                mSaveHelper.sendPostRequest(CloudHookScriptSetDetailActivity.this, HttpConstants.CLOUD_HOOK_SCRIPT_UPLOAD, params, MyValues.getInstance().TIME_OUT);
            }
        });
    }

    /**
     * 订单和脚本的参数
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("GameID", String.valueOf(mRequestInfo.GameID));
        params.put("OnlyID", mRequestInfo.OnlyID);
        params.put("UserID", String.valueOf(mRequestInfo.UserID));
        params.put("ScriptID", String.valueOf(mRequestInfo.ScriptID));
        params.put("OrderID", mRequestInfo.OrderID);
        return params;
    }

    @Override
    public void loadData(int page) {
        StringBuilder url = new StringBuilder(HttpConstants.CLOUD_HOOK_SCRIPT_DOWNLOAD);
        for (Map.Entry<String, String> entry : params().entrySet()) {
            url.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        mActivityHttpHelper.sendGetRequest(this, url.toString());
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, SZScriptInfo.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uiDataSuccess(Object object) {
        ResultWrapper<SZScriptInfo> result = (ResultWrapper<SZScriptInfo>) object;
        if (result == null || result.getCode() == null || result.getCode() != 1 || result.getData() == null) {
            onLoadEmpty();
            return;
        }
        mNameTv.setText(result.getData().ScriptName);
        mSettingEt.setText(result.getData().ScriptSetting);
        onLoadSuccess();
    }

    @Override
    public void uiDataError(VolleyError error) {
        onLoadFailed();
    }

    @Override
    protected void onDestroy() {
        mSaveHelper.stopRequest();
        super.onDestroy();
    }
}

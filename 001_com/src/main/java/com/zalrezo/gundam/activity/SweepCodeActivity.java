package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseSubmitActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.ActionBarFactory;

import java.net.URLEncoder;

/**
 * 扫一扫: 本机没有扫码组件, 填入二维码上的提取码后提交, 显示服务端的结果
 */
public class SweepCodeActivity extends BaseSubmitActivity {

    private EditText mCodeEt;
    private TextView mResultTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweep_code_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_sweep_code_title), null);
    }

    @Override
    public void initView() {
        mCodeEt = (EditText) findViewById(R.id.sweep_code_et);
        mResultTv = (TextView) findViewById(R.id.sweep_code_result_tv);
    }

    @Override
    protected void showResult(String msg) {
        mResultTv.setText(msg);
    }

    @Override
    protected void onSubmitSuccess() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.sweep_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                try {
                    mHttpHelper.sendGetRequest(SweepCodeActivity.this, HttpConstants.API_SCANEXTRACTIONCODE + "Code="
                            + URLEncoder.encode(code, "UTF-8") + "&UserID=" + LoginManager.getInstance().getUid(),
                            MyValues.getInstance().TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

package com.zalrezo.gundam.vip.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseSubmitActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.vip.bean.CheckContentInfo;
import com.zalrezo.gundam.vip.bean.MessageNotificationInfo;
import com.zalrezo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号保险重新申请(extra info 为审核消息): 带出上次申请的游戏账号、渠道、手机、邮箱和理由, 修改后提交, 成功后关闭
 */
public class AccountInsureActivity extends BaseSubmitActivity {

    private CheckContentInfo.UserGameAccountInsureInfo mInsureInfo;
    private EditText mAccountEt;
    private EditText mChannelEt;
    private EditText mPhoneEt;
    private EditText mEmailEt;
    private EditText mReasonEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_insure_activity);
    }

    @Override
    public void initDataBeforView() {
        MessageNotificationInfo info = getIntent().getParcelableExtra("info");
        mInsureInfo = info.checkContentInfo.UserGameAccountInsure;
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_account_insure_title), null);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.account_insure_game_tv)).setText(mInsureInfo.GameName);
        mAccountEt = (EditText) findViewById(R.id.account_insure_account_et);
        mChannelEt = (EditText) findViewById(R.id.account_insure_channel_et);
        mPhoneEt = (EditText) findViewById(R.id.account_insure_phone_et);
        mEmailEt = (EditText) findViewById(R.id.account_insure_email_et);
        mReasonEt = (EditText) findViewById(R.id.account_insure_reason_et);
    }

    @Override
    public void initData() {
        mAccountEt.setText(mInsureInfo.GameAccount);
        mChannelEt.setText(mInsureInfo.ChannelName);
        mPhoneEt.setText(mInsureInfo.MobilePhone);
        mEmailEt.setText(mInsureInfo.Email);
        mReasonEt.setText(mInsureInfo.Reasons);
    }

    @Override
    public void initListener() {
        findViewById(R.id.account_insure_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
                params.put("UserGameAccountInsureId", String.valueOf(mInsureInfo.UserGameAccountInsureId));
                params.put("GameName", mInsureInfo.GameName);
                params.put("GameAccount", mAccountEt.getText().toString().trim());
                params.put("ChannelName", mChannelEt.getText().toString().trim());
                params.put("MobilePhone", mPhoneEt.getText().toString().trim());
                params.put("Email", mEmailEt.getText().toString().trim());
                params.put("Reasons", mReasonEt.getText().toString().trim());
                mHttpHelper.sendPostRequest(AccountInsureActivity.this, HttpConstants.FW_SUBMIT_INSURE, params,
                        MyValues.getInstance().TIME_OUT);
            }
        });
    }
}

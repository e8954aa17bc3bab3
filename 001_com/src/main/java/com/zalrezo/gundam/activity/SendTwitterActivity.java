package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.loadstate.BaseSubmitActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 在话题(extra topic_info_key)中发帖: 填写内容后发布, 成功后关闭
 */
public class SendTwitterActivity extends BaseSubmitActivity {

    private TopicInfo mTopicInfo;
    private EditText mContentEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_twitter_activity);
    }

    @Override
    public void initDataBeforView() {
        mTopicInfo = (TopicInfo) getIntent().getSerializableExtra(Constants.TOPIC_INFO_KEY);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_send_twitter_title, mTopicInfo.getTopicName()), null);
    }

    @Override
    public void initView() {
        mContentEt = (EditText) findViewById(R.id.send_twitter_content_et);
    }

    @Override
    public void initListener() {
        findViewById(R.id.send_twitter_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, getString(R.string.fw_send_twitter_empty));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserID", String.valueOf(LoginManager.getInstance().getUid()));
        params.put("TopicID", String.valueOf(mTopicInfo.getTopicID()));
        params.put("Content", content);
        mHttpHelper.sendPostRequest(this, HttpConstants.API_RELEASE_TWRITTER, params, MyValues.getInstance().TIME_OUT);
    }
}

package com.lanberix.assistant.cloudphone.ui.activity;

import android.view.Gravity;
import android.widget.TextView;

import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;

/**
 * 应用安装 for one cloud phone (extra "contentBean").
 */
public class AppInstallActivity extends BaseActivity {
    @Override
    public void initDatas(JumpParameter parameter) {
        CloudPhoneInfo.ContentBean contentBean = getIntent().getParcelableExtra("contentBean");
        setTitle("应用安装");
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText(contentBean == null ? "暂无设备" : contentBean.getName());
        setContentView(empty);
    }

    @Override
    public void setEvents() {
    }
}

package com.zalrezo.gundam.activity;

import android.text.TextUtils;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * 一键挂机网页: extra url(网页打开时), 否则为一键挂机主页; 标题为方案名(task_name_key), 没有时为"一键挂机"
 */
public class OneKeyHookActivity extends Html5PageActivity {

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        if (TextUtils.isEmpty(url)) {
            url = HttpConstants.HOOK_HOME_URL;
        }
        title = getIntent().getStringExtra("task_name_key");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.fw_one_key_hook_title);
        }
    }
}

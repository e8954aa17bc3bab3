package com.zalrezo.gundam.loadstate;

import android.os.Bundle;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.IntentUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentUtil.homeResutClass = getClass();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

package com.zalrezo.gundam.loadstate;

import android.os.Bundle;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.IntentUtil;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 本程序带标题栏的页面基类: 进程被回收后恢复时重新初始化参数; 不需要的 initView、initData、initListener 可不写
 */
public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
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

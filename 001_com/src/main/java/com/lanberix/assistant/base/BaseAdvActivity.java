package com.lanberix.assistant.base;

import com.drasalia.basecommonlib.base.BaseActivity;

/**
 * 广告页基类：广告时长（秒）与广告来源，由子类在 initView 中读取并展示
 */
public abstract class BaseAdvActivity extends BaseActivity {
    protected int overTime;
    protected String sourceName;

    public abstract void initView();

    @Override
    public void initViews() {
        initView();
    }
}

package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.version.VersionManager;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 设置页: 检查更新(手动检查, 已是最新版本时提示, 有新版本时弹出更新框), 已登录时可退出登录
 */
public class SettingActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    private View mUpdateTv;
    private View mLogoutTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.fw_setting_title), null);
    }

    @Override
    public void initView() {
        mUpdateTv = findViewById(R.id.setting_update_tv);
        mLogoutTv = findViewById(R.id.setting_logout_tv);
    }

    @Override
    public void initData() {
        mLogoutTv.setVisibility(LoginManager.getInstance().isLoginV70() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        mUpdateTv.setOnClickListener(this);
        mLogoutTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mUpdateTv) {
            VersionManager.getInstance(this).checkUpdate(false, true);
        } else if (v == mLogoutTv) {
            LoginManager.getInstance().exitLogin(this);
            finish();
        }
    }
}

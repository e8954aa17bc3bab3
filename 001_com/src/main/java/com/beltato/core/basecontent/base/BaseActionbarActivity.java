package com.beltato.core.basecontent.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.beltato.core.basecontent.helper.AppManager;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf.IInitView;

/**
 * 带标题栏的 Activity 基类: setContentView 之后依次调用 initDataBeforView、initActionBar、
 * initView、initData、initListener
 */
public abstract class BaseActionbarActivity extends AppCompatActivity implements IInitView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initA();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initA();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initA();
    }

    public abstract void initActionBar();

    protected void initA() {
        initDataBeforView();
        initActionBar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}

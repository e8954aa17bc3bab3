package com.beltato.core.basecontent.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltato.core.basecontent.helper.AppManager;

/**
 * AppCompat Activity 基类: 创建时登记到 AppManager, 销毁时移除
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}

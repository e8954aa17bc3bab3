package com.zaldetec.kaifaban.guagua.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 说明：游戏和脚本，即脚本市场页（各游戏及其脚本）
 */
public class ScriptMarketAndGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/app/ScriptMarketActivity").navigation(this);
        finish();
    }
}

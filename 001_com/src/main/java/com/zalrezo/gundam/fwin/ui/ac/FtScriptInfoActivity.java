/*
 * Opens a screen with one script's details. The static starter puts the SZScriptInfo into the
 * intent under its class name, and onCreate reads it back with the same key to build an
 * FtScriptInfoView.
 */
package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.fwin.ui.view.FtScriptInfoView;

public class FtScriptInfoActivity extends FtBaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this call work from a Context that is not an Activity.
     */
    public static void toFtScriptInfoActivity(Context context, SZScriptInfo dataEntity) {
        Intent intent = new Intent(context, FtScriptInfoActivity.class);
        intent.putExtra(SZScriptInfo.class.getName(), dataEntity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面内容即悬浮窗里的脚本详情
        setContentView(new FtScriptInfoView(this, (SZScriptInfo) getIntent().getSerializableExtra(SZScriptInfo.class.getName())));
    }

    /**
     * These hooks stay empty because onCreate uses setContentView(View), and the base class only
     * runs its init sequence from the int overload.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

}

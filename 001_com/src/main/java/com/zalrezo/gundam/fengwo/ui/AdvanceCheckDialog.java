package com.zalrezo.gundam.fengwo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

/**
 * 高级版启动校验框：须登录后才能使用，登录成功后关闭；返回键退出程序
 */
public class AdvanceCheckDialog extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.fw_advance_check_dialog);
        findViewById(R.id.fw_advance_check_login).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        IntentUtil.toLoginPhoneActivity(this, 1);
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        if (event.mType == 1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

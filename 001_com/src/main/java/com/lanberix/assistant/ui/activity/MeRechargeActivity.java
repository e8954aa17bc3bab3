package com.lanberix.assistant.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 会员充值：按 payType(0 CIP、1 VIP、2 SVIP)打开会员中心对应的开通页
 */
public class MeRechargeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int payType = getIntent().getIntExtra("payType", 1);
        ARouter.getInstance().build("/user/VipCenterActivity").withInt("indexTab", payType).navigation(this);
        finish();
    }
}

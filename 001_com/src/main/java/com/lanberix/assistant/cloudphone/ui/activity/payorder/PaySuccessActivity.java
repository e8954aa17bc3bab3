package com.lanberix.assistant.cloudphone.ui.activity.payorder;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.baseframework.util.JumpParameter;
import com.lanberix.assistant.cloudphone.base.BaseActivity;
import com.lanberix.assistant.cloudphone.data.event.PayResultSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功: extras "orderNo", "cost" (元) and "isReNewal"; leaving it refreshes the phone list.
 */
public class PaySuccessActivity extends BaseActivity {
    private TextView resultTv;

    @Override
    public void initViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        resultTv = new TextView(this);
        resultTv.setGravity(Gravity.CENTER);
        resultTv.setTextColor(Color.BLACK);
        resultTv.setTextSize(16);
        root.addView(resultTv);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextColor(Color.parseColor("#3A7BFF"));
        done.setTextSize(16);
        done.setPadding(0, 40, 0, 0);
        done.setOnClickListener(v -> finish());
        root.addView(done);
        setContentView(root);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        boolean isReNewal = getIntent().getBooleanExtra("isReNewal", false);
        resultTv.setText((isReNewal ? "续费成功" : "购买成功") + "\n订单号：" + getIntent().getStringExtra("orderNo")
                + "\n金额：" + getIntent().getDoubleExtra("cost", 0) + "元");
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new PayResultSuccessEvent());
        super.finish();
    }
}

package com.zalrezo.gundam.fengwoscript.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 体验卡领取成功: 显示到期时间
 */
public class ReceiveCardSuccessView extends LinearLayout {

    public ReceiveCardSuccessView(Context context, String expireDate) {
        super(context);
        setOrientation(VERTICAL);
        TextView text = new TextView(context);
        text.setText(context.getString(R.string.scriptsvc2_receive_card_success, expireDate));
        addView(text);
    }
}

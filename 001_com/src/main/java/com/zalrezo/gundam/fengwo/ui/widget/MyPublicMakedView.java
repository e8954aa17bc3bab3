package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 开发者中心"我发布的脚本"页
 */
public class MyPublicMakedView extends LinearLayout {

    public MyPublicMakedView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        TextView emptyTv = new TextView(context);
        emptyTv.setText(R.string.fw_my_public_empty);
        addView(emptyTv);
    }

    public static MyPublicMakedView getInstance(Context context) {
        return new MyPublicMakedView(context);
    }
}

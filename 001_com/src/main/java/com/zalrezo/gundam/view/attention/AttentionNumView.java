package com.zalrezo.gundam.view.attention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.model.UserInfo;

/**
 * 关注数: 显示用户关注的人数
 */
public class AttentionNumView extends LinearLayout {

    private TextView mNumTv;

    public AttentionNumView(Context context) {
        super(context);
        init(context);
    }

    public AttentionNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        mNumTv = new TextView(context);
        addView(mNumTv);
    }

    public void setInfo(UserInfo info) {
        mNumTv.setText(String.valueOf(info.getAttentionNum()));
    }
}

package com.zalrezo.gundam.view.loadview.footview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 话题没有帖子时列表底部的空视图, 点击后重新加载
 */
public class FootTopicView extends LinearLayout {

    public interface IFootTopicCallBack {
        void emptyOnClickCallBack();
    }

    private IFootTopicCallBack mCallBack;
    private TextView mEmptyTv;

    public FootTopicView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mEmptyTv = new TextView(context);
        mEmptyTv.setText(R.string.fw_topic_no_twitter);
        addView(mEmptyTv);
        mEmptyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.emptyOnClickCallBack();
                }
            }
        });
    }

    public void setIFootTopicCallBack(IFootTopicCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 2 显示空视图, 其他隐藏
     */
    public void ShowView(int type) {
        mEmptyTv.setVisibility(type == 2 ? VISIBLE : GONE);
    }
}

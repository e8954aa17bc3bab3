package com.zalrezo.gundam.view.collect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.adapter.CollectListAdapter;
import com.zalrezo.gundam.model.TwitterInfo;

/**
 * 脚本条目的头部: 作者昵称
 */
public class ToolHeadView extends LinearLayout {

    private TextView mNameTv;

    public ToolHeadView(Context context) {
        super(context);
        init();
    }

    public ToolHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mNameTv = new TextView(getContext());
        addView(mNameTv);
    }

    public void setData(TwitterInfo info, int position, CollectListAdapter.DeleteToolCallBack callBack) {
        mNameTv.setText(info.getNickName());
    }
}

package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 热门活动列表的头部: 列表数据到达后刷新(内容未知, 目前为空)
 */
public class ActNoticeHeadView extends LinearLayout {

    public ActNoticeHeadView(Context context) {
        this(context, null);
    }

    public ActNoticeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initData() {
    }
}

package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 列表头部View的基类
 */
public class RecyclerViewHeader extends LinearLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}

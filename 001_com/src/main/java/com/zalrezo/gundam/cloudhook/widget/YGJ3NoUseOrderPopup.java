package com.zalrezo.gundam.cloudhook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 云挂机首页: 订单不可用(已失效)时代替内容显示的区域
 */
public class YGJ3NoUseOrderPopup extends LinearLayout {

    public YGJ3NoUseOrderPopup(Context context) {
        super(context);
    }

    public YGJ3NoUseOrderPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

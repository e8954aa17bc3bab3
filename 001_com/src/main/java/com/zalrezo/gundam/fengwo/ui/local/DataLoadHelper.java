package com.zalrezo.gundam.fengwo.ui.local;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;

/**
 * 数据统计页的加载状态视图
 */
public class DataLoadHelper extends LocalLoadHelper {

    public DataLoadHelper(Context context, View contentView, View.OnClickListener onClick) {
        super(context, contentView, onClick);
    }
}

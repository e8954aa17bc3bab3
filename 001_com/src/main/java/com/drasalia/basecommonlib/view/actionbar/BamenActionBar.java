package com.drasalia.basecommonlib.view.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.drasalia.basecommonlib.widget.BaseActionBar;

/**
 * 页面标题栏（布局中以此名引用，同 BaseActionBar）
 */
public class BamenActionBar extends BaseActionBar {

    public BamenActionBar(Context context) {
        super(context);
    }

    public BamenActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.zalrezo.gundam.tools.tyit;

import android.content.Context;

/**
 * 单位换算
 */
class ConvertUtils {

    static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

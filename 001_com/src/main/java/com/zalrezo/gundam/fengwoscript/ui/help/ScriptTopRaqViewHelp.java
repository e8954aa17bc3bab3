package com.zalrezo.gundam.fengwoscript.ui.help;

import android.view.View;
import android.widget.TextView;

/**
 * 悬浮窗页面顶部标题栏
 */
public class ScriptTopRaqViewHelp {

    private View mView;

    public ScriptTopRaqViewHelp(View view) {
        mView = view;
    }

    /**
     * 设置标题
     */
    public void setData(String title) {
        if (mView instanceof TextView) {
            ((TextView) mView).setText(title);
        }
    }
}

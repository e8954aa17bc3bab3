package com.zalrezo.gundam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.TwitterInfo;

/**
 * 脚本的运行按钮
 */
public class RunScriptBtn extends TextView {

    private TwitterInfo mInfo;

    public RunScriptBtn(Context context) {
        super(context);
    }

    public RunScriptBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param info     脚本
     * @param isDetail 是否在详情页
     * @param from     运行统计的来源码
     */
    public void setInfo(TwitterInfo info, boolean isDetail, String from) {
        this.mInfo = info;
        setText(R.string.fw_run_script);
    }
}

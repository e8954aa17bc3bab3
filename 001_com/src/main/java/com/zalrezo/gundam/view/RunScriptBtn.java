package com.zalrezo.gundam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.view.download.RunScriptView;

/**
 * 脚本的运行按钮: 下载脚本后运行 (RunScriptView)
 */
public class RunScriptBtn extends RunScriptView {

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
        initData(info);
    }
}

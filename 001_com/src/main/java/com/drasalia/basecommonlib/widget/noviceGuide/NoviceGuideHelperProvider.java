package com.drasalia.basecommonlib.widget.noviceGuide;

import android.app.Activity;
import android.view.View;

/**
 * 新手引导的构造入口
 */
public class NoviceGuideHelperProvider {

    /**
     * 返利页引导：依次高亮两个标题，各配一张说明图
     *
     * @param maskAlpha 遮罩深浅（0-10）
     */
    public static NoviceGuideHelper provideSlidingGuideRebate(Activity activity, View firstView, View secondView,
                                                              int firstGuideRes, int secondGuideRes, int maskAlpha) {
        return new NoviceGuideHelper(activity, maskAlpha)
                .addHighlight(firstView, firstGuideRes)
                .addHighlight(secondView, secondGuideRes);
    }
}

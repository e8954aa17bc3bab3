package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;

/**
 * 开发者中心"我发布的脚本"页: 与悬浮窗的已发布脚本列表相同, 建好即加载第1页
 */
public class MyPublicMakedView extends YgjMyPublicMakedView {

    public MyPublicMakedView(Context context) {
        super(context);
        firdata();
    }

    public static MyPublicMakedView getInstance(Context context) {
        return new MyPublicMakedView(context);
    }
}

package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 自定义View基类：构造时依次执行 initView、initData、initListener
 */
public abstract class BaseView extends LinearLayout {

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化子元素
     */
    public abstract void initView();

    /**
     * 初始化子元素后需要加载的数据
     */
    public abstract void initData();

    /**
     * 初始化监听事件
     */
    public abstract void initListener();
}

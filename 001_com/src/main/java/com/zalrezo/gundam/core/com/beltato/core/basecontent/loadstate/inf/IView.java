/*
 * Setup contract split into four steps: data before child views, child views, listeners, and data
 * after the views exist.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

public interface IView {
    /**
     * 初始化子元素前需要处理的数据
     */
    public abstract void initDataBeforView();

    /**
     * 初始化子元素
     */
    public abstract void initView();

    /**
     * 初始化监听事件
     */
    public abstract void initListener();

    /**
     * 初始化子元素后需要加载的数据
     */
    public abstract void initDataAfterView();

}

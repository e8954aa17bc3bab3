/*
 * Setup steps for a view-owning component: build views, prepare data before and after, then attach
 * listeners.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

public interface IInitView {
    /**
     * 初始化view
     */
    public void initView();

    /**
     * 初始化子元素前需要处理的数据
     */
    public void initDataBeforView();

    /**
     * 初始化子元素后需要处理的数据
     */
    public void initData();

    /**
     * 初始化监听事件
     */
    public void initListener();
}

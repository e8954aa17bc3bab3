/*
 * Setup steps for a fragment-style view: data prepared before the views, the root view built from
 * the inflater, container and saved state, data handled afterwards, then listeners and action bar
 * configured.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IFragmentView {

    /**
     * 获取view
     *
     * @return
     */
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState);

    /**
     * 初始化子元素前需要处理的数据
     */
    public void initDataBeforView();

    /**
     * 初始化子元素后需要处理的数据
     */
    public void initDataAfterView();

    /**
     * 监听设置
     */
    public void initListener();

    /**
     * 初始化actionbar
     */
    public abstract void initActionbar();
}

/*
 * Contract for a component that builds its root View and then fills its data once that view
 * exists.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.loadstate.inf;

import android.view.View;

public interface ICompatView {

    /**
     * 获取view
     *
     * @return
     */
    public View initView();

    public void initDataAfterView();
}

package com.drasalia.basecommonlib.callback;

import com.drasalia.basecommonlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 页面：暂无数据
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_empty;
    }
}

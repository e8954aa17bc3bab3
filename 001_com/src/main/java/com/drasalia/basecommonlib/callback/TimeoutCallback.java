package com.drasalia.basecommonlib.callback;

import com.drasalia.basecommonlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 页面：网络异常，点击重试
 */
public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_timeout;
    }
}

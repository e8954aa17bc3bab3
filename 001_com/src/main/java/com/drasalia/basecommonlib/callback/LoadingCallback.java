package com.drasalia.basecommonlib.callback;

import android.content.Context;
import android.view.View;

import com.drasalia.basecommonlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 页面：加载中
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_loading;
    }

    /**
     * 加载中不响应点击重试
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}

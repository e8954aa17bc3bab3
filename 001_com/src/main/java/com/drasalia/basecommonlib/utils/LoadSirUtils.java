package com.drasalia.basecommonlib.utils;

import android.app.Activity;
import android.view.View;

import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.callback.ErrorCallback;
import com.drasalia.basecommonlib.callback.TimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

/**
 * LoadSir 状态页
 */
public class LoadSirUtils {

    /**
     * 显示失败页（type 1 加载失败，2 网络异常），showBack 为 true 时页面左上角显示返回键，点击关闭页面
     */
    public static void showBackImageView(Activity activity, LoadService<?> loadService, int type, boolean showBack) {
        if (loadService == null) {
            return;
        }
        Class<? extends Callback> callback = type == 2 ? TimeoutCallback.class : ErrorCallback.class;
        loadService.setCallBack(callback, (context, view) -> {
            View back = view.findViewById(R.id.iv_callback_back);
            if (back != null) {
                back.setVisibility(showBack ? View.VISIBLE : View.GONE);
                back.setOnClickListener(v -> activity.finish());
            }
        });
        loadService.showCallback(callback);
    }
}

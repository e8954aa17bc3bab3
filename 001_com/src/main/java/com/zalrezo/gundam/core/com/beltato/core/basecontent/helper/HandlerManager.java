package com.zalrezo.gundam.core.com.beltato.core.basecontent.helper;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面内Handler的统一管理
 */
public class HandlerManager {
    private final List<Handler> mHandlers = new ArrayList<>();

    public void addHandler(Handler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mHandlers.remove(handler);
        }
    }

    public void removeCallbacksAndMessages() {
        for (Handler handler : mHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        mHandlers.clear();
    }
}

/*
 * Lifecycle contract for a helper: set up through init, given Handlers to add or remove, and able
 * to drop pending handler messages and cancel its HTTP requests.
 */
package com.zalrezo.gundam.core.com.beltato.core.basecontent.helper;

import android.os.Handler;

public interface BaseHelper {
    /**
     * 元素初始化
     */
    public void init();

    /**
     * 关闭handler
     */
    public void removeCallbacksAndMessages();

    /**
     * 添加handler
     */
    public abstract void addHandler(Handler mainHandler);

    /**
     * 移除handler
     */
    public abstract void removeHandler(Handler mainHandler);

    /**
     * 移除请求
     */
    public void removeHttp();
}

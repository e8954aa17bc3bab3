package com.beltato.core.basecontent.helper;

import android.os.Handler;

/**
 * 页面的 Handler 与 HTTP 请求管理(带 HttpInfo 的版本)
 */
public interface BaseHelper {
    /**
     * 元素初始化
     */
    public void init();

    /**
     * 关闭handler
     */
    public void removeCallbacksAndMessages();

    public void addHandler(Handler handler);

    public void removeHandler(Handler handler);

    /**
     * 添加请求
     */
    public void addHttp(HttpInfo httpInfo);

    /**
     * 移除请求
     */
    public void removeHttp(HttpInfo httpInfo);

    /**
     * 关闭所有请求
     */
    public void closeHttp();
}

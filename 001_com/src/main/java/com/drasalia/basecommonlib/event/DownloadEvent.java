package com.drasalia.basecommonlib.event;

import com.drasalia.basecommonlib.utils.OkHttpDownUtil;

/**
 * 下载请求，由 {@link OkHttpDownUtil} 处理。
 * state：0 登记进度监听，1 开始下载，2 取消监听。
 */
public class DownloadEvent {
    public static final int STATE_LISTEN = 0;
    public static final int STATE_START = 1;
    public static final int STATE_REMOVE = 2;

    private final String url;
    private final int state;
    private OkHttpDownUtil.HttpDownListener listener;
    private int size;

    public DownloadEvent(String url, int state) {
        this.url = url;
        this.state = state;
    }

    public DownloadEvent(String url, int state, OkHttpDownUtil.HttpDownListener listener, int size) {
        this(url, state);
        this.listener = listener;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public OkHttpDownUtil.HttpDownListener getListener() {
        return listener;
    }

    public int getSize() {
        return size;
    }
}

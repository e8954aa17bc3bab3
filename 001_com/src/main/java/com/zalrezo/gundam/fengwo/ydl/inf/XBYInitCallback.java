package com.zalrezo.gundam.fengwo.ydl.inf;

/**
 * 云端SDK初始化结果: isSucc 为成功, errCode 为失败时的错误名
 */
public interface XBYInitCallback {
    void callBack(boolean isSucc, String errCode);
}

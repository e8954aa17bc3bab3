package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * root 端同步调用(如取 CPU 信息)的返回
 */
public interface OnRpcCallback {
    void onRpcReturn(String value);
}

package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 引擎(root 进程)状态回调
 */
public interface OnEngineStateListener {
}

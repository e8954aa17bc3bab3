package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * APP 退出时通知 IPC 服务端关闭连接
 */
public interface AppQuitListener {
    void onAppQuit();
}

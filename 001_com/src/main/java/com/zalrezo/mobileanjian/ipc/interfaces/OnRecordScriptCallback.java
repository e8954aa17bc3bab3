package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 录制脚本回调
 */
public interface OnRecordScriptCallback {
    void onOpenRecord();

    void onStartRecord(int duration);

    void onFinishRecord(String errMsg);
}

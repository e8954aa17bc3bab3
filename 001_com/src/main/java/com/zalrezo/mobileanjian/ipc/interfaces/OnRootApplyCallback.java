package com.zalrezo.mobileanjian.ipc.interfaces;

/**
 * 申请 root 权限的结果
 */
public interface OnRootApplyCallback {
    void onObtained();

    void onRefused();
}

package com.zalrezo.mobileanjian.ipc.interfaces;

public interface OnUiUpdateCallback {
    void onUpdateFloatViewPos(float rotatedDegrees, int split);
}

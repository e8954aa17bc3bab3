package com.zalrezo.mobileanjian.ipc.interfaces;

public interface OnKeyEventListener {
    void onKeyEvent(int keyCode);
}

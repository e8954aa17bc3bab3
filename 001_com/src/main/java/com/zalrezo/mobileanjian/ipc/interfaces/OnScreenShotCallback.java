package com.zalrezo.mobileanjian.ipc.interfaces;

import com.google.protobuf.ByteString;

public interface OnScreenShotCallback {
    void onScreenShotDone(String lable, ByteString data);
}

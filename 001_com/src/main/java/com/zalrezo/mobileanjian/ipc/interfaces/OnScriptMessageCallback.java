package com.zalrezo.mobileanjian.ipc.interfaces;

import com.google.protobuf.ByteString;

public interface OnScriptMessageCallback {
    void onTracePrint(String msg);

    void onDebugMessage(ByteString data);
}

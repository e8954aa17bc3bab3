package com.zalrezo.mobileanjian.ipc.ui;

import android.content.Context;

import com.zalrezo.mobileanjian.ipc.share.proto.UiMessage;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

/**
 * 处理脚本自定义界面的命令 (命令 64)
 */
public class UiCommandHandler {

    private final Context context;

    public UiCommandHandler(Context context) {
        this.context = context;
    }

    public void handleCommand(UiMessage.CommandToUi command) {
        CLog.d("ui command: " + command);
    }

    public void reset() {
    }
}

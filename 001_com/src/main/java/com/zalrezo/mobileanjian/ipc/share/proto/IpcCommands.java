package com.zalrezo.mobileanjian.ipc.share.proto;

/**
 * 构造 IPC 消息
 */
public class IpcCommands {

    public static Ipc.IpcMessage buildMessage(int cmd) {
        return Ipc.IpcMessage.newBuilder().setCmd(cmd).build();
    }
}

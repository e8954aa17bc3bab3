package com.zalrezo.mobileanjian.ipc.proto;

import java.nio.ByteBuffer;

/**
 * 一个要发送的 IpcPkg: 4 字节长度(大端) + 内容
 */
public class IpcMsg {

    private final byte[] data;

    public IpcMsg(Ipc.IpcPkg pkg) {
        data = pkg.toByteArray();
    }

    public ByteBuffer toByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(4 + data.length);
        buffer.putInt(data.length);
        buffer.put(data);
        buffer.flip();
        return buffer;
    }
}

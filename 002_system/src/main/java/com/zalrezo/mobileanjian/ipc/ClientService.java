package com.zalrezo.mobileanjian.ipc;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Process;

import com.zalrezo.mobileanjian.ipc.share.proto.Ipc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * root 进程入口: 由 APP 通过 su + app_process 启动 (参数: APP 包名), 连回 APP 的 IpcServer,
 * 收到设备信息后回报 root 状态; 脚本命令由引擎处理。
 */
public class ClientService {

    /** 宿主 APP 的包名, 其进程不被清理 */
    public static String pkgName = "";

    private static final String LOCAL_SOCKET_NAME = "com.zalrezo.mobileanjian.ipc.server";
    private static final int INIT_INFO = 14;
    private static final int EXIT = 65535;

    public static void main(String[] args) {
        if (args.length > 0) {
            pkgName = args[0];
        }
        LocalSocket socket = new LocalSocket();
        try {
            socket.connect(new LocalSocketAddress(LOCAL_SOCKET_NAME));
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                Ipc.IpcMessage msg = Ipc.IpcMessage.parseFrom(data);
                if (msg.getCmd() == INIT_INFO) {
                    // pid, 0 = 已取得 root
                    byte[] reply = Ipc.IpcMessage.newBuilder().setCmd(INIT_INFO).addArg1(Process.myPid())
                            .addArg1(Process.myUid() == 0 ? 0 : 1).build().toByteArray();
                    out.writeInt(reply.length);
                    out.write(reply);
                    out.flush();
                } else if (msg.getCmd() == EXIT) {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

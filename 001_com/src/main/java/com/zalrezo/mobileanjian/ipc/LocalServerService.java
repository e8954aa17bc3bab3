package com.zalrezo.mobileanjian.ipc;

import android.app.Service;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.io.IOException;

/**
 * 旧协议 (IpcPkg) 的 APP 端服务: 在本地 socket 上等待 root 进程, 交给 LocalClient 处理
 */
public class LocalServerService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean quit;
    private LocalServerSocket server;

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    server = new LocalServerSocket(IpcService.LOCAL_SOCKET_NAME);
                    while (!quit) {
                        LocalSocket socket = server.accept();
                        new LocalClient(LocalServerService.this, socket).startProcessLoop();
                    }
                } catch (IOException e) {
                    CLog.e("local server stopped: " + e);
                }
            }
        }, "local_server").start();
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        quit = true;
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}

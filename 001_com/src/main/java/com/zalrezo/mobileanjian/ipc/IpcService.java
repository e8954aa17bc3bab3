package com.zalrezo.mobileanjian.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalrezo.mobileanjian.ipc.interfaces.ScriptStateObserver;
import com.zalrezo.mobileanjian.ipc.log.MetaData;

import java.util.Vector;

/**
 * APP 端的 IPC 服务: 等待 root 进程连接(IpcServer), 把脚本状态交给观察者
 */
public class IpcService extends Service {

    /** root 进程连接的本地 socket 名 */
    public static final String LOCAL_SOCKET_NAME = "com.zalrezo.mobileanjian.ipc.server";

    private ScriptEventHandler eventHandler;
    private ScriptStateNotifier notifier;
    private final Vector<ScriptStateObserver> observers = new Vector<ScriptStateObserver>();
    private IpcServer server;

    @Override
    public void onCreate() {
        super.onCreate();
        MetaData.getInstance().init(this);
        eventHandler = new ScriptEventHandler(this);
        notifier = new ScriptStateNotifier(this);
        observers.add(notifier);
        server = new IpcServer(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                server.startServer(LOCAL_SOCKET_NAME, IpcServer.PORT);
            }
        }, "ipc_server").start();
        MqAgent.getInstance().onServiceCreated(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public ScriptEventHandler getEventHandler() {
        return eventHandler;
    }

    public ScriptStateNotifier getNotifier() {
        return notifier;
    }

    public void addScriptObserver(ScriptStateObserver observer) {
        observers.add(observer);
    }

    /**
     * root 进程确认脚本已启动
     */
    public void onScriptStarted() {
        eventHandler.setScriptObservers(observers, MqAgent.getInstance());
    }

    @Override
    public void onDestroy() {
        MqAgent.getInstance().onServiceDestroyed(this);
        server.onAppQuit();
        super.onDestroy();
    }
}

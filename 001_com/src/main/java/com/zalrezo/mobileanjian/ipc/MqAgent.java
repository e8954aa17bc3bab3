package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.content.res.Resources;
import android.os.Looper;

import com.zalrezo.mobileanjian.ipc.engine.proto.IpcCommand;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;
import com.zalrezo.mobileanjian.ipc.share.proto.IpcCommands;
import com.zalrezo.mobileanjian.ipc.stuff.StartStuff;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App side of the root script-engine link: starts the IPC service and the root process, sends run/stop
 * to the connected root process and keeps whether a script runs.
 */
public class MqAgent implements OnScriptListener {

    /** root 进程未在此时间内连接时, 按取 root 失败停止 (ScriptStateNotifier 1001) */
    public static final long ROOT_CONNECT_TIMEOUT = 15000;
    public static final int ERR_NO_ROOT = 1001;
    public static final int ERR_ENGINE_CRASH = 1002;

    private static MqAgent instance;

    private volatile boolean runningScript;
    private IpcService service;
    private ClientConnection client;
    private String pendingScript;
    private final List<OnScriptListener> listeners = new CopyOnWriteArrayList<OnScriptListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            if (pendingScript != null) {
                pendingScript = null;
                CLog.e("root process not connected");
                if (service != null) {
                    service.getNotifier().onStopScript(ERR_NO_ROOT, "root process not connected");
                }
                onStopScript(ERR_NO_ROOT, "root process not connected");
            }
        }
    };

    /** 旧协议 (LocalClient) 通知的界面、服务和 root 状态的 Handler */
    private Handler handerA;
    private Handler handerS;
    private Handler handerR;

    public Handler getHanderA() {
        return handerA;
    }

    public void setHanderA(Handler handler) {
        handerA = handler;
    }

    public Handler getHanderS() {
        return handerS;
    }

    public void setHanderS(Handler handler) {
        handerS = handler;
    }

    public Handler getHanderR() {
        return handerR;
    }

    public void setHanderR(Handler handler) {
        handerR = handler;
    }

    public int GetResolutionX() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int GetResolutionY() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static synchronized MqAgent getInstance() {
        if (instance == null) {
            instance = new MqAgent();
        }
        return instance;
    }

    public boolean isRunningScript() {
        return runningScript;
    }

    public void addScriptListener(OnScriptListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeScriptListener(OnScriptListener listener) {
        listeners.remove(listener);
    }

    /**
     * 启动 IPC 服务, 等待 root 进程连接
     */
    public void startRootIpc(Context context) {
        if (service == null) {
            context.startService(new Intent(context, IpcService.class));
        }
    }

    /**
     * 运行脚本; root 进程未连接时先启动它, 连接后再运行
     */
    public void runScript(Context context, String scriptPath) {
        ClientConnection c = client;
        if (c != null && c.isConnected()) {
            c.runScript(scriptPath);
            return;
        }
        pendingScript = scriptPath;
        startRootIpc(context);
        StartStuff stuff = new StartStuff();
        RootShell.open().startMQRunner(stuff);
        handler.removeCallbacks(connectTimeout);
        handler.postDelayed(connectTimeout, ROOT_CONNECT_TIMEOUT);
    }

    public void stopScript() {
        ClientConnection c = client;
        if (c != null && c.isConnected()) {
            c.send(IpcCommands.buildMessage(IpcCommand.STOP_SCRIPT_REQUEST));
        }
    }

    /**
     * 关闭与 root 进程的连接, 运行中的脚本随之停止
     */
    public void stopRootIpc(Context context) {
        runningScript = false;
        pendingScript = null;
        handler.removeCallbacks(connectTimeout);
        if (client != null) {
            client.close();
            client = null;
        }
        if (service != null) {
            context.stopService(new Intent(context, IpcService.class));
        }
    }

    void onServiceCreated(IpcService service) {
        this.service = service;
    }

    void onServiceDestroyed(IpcService service) {
        if (this.service == service) {
            this.service = null;
            client = null;
            runningScript = false;
        }
    }

    void onRootReady(ClientConnection connection) {
        client = connection;
        String script = pendingScript;
        if (script != null) {
            pendingScript = null;
            handler.removeCallbacks(connectTimeout);
            connection.runScript(script);
        }
    }

    void onDisconnected(ClientConnection connection) {
        if (client == connection) {
            client = null;
            if (runningScript && service != null) {
                service.getEventHandler().notifyScriptStopped(ERR_ENGINE_CRASH, "root process exited");
            }
        }
    }

    @Override
    public void onStartScript() {
        runningScript = true;
        for (OnScriptListener listener : listeners) {
            listener.onStartScript();
        }
    }

    @Override
    public void onStopScript(int code, String msg) {
        runningScript = false;
        for (OnScriptListener listener : listeners) {
            listener.onStopScript(code, msg);
        }
    }
}

package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.net.LocalSocket;

import com.zalrezo.mobileanjian.ipc.engine.proto.IpcCommand;
import com.zalrezo.mobileanjian.ipc.interfaces.OnKeyEventListener;
import com.zalrezo.mobileanjian.ipc.interfaces.OnRecordScriptCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.OnRpcCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScreenShotCallback;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptMessageCallback;
import com.zalrezo.mobileanjian.ipc.share.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * APP 与一个 root 进程之间的连接: 4 字节长度(大端) + IpcMessage
 */
public class ClientConnection extends Thread {

    private final Context context;
    private final Closeable socket;
    private final DataInputStream input;
    private final DataOutputStream output;
    private volatile boolean connected = true;
    private IpcDispatcher dispatcher;
    private MqAgent agent;
    private final AtomicInteger waitId = new AtomicInteger();
    private volatile int runWaitId = -1;
    private boolean screenShotting;
    private int stopCode;
    private String stopMessage = "";
    private String toastText = "";
    private OnKeyEventListener keyEventListener;
    private OnRecordScriptCallback recordScriptCallback;
    private OnScreenShotCallback screenShotCallback;
    private OnScriptMessageCallback scriptMessageCallback;
    private OnRpcCallback rpcCallback;

    public ClientConnection(Context context, Socket socket) throws IOException {
        this(context, socket, socket.getInputStream(), socket.getOutputStream());
    }

    public ClientConnection(Context context, LocalSocket socket) throws IOException {
        this(context, socket, socket.getInputStream(), socket.getOutputStream());
    }

    private ClientConnection(Context context, Closeable socket, InputStream in, OutputStream out) {
        super("ipc_client_connection");
        this.context = context;
        this.socket = socket;
        this.input = new DataInputStream(in);
        this.output = new DataOutputStream(out);
    }

    public void setMessageAgent(MqAgent agent) {
        this.agent = agent;
    }

    @Override
    public void run() {
        dispatcher = new IpcDispatcher(context, this);
        try {
            while (connected) {
                int len = input.readInt();
                byte[] data = new byte[len];
                input.readFully(data);
                Ipc.IpcMessage msg = Ipc.IpcMessage.parseFrom(data);
                if (msg.getIsSyncCall() && msg.getCmd() == IpcCommand.RUN_SCRIPT_REQUEST) {
                    onRunReturned(msg);
                } else {
                    dispatcher.dispatch(msg);
                }
            }
        } catch (IOException e) {
            CLog.e("root process connection lost: " + e);
        }
        boolean wasConnected = connected;
        close();
        if (wasConnected && agent != null) {
            agent.onDisconnected(this);
        }
    }

    /**
     * root 进程对运行脚本请求的应答: 0 已启动, 其他为脚本已在运行
     */
    private void onRunReturned(Ipc.IpcMessage msg) {
        if (msg.getWaitId() != runWaitId) {
            return;
        }
        runWaitId = -1;
        ScriptEventHandler handler = ((IpcService) context).getEventHandler();
        if (msg.getRetValue().getValInt() == 0) {
            ((IpcService) context).onScriptStarted();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((IpcService) context).getNotifier().onScriptIsRunning();
                }
            });
        }
    }

    public void runScript(String scriptPath) {
        runWaitId = waitId.incrementAndGet();
        send(Ipc.IpcMessage.newBuilder().setCmd(IpcCommand.RUN_SCRIPT_REQUEST).setIsSyncCall(true)
                .setWaitId(runWaitId).addArg2(scriptPath == null ? "" : scriptPath)
                .setRetValue(Ipc.ReturnValue.newBuilder().setType(Ipc.FundType.INT)).build());
    }

    public synchronized boolean send(Ipc.IpcMessage msg) {
        try {
            byte[] data = msg.toByteArray();
            output.writeInt(data.length);
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            CLog.e("send to root process failed: " + e);
            return false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        connected = false;
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void notifyRootReady() {
        if (agent != null) {
            agent.onRootReady(this);
        }
    }

    public void handleQuit() {
        close();
    }

    public int getStopCode() {
        return stopCode;
    }

    public String getStopMessage() {
        return stopMessage;
    }

    public String getToastText() {
        return toastText;
    }

    public void setScreenShotting(boolean screenShotting) {
        this.screenShotting = screenShotting;
    }

    public OnKeyEventListener getKeyEventListener() {
        return keyEventListener;
    }

    public OnRecordScriptCallback getRecordScriptCallback() {
        return recordScriptCallback;
    }

    public OnScreenShotCallback getScreenShotCallback() {
        return screenShotCallback;
    }

    public OnScriptMessageCallback getScriptMessageCallback() {
        return scriptMessageCallback;
    }

    public OnRpcCallback getRpcCallback() {
        return rpcCallback;
    }
}

/**
 * Stand-in for the root process (the su/app_process side that hosts the native script engine, not here):
 * it connects to the app's IpcServer as the root process does, exchanges the length-prefixed IpcMessages,
 * answers the app's device info (command 14) with its root status, and reports script start (reply to
 * run, command 1), pause (command 2) and stop (command 6) with no engine behind them.
 */
package com.zalrezo.mobileanjian.rootprocess;

import com.zalrezo.mobileanjian.ipc.share.proto.Ipc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RootProcessStub implements Runnable {

    public static final int DEVICE_INFO = 14;
    public static final int RUN = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;
    public static final int STOPPED = 6;

    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final List<Ipc.IpcMessage> received = new CopyOnWriteArrayList<>();

    private RootProcessStub(Socket socket) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    /** Connects to the app's IPC server on this machine, retrying while it starts (up to 5 s). */
    public static RootProcessStub connect(int port) throws IOException, InterruptedException {
        IOException last = null;
        for (int i = 0; i < 50; i++) {
            try {
                RootProcessStub stub = new RootProcessStub(new Socket("127.0.0.1", port));
                Thread t = new Thread(stub, "root-process-stub");
                t.setDaemon(true);
                t.start();
                return stub;
            } catch (IOException e) {
                last = e;
                Thread.sleep(100);
            }
        }
        throw last;
    }

    /** Messages the app sent, in order. */
    public List<Ipc.IpcMessage> received() {
        return received;
    }

    public boolean hasReceived(int cmd) {
        for (Ipc.IpcMessage m : received) {
            if (m.getCmd() == cmd) {
                return true;
            }
        }
        return false;
    }

    /** Reports that the script stopped with this code (0 = finished). */
    public void reportStopped(int code, String message) throws IOException {
        send(Ipc.IpcMessage.newBuilder().setCmd(STOPPED).addArg1(code).addArg2(message).build());
    }

    public void close() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        try {
            while (true) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                Ipc.IpcMessage msg = Ipc.IpcMessage.parseFrom(data);
                received.add(msg);
                switch (msg.getCmd()) {
                    case DEVICE_INFO: // root status: pid, 0 = root obtained
                        send(Ipc.IpcMessage.newBuilder().setCmd(DEVICE_INFO).addArg1(4242).addArg1(0).build());
                        break;
                    case RUN:
                    case PAUSE:
                        if (msg.getIsSyncCall()) {
                            send(Ipc.IpcMessage.newBuilder().setCmd(msg.getCmd()).setIsSyncCall(true)
                                    .setWaitId(msg.getWaitId())
                                    .setRetValue(Ipc.ReturnValue.newBuilder().setType(Ipc.FundType.INT).setValInt(0))
                                    .build());
                        }
                        break;
                    case STOP:
                        reportStopped(0, "");
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // the app closed the link
        }
    }

    private synchronized void send(Ipc.IpcMessage msg) throws IOException {
        byte[] data = msg.toByteArray();
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }
}

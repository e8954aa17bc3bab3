/** Stand-in for the anbox device's websocket link: the remote device is not here, so it is never connected and every message is dropped (sendMsg returns false). */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

public class OkHttpWebSocketManager {

    private static final OkHttpWebSocketManager INSTANCE = new OkHttpWebSocketManager();

    public static OkHttpWebSocketManager getInstance() {
        return INSTANCE;
    }

    public boolean sendMsg(String msg) {
        return false;
    }

    public void close() {
    }
}

/** Stand-in for the anbox device's websocket proxy: never connected, close() does nothing. */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

public class WebSocketProxy {

    private static final WebSocketProxy INSTANCE = new WebSocketProxy();

    public static WebSocketProxy getInstance() {
        return INSTANCE;
    }

    public void close() {
    }
}

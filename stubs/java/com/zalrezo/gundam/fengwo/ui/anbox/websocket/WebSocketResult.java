/** Stand-in for the anbox device's websocket message: msg holds the Base64 (no wrap) JSON payload its caller decodes. */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

public class WebSocketResult {
    public String msg;
}

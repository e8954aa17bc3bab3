/** Stand-in for the anbox device's websocket message builder: wraps a JSON command as {"msg": Base64(no wrap) of it}, the form its caller reads back in WebSocketResult. */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

import android.util.Base64;

import com.google.gson.Gson;

public class WebSocketHelper {

    public static String getTTYWebSocketRequestMsgJson(String requestBody) {
        WebSocketResult result = new WebSocketResult();
        result.msg = Base64.encodeToString(requestBody == null ? new byte[0] : requestBody.getBytes(), Base64.NO_WRAP);
        return new Gson().toJson(result);
    }
}

package com.zennovik.yunserversdk.net.socket;

import com.zennovik.yunserversdk.net.socket.bean.BaseSocketRequest;
import com.zennovik.yunserversdk.utils.JsonUtil;

/**
 * 本地服务的请求报文
 */
public class SocketHelper {
    /** The command wrapped in a signed request envelope, as JSON. */
    public static <T> String getTTYWebSocketRequestMsgJson(T data) {
        BaseSocketRequest<T> request = new BaseSocketRequest<>();
        request.data = data;
        request.sign = request.getSign();
        return JsonUtil.objectToString(request);
    }
}

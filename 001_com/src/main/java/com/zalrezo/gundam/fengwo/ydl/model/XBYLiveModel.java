package com.zalrezo.gundam.fengwo.ydl.model;

import com.beltato.core.utils.jsons.JsonUtil;
import com.zalrezo.gundam.fengwo.bean.request.YDLCommandXYBRequestInfo;
import com.zalrezo.gundam.fengwo.model.YDLCloudVisualizationModel;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.utils.LogRecordUtils;

import java.util.HashMap;
import java.util.Map;

import garvalix.QCInterface;
import garvalix.SendMsgCallback;

/**
 * 远程设备画面(XBY)的Model: 向设备助手发命令(sendClientMsg "fengwoo"), 订单回执, SDK错误名到上报码的表
 */
public class XBYLiveModel extends YDLCloudVisualizationModel {

    private final Map<String, Integer> xbyErrorCodeMap = new HashMap<>();

    public XBYLiveModel() {
        // 与 YDLCloudBackVideoPresenter 的表相同: SDK的错误名 → 上报码
        xbyErrorCodeMap.put("QCIErr_INIT_SUCCESS", 1001);
        xbyErrorCodeMap.put("QCIErr_START_APP_SUCCESS", 1002);
        xbyErrorCodeMap.put("QCIErr_RESUME_SUCCESS", 1003);
        xbyErrorCodeMap.put("QCIErr_NO_IDLE_DEVICE", 1004);
        xbyErrorCodeMap.put("QCIErr_SESSION_NOT_FOUND", 1005);
        xbyErrorCodeMap.put("QCIErr_INVALID_PARAM", 1006);
        xbyErrorCodeMap.put("QCIErr_NETWORK", 1007);
        xbyErrorCodeMap.put("QCIErr_TIMEOUT", 1008);
        xbyErrorCodeMap.put("QCIErr_INITING", 1009);
        xbyErrorCodeMap.put("QCIErr_INITFAILED", 1010);
        xbyErrorCodeMap.put("QCIErr_STREAM_ADDR_ERROR", 1011);
        xbyErrorCodeMap.put("QCIErr_START_APP_ERROR_SESSIONID", 1012);
        xbyErrorCodeMap.put("QCIErr_VM_HANGUP", 1013);
        xbyErrorCodeMap.put("QCIErr_REGISTER_SERVER_ERROR", 1014);
        xbyErrorCodeMap.put("QCIErr_CLOSE_APP_SUCCESS", 1015);
        xbyErrorCodeMap.put("QCIErr_CLOSE_APP_FAIL", 1016);
        xbyErrorCodeMap.put("QCIErr_DEVICE_BUSY", 1017);
        xbyErrorCodeMap.put("QCIErr_SESSION_EXISTS", 1018);
        xbyErrorCodeMap.put("QCIErr_STORAGE", 1019);
        xbyErrorCodeMap.put("QCIErr_PACK_NOT_FOUND", 1020);
        xbyErrorCodeMap.put("QCIErr_INSTALL_FAIL", 1021);
        xbyErrorCodeMap.put("QCIErr_RUN_FAIL", 1022);
        xbyErrorCodeMap.put("QCIErr_UNKNOWN", 1023);
        xbyErrorCodeMap.put("QCIErr_START_HTTP_REQUEST_ERROR", 1024);
        xbyErrorCodeMap.put("QCIErr_CLOSE_HTTP_REQUEST_ERROR", 1025);
        xbyErrorCodeMap.put("QCIErr_ATTACH_HTTP_REQUEST_ERROR", 1026);
        xbyErrorCodeMap.put("QCIErr_AGENT_ADDR_ERROR", 1027);
        xbyErrorCodeMap.put("QCIErr_SERVICE_NETWORK_ERROR", 1028);
        xbyErrorCodeMap.put("QCIErr_ATTACH_STREAMER_ERROR", 1029);
        xbyErrorCodeMap.put("QCIErr_ATTACH_AGENT_ERROR", 1030);
        xbyErrorCodeMap.put("QCIErr_NOT_SPECIFIED", 1031);
        xbyErrorCodeMap.put("QCIErr_DEVICE_LIMIT", 1032);
        xbyErrorCodeMap.put("QCIErr_APP_UPDATING", 1033);
        xbyErrorCodeMap.put("QCIErr_FORBIDDEN", 1034);
        xbyErrorCodeMap.put("QCIErr_DISCONNECT", 1035);
        xbyErrorCodeMap.put("QCIErr_INTERRUPTED", 1036);
        xbyErrorCodeMap.put("QCIErr_BACKGROUND", 1037);
    }

    public Map<String, Integer> getXbyErrorCodeMap() {
        return xbyErrorCodeMap;
    }

    public void xbyRec(String data, String command) {
        xbyRec(null, data, command, System.currentTimeMillis());
    }

    public void xbyRec(String data, String command, long time) {
        xbyRec(null, data, command, time);
    }

    /**
     * 发命令给远程设备的助手
     *
     * @param script  随命令发送的脚本, 可为空
     * @param data    命令的数据(订单号等), 可为空
     * @param command 命令名(heart, quit, search, connectVC, down, stop…)
     * @param time    命令时间, 也是命令的标识
     */
    public void xbyRec(SZScriptInfo script, String data, String command, long time) {
        YDLCommandXYBRequestInfo requestInfo = new YDLCommandXYBRequestInfo();
        requestInfo.command = command;
        requestInfo.data = data;
        requestInfo.script = script;
        requestInfo.time = time;
        LogRecordUtils.writeXBYCommandToFile(time, command, "sender", "null", 0);
        QCInterface.getInstance().sendClientMsg("fengwoo", JsonUtil.objectToString(requestInfo), 3, new SendMsgCallback() {
            @Override
            public void onResponse(int type) {
            }
        });
    }
}

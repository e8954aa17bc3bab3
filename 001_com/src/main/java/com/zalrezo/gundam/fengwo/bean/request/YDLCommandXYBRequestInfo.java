package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;

/**
 * 发给远程设备上助手的指令(经 QCInterface.sendClientMsg 的 "fengwoo" 通道, JSON)
 * command: heart / quit / connectVC / search / down / start / stop / from
 * time 为指令编号(发送时间), 设备回复时原样带回
 */
public class YDLCommandXYBRequestInfo {
    public String command;
    public String data;
    public SZScriptInfo script;
    public long time;
}

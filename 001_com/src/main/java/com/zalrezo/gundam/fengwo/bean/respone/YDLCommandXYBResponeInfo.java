package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * 远程设备上助手对指令的回复(JSON), time 为所回复指令的编号, state 为 "true"/"false"
 */
public class YDLCommandXYBResponeInfo {
    public String command;
    public String data;
    public String state;
    public long time;

    @Override
    public String toString() {
        return "command=" + command + ", state=" + state + ", time=" + time + ", data=" + data;
    }
}

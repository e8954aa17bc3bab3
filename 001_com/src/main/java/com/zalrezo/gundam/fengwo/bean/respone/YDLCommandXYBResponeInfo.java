package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * 远程设备上助手对指令的回复(JSON), time 为所回复指令的编号, state 为 "true"/"false"
 */
public class YDLCommandXYBResponeInfo {
    public String command;
    public String data;
    public String state;
    public long time;
    /** 设备前台应用的包名 */
    public String pkg;
    /** 游戏是否已启动(1 是, 0 否) */
    public int launcher;

    @Override
    public String toString() {
        return "command=" + command + ", state=" + state + ", time=" + time + ", data=" + data;
    }
}

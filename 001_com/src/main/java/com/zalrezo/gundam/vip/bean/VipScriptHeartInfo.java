package com.zalrezo.gundam.vip.bean;

/**
 * 脚本心跳结果: Status 0=开始, 1=恢复, 3=续费, 其他=停止
 */
public class VipScriptHeartInfo {
    public int Status;
}

package com.drasalia.basecommonlib.bean;

import java.util.List;

/**
 * 配置服务器返回的可用接口地址列表
 */
public class IpBean {
    private List<String> ip;

    public List<String> getIp() {
        return ip;
    }

    public void setIp(List<String> ip) {
        this.ip = ip;
    }
}

package com.zennovik.yunserversdk.bean;

import java.util.List;

/**
 * /data/local/setting/urlmaps.txt: 云设备上各本地服务的端口
 */
public class UrlmapInfo implements NoProGuard {
    public List<PortsBean> ports;

    public static class PortsBean implements NoProGuard {
        public int type;
        public int port;
    }
}

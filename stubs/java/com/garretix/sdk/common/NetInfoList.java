/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

import garvalix.QINetInfo;

import java.util.ArrayList;
import java.util.List;

/** Server rooms handed out by the register call; a null or unknown flag picks the first. */
public class NetInfoList {
    private static NetInfoList instance;
    private final List<QINetInfo> list = new ArrayList<>();

    public static synchronized NetInfoList getInstance() {
        if (instance == null) {
            instance = new NetInfoList();
        }
        return instance;
    }

    /** Adds a server room, replacing the one with the same section. */
    public synchronized void setNetInfo(QINetInfo info) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (info.jifang != null && info.jifang.equals(list.get(i).jifang)) {
                list.remove(i);
            }
        }
        list.add(info);
    }

    public synchronized QINetInfo getNetInfo(String flag) {
        for (QINetInfo info : list) {
            if (flag != null && flag.equals(info.jifang)) {
                return info;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }
}

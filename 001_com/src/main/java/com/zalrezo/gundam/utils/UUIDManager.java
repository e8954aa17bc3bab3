package com.zalrezo.gundam.utils;

import java.util.UUID;

/**
 * 设备标识: 首次生成后保存, 以后返回同一个值
 */
public class UUIDManager {

    private static final String UUID_KEY = "device_uuid_key";

    private static UUIDManager manager;

    public static UUIDManager getInstance() {
        if (manager == null) {
            manager = new UUIDManager();
        }
        return manager;
    }

    public synchronized String generateUUID() {
        String uuid = SharepreferenceUtils.getSharedPreferencesToString(UUID_KEY, "");
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            SharepreferenceUtils.setSharedPreferencesToString(UUID_KEY, uuid);
        }
        return uuid;
    }
}

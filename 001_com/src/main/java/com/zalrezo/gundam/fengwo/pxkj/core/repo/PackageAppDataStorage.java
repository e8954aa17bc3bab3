package com.zalrezo.gundam.fengwo.pxkj.core.repo;

import com.zalrezo.gundam.fengwo.pxkj.core.models.PackageAppData;

import java.util.HashMap;
import java.util.Map;

/**
 * 虚拟空间应用数据缓存
 */
public class PackageAppDataStorage {
    private static final PackageAppDataStorage INSTANCE = new PackageAppDataStorage();
    private final Map<String, PackageAppData> data = new HashMap<>();

    public static PackageAppDataStorage get() {
        return INSTANCE;
    }

    public synchronized PackageAppData acquire(String packageName) {
        PackageAppData d = data.get(packageName);
        if (d == null) {
            d = new PackageAppData(packageName);
            data.put(packageName, d);
        }
        return d;
    }
}

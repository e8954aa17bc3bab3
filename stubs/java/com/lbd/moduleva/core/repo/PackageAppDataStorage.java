/** Stand-in for the VirtualApp wrapper module: one PackageAppData per package, kept for the process. */
package com.lbd.moduleva.core.repo;

import com.lbd.moduleva.core.models.PackageAppData;

import java.util.HashMap;
import java.util.Map;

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

/** Stand-in for the VirtualApp wrapper module: the outcome of adding and starting a sandboxed game. */
package com.lbd.moduleva.core.inf;

import com.lbd.moduleva.core.models.PackageAppData;

public interface VAppStatueCallback {
    void runCallback(int userId, String[] key, PackageAppData data, int input);

    void addCallback(int userId);

    void failCallback(int userId);
}

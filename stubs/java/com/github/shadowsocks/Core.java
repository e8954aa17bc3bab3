/** Stand-in for the shadowsocks core: there is no VPN proxy here; start/stop/reload requests are logged only. */
package com.github.shadowsocks;

import android.util.Log;

public final class Core {

    public static final Core INSTANCE = new Core();

    private Core() {
    }

    public void startService() {
        Log.i("shadowsocks", "startService: no VPN proxy available");
    }

    public void stopService() {
        Log.i("shadowsocks", "stopService");
    }

    public void reloadService() {
        Log.i("shadowsocks", "reloadService: no VPN proxy available");
    }
}

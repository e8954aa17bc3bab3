/*
 * Looks up a port number by numeric type in a JSON mapping file on device storage, falling back to
 * a default supplied by the caller.
 */
package com.zennovik.yunserversdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zennovik.yunserversdk.bean.UrlmapInfo;

public class CommonUtils {
    public final static String TAG = "CommonUtils";

    public static int getBindPort(int type, int defaultPort) {
        String ret = "";
        // The file is read and parsed again on every call; nothing is cached.
        ret = FileIOUtils.readFile2String("/data/local/setting/urlmaps.txt");
        if (!TextUtils.isEmpty(ret)) {
            UrlmapInfo urlmapInfo = GsonUtils.fromJson(ret, UrlmapInfo.class);
            if (urlmapInfo == null || urlmapInfo.ports == null) {
                Log.e(TAG, "/data/local/setting/urlmaps.txt :urlmapInfo == null or urlmapInfo.ports == null");
            } else {
                for (UrlmapInfo.PortsBean portsBean : urlmapInfo.ports) {
                    // The first entry with the requested type and a non-zero port wins; a zero
                    // port counts as unset. Every other outcome reaches the final log and returns
                    // defaultPort.
                    if (portsBean.type == type && portsBean.port != 0) {
                        return portsBean.port;
                    }
                }
            }
        }
        Log.e(TAG, "/data/local/setting/urlmaps.txt is not exist");
        return defaultPort;
    }
}

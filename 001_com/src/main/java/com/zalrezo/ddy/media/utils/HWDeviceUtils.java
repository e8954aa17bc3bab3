package com.zalrezo.ddy.media.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HWDeviceUtils
{
    /**
     * Shared by the loader thread and every lookup, so each read or rebuild holds this map's
     * monitor.
     */
    private static Map<String, Data> deviceMap = new HashMap();
    private static volatile boolean loading = false;

    /**
     * Rebuilds the map from tab-separated text: each CRLF-separated line starting with "Phone-"
     * becomes one Data entry. Field 0 is the phone id, 1 the IMEI, 3 and 4 the ADB address, 5 and
     * 6 the device address, 7 and 8 the stream address, and the optional fields 9 and 10 are the
     * node id and TCP control port. Field 2 is read but never stored.
     */
    private static void parseDeviceList(String data)
    {
        synchronized (deviceMap)
        {
        // Clearing first means a parse exception thrown by Integer.parseInt leaves only the lines
        // already parsed; the exception reaches the catch in loadDevices.
        deviceMap.clear();
        for (String line : data.split("\r\n"))
        {
            if (line.startsWith("Phone-"))
            {
                String[] items = line.split("\t");
                ArrayList<String> infoItems = new ArrayList();
                for (String item : items)
                {
                    // Empty pieces are dropped before trimming, so consecutive tabs do not shift
                    // the field positions, but a space-only piece is kept and becomes "".
                    if (!item.isEmpty())
                    {
                        infoItems.add(item.trim());
                    }
                }
                if (infoItems.size() >= 9)
                {
                    Data info = new Data();
                    info.PhoneID = infoItems.get(0);
                    info.PhoneIMEI = infoItems.get(1);
                    info.LocalIp = infoItems.get(3);
                    info.AdbPort = Integer.parseInt(infoItems.get(4));
                    info.DeviceIp = infoItems.get(5);
                    info.DevicePort = Integer.parseInt(infoItems.get(6));
                    info.StreamIp = infoItems.get(7);
                    info.StreamPort = Integer.parseInt(infoItems.get(8));
                    if (infoItems.size() > 9) {
                        info.PhoneNodeId = infoItems.get(9);
                    }
                    if (infoItems.size() > 10) {
                        info.DeviceTcpPort = Integer.parseInt(infoItems.get(10));
                    }
                    // Re-entering the same monitor is allowed because Java locks are reentrant.
                    synchronized (deviceMap)
                    {
                        String key = "ws://" + info.DeviceIp + ":" + info.DevicePort;
                        // A repeated device address is logged and the later line replaces the
                        // earlier one.
                        if (deviceMap.containsKey(key)) {
                            LogUtils.eTag("HWDeviceUtils", "prev data: " + deviceMap.get(key), "repeat data: " + info);
                        }
                        deviceMap.put(key, info);
                    }
                }
                else
                {
                    LogUtils.eTag("HWDeviceUtils", "cannot analyse:" + line);
                }
            }
        }
        }

    }

    /**
     * Synchronized on the class, so when two threads race only one sees false and gets to load;
     * the flag is cleared again at the end of loadDevices.
     */
    private static synchronized boolean tryStartLoading()
    {
        if (loading) {
            return false;
        }
        loading = true;
        return true;
    }

    /**
     * Returns true only when this call ran a load and the map ended non-empty; it returns false at
     * once, with no toast, when another load is already running.
     */
    private static boolean loadDevices(Context context, boolean forceData, boolean forceToast)
    {
        boolean result = false;
        if (tryStartLoading())
        {
            String filePath = context.getApplicationContext().getFilesDir().getAbsolutePath();
            String filePathTxt = filePath + "/mobileinfo.txt";
            // Without forceData, an existing cache file suppresses the download entirely, even
            // when the map is already filled.
            if (!forceData && FileUtils.isFileExists(filePathTxt)) {
                // use the cached list only when nothing is loaded yet
                if (deviceMap.isEmpty()) {
                    try {
                        String content = FileIOUtils.readFile2String(filePathTxt);
                        LogUtils.iTag("HWDeviceUtils", filePathTxt);
                        parseDeviceList(content);
                    } catch (Exception e) {
                        LogUtils.eTag("HWDeviceUtils", e.getMessage());
                    }
                }
            } else {
                Request request = new Request.Builder()
                        .url("http://devices.example/DevOps/App/mobileinfo.zip").build();
                Call call = new OkHttpClient().newCall(request);
                try {
                    Response response = call.execute();
                    String filePathZip = filePath + "/mobileinfo.zip";
                    if (response.isSuccessful() && FileIOUtils.writeFileFromIS(filePathZip, response.body().byteStream())) {
                        // The old text file is deleted before unzipping, so a later read sees only
                        // what this archive contains; if the archive has no mobileinfo.txt, the
                        // read returns null and the current map is kept.
                        ZipUtils.getFilesPath(filePathZip);
                        FileUtils.delete(filePathTxt);
                        ZipUtils.unzipFile(filePathZip, filePath);
                        String content = FileIOUtils.readFile2String(filePathTxt);
                        if (content != null) {
                            parseDeviceList(content);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.eTag("HWDeviceUtils", e.getMessage());
                }
            }
            loading = false;
            boolean success = !deviceMap.isEmpty();
            if (forceToast) {
                // The toast reports success or failure of updating the device numbers, judged only
                // by whether the map is non-empty.
                ToastUtils.showShort("更新设备编号" + (success ? "成功" : "失败"));
            }
            result = !deviceMap.isEmpty();
        }
        return result;
    }

    /**
     * Starts a new thread on every call and always returns true, whether or not the load then runs
     * or succeeds.
     */
    public static boolean refreshInBackground(final Context context, final boolean forceData, final boolean forceToast)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                HWDeviceUtils.loadDevices(context, forceData, forceToast);
            }
        }).start();
        return true;
    }

    /**
     * The non-forced refresh means the first call after start-up usually returns null, because the
     * cache file is still being read on another thread.
     */
    public static Data getDeviceByUrl(Context context, String key)
    {
        refreshInBackground(context, false, false);
        synchronized (deviceMap)
        {
            if (deviceMap.containsKey(key)) {
                return deviceMap.get(key);
            }
        }
        return null;
    }

    /**
     * Order ids are mapped to device keys in the "HWDeviceUtils_OrderId" preferences file, written
     * by saveOrderId; an unknown order id returns null without starting a refresh.
     */
    public static Data getDeviceByOrderId(Context context, long orderId)
    {
        SPUtils orderIdPrefs = SPUtils.getInstance("HWDeviceUtils_OrderId");
        String key = orderIdPrefs.getString(String.valueOf(orderId));
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDeviceByUrl(context, key);
    }

    /**
     * Compares the number after "Phone-" with curPhone, so "Phone-12" matches 12, and returns the
     * first match in map iteration order.
     */
    public static Data getDeviceByPhoneId(Context context, int curPhone)
    {
        refreshInBackground(context, false, false);
        synchronized (deviceMap)
        {
            for (Data data : deviceMap.values()) {
                if (Integer.parseInt(data.getPhoneID()) == curPhone) {
                    return data;
                }
            }
        }

        return null;
    }


    /**
     * Stores the mapping first; if that key is not in the current map yet, it forces a fresh
     * download so a newly assigned device can appear.
     */
    public static void saveOrderId(Context context, long orderId, String key)
    {
        SPUtils.getInstance("HWDeviceUtils_OrderId").put(String.valueOf(orderId), key);
        if ((context != null) && (getDeviceByOrderId(context, orderId) == null)) {
            refreshInBackground(context, true, false);
        }
    }

    /**
     * For each comma-separated IMEI, appends the phone number of the first device with that IMEI,
     * keeping the trailing comma; for example "A,B" matching Phone-3 and Phone-7 gives "3,7,".
     * IMEIs with no match add nothing.
     */
    public static String getPhoneIdsByImei(String curImei)
    {
        String result = "";
        String[] imeis = curImei.split(",");
        synchronized (deviceMap)
        {
            for (String imei : imeis)
            {
                for (Map.Entry<String, Data> entry : deviceMap.entrySet())
                {
                    Data data = entry.getValue();
                    if (imei.equals(data.PhoneIMEI))
                    {
                        result = result + data.getPhoneID() + ",";
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Collects the IMEIs of every device in the same group of 100 as deviceId, including that
     * device itself, joined by commas with the trailing comma removed; returns "" when deviceId is
     * not found.
     */
    public static String getImeisInGroup(Context context, int deviceId)
    {
        Data deviceInfo = getDeviceByPhoneId(context, deviceId);
        if (deviceInfo == null) {
            return "";
        }
        String imeis = "";
        synchronized (deviceMap)
        {
            for (Data data : deviceMap.values()) {
                if (data.getPhoneGroup() == deviceInfo.getPhoneGroup()) {
                    imeis = imeis + data.getPhoneIMEI() + ",";
                }
            }
        }
        if (!imeis.isEmpty()) {
            imeis = imeis.substring(0, imeis.length() - 1);
        }
        return imeis;
    }

    /**
     * 存储设备信息
     */
    public static class Data {
        public String PhoneIMEI;
        public String PhoneID;
        public String DeviceIp;
        public int DevicePort;
        public int DeviceTcpPort;
        public String LocalIp;
        public int AdbPort;
        public String StreamIp;
        public int StreamPort;
        public String PhoneNodeId;
        /**
         * Group size used by getPhoneGroup.
         */
        private final int defaultCapacity = 100;
        public boolean bOrgPort = false;
        public int DeviceType = 1;
        public String StreamParam;

        @Override
        public String toString() {
            return "PhoneID:" + PhoneID + ","
                + "PhoneIMEI:" + PhoneIMEI + ","
                + "LocalIp:" + LocalIp + ","
                + "AdbPort:" + AdbPort + ","
                + "DeviceIp:" + DeviceIp + ","
                + "DevicePort:" + DevicePort + ","
                + "DeviceTcpPort:" + DeviceTcpPort + ","
                + "StreamIp:" + StreamIp + ","
                + "StreamPort:" + StreamPort
                ;
        }

        public String toStringByJson() {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            builder.append("\"phone\":").append("\"").append(getPhoneID()).append("\",");
            builder.append("\"stream\":").append("\"").append(getTcpStreamUrl()).append("\",");
            builder.append("\"ctrl\":").append("\"").append(getTcpControlUrl()).append("\",");
            builder.append("\"adb\":").append("\"").append(getAdbInfo()).append("\",");
            builder.append("\"param\":").append("\"").append(getStreamParam()).append("\",");
            builder.append("\"type\":").append(DeviceType);
            builder.append("}");
            return builder.toString();
        }

        /**
         * Drops everything up to the first "-", so "Phone-12" gives "12"; with no "-" the whole id
         * is returned, and an empty id gives "0".
         */
        public String getPhoneID() {
            return TextUtils.isEmpty(PhoneID) ? "0" :
                    PhoneID.substring(PhoneID.indexOf("-") + 1);
        }
        public String getPhoneIMEI() {
            return PhoneIMEI;
        }
        public int getPhoneGroup() { // 1.计算服务器组
            // Numbers 1 to 100 give group 1 and 101 to 200 give group 2, for example (150 - 1) /
            // 100 + 1 = 2.
            return (Integer.parseInt(getPhoneID()) - 1)/defaultCapacity + 1;
        }
        public String getAdbInfo() { // 2.ADB地址
            return LocalIp + ":" + AdbPort;
        }
        public String getTcpStreamUrl() { // 3.流地址
            String s = "";
            s = s + StreamIp  + ":";
            if(bOrgPort == true){
                s += StreamPort;
            }
            else {
                // Unless bOrgPort is set, the stream is reached 10000 above the listed port, so
                // 5000 becomes "ip:15000".
                int nport = StreamPort + 10000;
                s += nport;
            }
            return s;
        }
        public String getTcpControlUrl() { // 4.控制地址
            String url = null;
            // DeviceTcpPort stays 0 when the line had no eleventh field, in which case null is
            // returned and toStringByJson writes the text "null" in quotes.
            if (0 != DeviceTcpPort) {
                url = DeviceIp + ":" + DeviceTcpPort;
            }
            return url;
        }
        public String getStreamParam()
        {
            String param = StreamParam;
            // Falls back to the local IP with the device port when no stream parameter has been
            // set.
            if (TextUtils.isEmpty(param)) {
                param = LocalIp + ":" + DevicePort;
            }
            return param;
        }
    }

}

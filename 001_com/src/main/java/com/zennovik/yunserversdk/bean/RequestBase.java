/*
 * Builds the common request fields at construction: the app version data, a device IMEI, and an
 * app id and channel. The app id and channel come from the SDK key held by SdkKeyUtil or, when no
 * key is set, from manifest meta-data. Field initializers run before the constructor body, so
 * getShieldChannel and getIMEI are called for every instance.
 */
package com.zennovik.yunserversdk.bean;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.zennovik.yunserversdk.utils.SdkKeyUtil;

import java.io.File;

public class RequestBase implements NoProGuard {
    public String UCID = "";
    public String AppId = "";                   //AppKey
    public String ChannelName = getShieldChannel();               //渠道
    public String AppVersion = AppUtils.getAppVersionName();
    public int AppVersionCode = AppUtils.getAppVersionCode();
    public String IMEI = getIMEI(Utils.getApp());


    public RequestBase( ) {
        if (IMEI == null) {
            // getIMEI returns null when the permission is missing, so a fixed default string is
            // used instead.
            IMEI = "123456789";
        }
        String key = SdkKeyUtil.getInstance().getSdkKey();
        // An empty key and the literal text "null" both count as no key. In that case the channel
        // comes from UMENG_CHANNEL meta-data and the app id from DDYUN_APPKEY meta-data.
        if (TextUtils.isEmpty(key) || key.equals("null")) {
            this.ChannelName = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
            this.AppId = MetaDataUtils.getMetaDataInApp("DDYUN_APPKEY");
        }
        else {
            // When a key is set, the channel is fixed and the key itself becomes the app id.
            this.ChannelName = "ddysdk";
            this.AppId = key;
        }
    }

    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        try {
            // A SecurityException, thrown when the phone-state permission is missing, yields null
            // instead of propagating.
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        return imei;
    }

    /**
     * Reads channel.name at the external storage root. Non-empty content is cached in
     * SharedPreferences, and an empty file falls back to the cached value. A missing file skips
     * the cache entirely, and any empty result becomes "ddy".
     */
    public String getShieldChannel(){
        String channel = "";
        String mFilePath = new File(Environment.getExternalStorageDirectory(), "channel.name").getPath();
        if (FileUtils.isFileExists(mFilePath)) {
            channel = FileIOUtils.readFile2String(mFilePath);
            if (!TextUtils.isEmpty(channel)){
                SPUtils.getInstance().put("channel.name",channel);
            }else {
                String def ="";
                channel = SPUtils.getInstance().getString("channel.name");
                if (TextUtils.isEmpty(channel)){
                    channel = def;
                }
            }
        }
        if (TextUtils.isEmpty(channel)){
            channel = "ddy";
        }
        return channel;
    }
}

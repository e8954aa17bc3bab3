package com.zalrezo.gundam.fengwo.pxkj.tools.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.DesUtils;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.SharepreferenceUtil;

import java.io.IOException;
import java.util.UUID;

public class UUIDUtils {
    /**
     * Returns the stored encoded ID when it still matches this install, otherwise makes and stores
     * a new one. The decoded value ends with the 13-digit install time in milliseconds, so a
     * 36-character random UUID plus that time gives 49 characters. Its last 13 are compared with
     * PackageInfo.firstInstallTime, and a reinstall changes that time and forces a new ID.
     */
    public static String getUUID() throws IOException{
        try {
            Context applicationContext = BaseApplication.getInstance();
            PackageInfo packageInfo = PackageUtil.getPackageInfo(
                    applicationContext, applicationContext.getPackageName());
            long firstInstallTime = packageInfo.firstInstallTime;
            String shareUUID = SharepreferenceUtil.getSharePreString(applicationContext,
                    "common_shared_file", "share_uuid_node", "");

            String uuid = DesUtils.getSignDecode(shareUUID);
            // An empty decoded value, as on first run when the stored default is "", skips the
            // check and falls through to createUUid.
            if (!TextUtils.isEmpty(uuid)) {
                long timeUUID = Long.valueOf(uuid
                        .substring(uuid.length() - 13, uuid.length()));
                if (firstInstallTime == timeUUID) {
                    // The encoded stored string is returned, not the decoded one, so callers
                    // always get the encoded form.
                    return shareUUID;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            return createUUid();
        }
        return  createUUid();
    }
    /**
     * 创建uuid
     *
     * @throws IOException
     */
    public static String createUUid() throws IOException{
        try {
            Context applicationContext = BaseApplication.getInstance();
            PackageInfo packageInfo = PackageUtil.getPackageInfo(
                    applicationContext, applicationContext.getPackageName());
            long firstInstallTime = packageInfo.firstInstallTime;
            // A random UUID followed by the install time; getUUID later reads the trailing time
            // back to check that the ID belongs to this install.
            String nodeValueUUID = UUID.randomUUID().toString() + firstInstallTime;
            nodeValueUUID = DesUtils.getSignEncode(nodeValueUUID);
            SharepreferenceUtil.putSharePreStr(applicationContext,
                    "common_shared_file", "share_uuid_node", nodeValueUUID);
            return nodeValueUUID;
        }catch (Exception e){
          e.printStackTrace();
        }
        // On any failure the caller gets an empty string and nothing is stored, so the next
        // getUUID call tries again.
        return "";
    }
}

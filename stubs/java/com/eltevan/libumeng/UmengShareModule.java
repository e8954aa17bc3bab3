/** Stand-in for the vendor's Umeng wrapper module (libumeng): no WeChat client is installed here. */
package com.eltevan.libumeng;

import android.app.Activity;

import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;
import com.umeng.socialize.UMShareAPI;

public class UmengShareModule {

    public static boolean isWXInstall(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity,
                LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX).toShareMedia());
    }
}

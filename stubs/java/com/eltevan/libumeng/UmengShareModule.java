/** Stand-in for the vendor's Umeng wrapper module (libumeng): no WeChat client is installed here; a share never succeeds (no client installed: onError). */
package com.eltevan.libumeng;

import android.app.Activity;

import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;
import com.eltevan.libumeng.bean.LibWebSAction;
import com.eltevan.libumeng.inf.IShareCallback;
import com.umeng.socialize.UMShareAPI;

public class UmengShareModule {

    public static boolean isWXInstall(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity,
                LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX).toShareMedia());
    }

    public static void shareWebAction(LibWebSAction action, IShareCallback callback) {
        LIB_SHARE_MEDIA media = action.getPlatform() == null ? null : LIB_SHARE_MEDIA.get(action.getPlatform());
        callback.onStart(media);
        callback.onError(media, new IllegalStateException("no share client installed"));
    }
}

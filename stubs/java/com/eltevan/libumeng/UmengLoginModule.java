/**
 * Stand-in for the vendor's Umeng wrapper module (libumeng): sign-in is handed on to the Umeng SDK stand-in,
 * where no QQ/WeChat client is installed, so every sign-in reports an error.
 */
package com.eltevan.libumeng;

import android.app.Activity;
import android.content.Intent;

import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;
import com.eltevan.libumeng.inf.IUMAuthListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengLoginModule {

    public static void getPlatformInfo(Activity activity, final LIB_SHARE_MEDIA media, final IUMAuthListener listener) {
        listener.onStart(media);
        UMShareAPI.get(activity).getPlatformInfo(activity, media.toShareMedia(), new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                listener.onComplete(media, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                listener.onError(media, action, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                listener.onCancel(media, action);
            }
        });
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}

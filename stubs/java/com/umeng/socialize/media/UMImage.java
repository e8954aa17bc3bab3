/** Stand-in for the Umeng share/sign-in SDK: the image of a share (URL, resource or bitmap). */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.utils.DeviceConfig;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        DeviceConfig.setContext(context);
        this.source = url;
    }

    public UMImage(Context context, int resId) {
        DeviceConfig.setContext(context);
        this.source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        DeviceConfig.setContext(context);
        this.source = bitmap;
    }

    public Object getSource() {
        return source;
    }
}

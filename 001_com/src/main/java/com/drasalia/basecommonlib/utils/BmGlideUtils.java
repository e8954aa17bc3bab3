package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 同 {@link com.drasalia.basecommonlib.ImageLoader.BmGlideUtils}
 */
public class BmGlideUtils {

    public static boolean checkContext(Context context) {
        return com.drasalia.basecommonlib.ImageLoader.BmGlideUtils.checkContext(context);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        com.drasalia.basecommonlib.ImageLoader.BmGlideUtils.displayImage(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        com.drasalia.basecommonlib.ImageLoader.BmGlideUtils.displayImage(context, url, imageView, placeholder);
    }
}

package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 同 {@link com.drasalia.basecommonlib.ImageLoader.BmImageLoader}
 */
public class BmImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        com.drasalia.basecommonlib.ImageLoader.BmImageLoader.displayImage(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        com.drasalia.basecommonlib.ImageLoader.BmImageLoader.displayImage(context, url, imageView, placeholder);
    }
}

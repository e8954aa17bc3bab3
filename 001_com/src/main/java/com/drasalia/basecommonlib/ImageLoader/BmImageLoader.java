package com.drasalia.basecommonlib.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载（同 {@link BmGlideUtils}）
 */
public class BmImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        BmGlideUtils.displayImage(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        BmGlideUtils.displayImage(context, url, imageView, placeholder);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        BmGlideUtils.displayCircleImage(context, url, imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        BmGlideUtils.displayCircleImage(context, url, imageView, placeholder);
    }

    public static void displayCircleImage(Context context, int resId, ImageView imageView) {
        BmGlideUtils.displayCircleImage(context, resId, imageView);
    }
}

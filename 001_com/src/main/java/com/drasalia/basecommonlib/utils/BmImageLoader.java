package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

    /**
     * 纯色圆角背景
     *
     * @param radius 圆角（dp）
     */
    public static Drawable setTextViewBg(Context context, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}

package com.drasalia.basecommonlib.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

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

    /**
     * 按 Fragment 所在的页面加载；Fragment 未附加时不加载
     */
    public static void displayCircleImage(Fragment fragment, String url, ImageView imageView, int placeholder) {
        if (fragment.getContext() != null) {
            BmGlideUtils.displayCircleImage(fragment.getContext(), url, imageView, placeholder);
        }
    }

    public static void displayCircleImage(Context context, int resId, ImageView imageView) {
        BmGlideUtils.displayCircleImage(context, resId, imageView);
    }
}

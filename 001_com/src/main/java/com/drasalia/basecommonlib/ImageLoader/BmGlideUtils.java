package com.drasalia.basecommonlib.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 图片加载；页面已关闭时不加载
 */
public class BmGlideUtils {

    /**
     * context 不可用（null，或所属 Activity 正在关闭、已销毁）时返回 true
     */
    public static boolean checkContext(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        if (checkContext(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        if (checkContext(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        if (checkContext(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).asBitmap().centerCrop()
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        if (checkContext(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void displayCircleImage(Context context, int resId, ImageView imageView) {
        if (checkContext(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(resId).asBitmap()
                .transform(new GlideCircleTransform(context)).into(imageView);
    }
}

/*
 * Static helpers that load an image into an ImageView with Glide. All variants except the local
 * GIF one decode a single bitmap, some adding a placeholder shown while loading and some a fixed
 * decode size.
 */
package com.zalrezo.gundam.fengwoscript.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideManager {
    //最普通的加载方式
    public static void glide(Context context,ImageView iv,String path,int defualtIco){
        // A null path loads nothing and leaves the view as it was; otherwise surrounding spaces
        // are trimmed before loading.
        if (path != null) {
            Glide.with(context)
                    .load(path.trim())
                    .asBitmap()
                    .placeholder(defualtIco)
                    .into(iv);
        }
    }

    public static void glide(Context context, ImageView iv, String path) {
        if (path != null) {
            Glide.with(context)
                    .load(path.trim())
                    .asBitmap()
                    .into(iv);
        }
    }

    public static void glide(Context context, ImageView iv, int res, int defualtIco) {
        Glide.with(context)
                .load(res)
                .asBitmap()
                .placeholder(defualtIco)
                .into(iv);
    }

    /**
     * asGif keeps the resource animated instead of decoding only one frame.
     */
    public static void glideForLocalGif(Context context,ImageView iv,int resId){
        Glide.with(context)
                .load(resId)
                .asGif()
                .into(iv);
    }

    //OOM防护方式
    public static void glide(Context context,ImageView iv,String imgUrl, int reqWidth, int reqHeight,int defaultIco){
        if (imgUrl != null) {
            // override makes Glide decode at reqWidth by reqHeight rather than the source size,
            // limiting bitmap memory; a null imgUrl loads nothing.
            Glide.with(context)
                    .load(imgUrl.trim())
                    .asBitmap()
                    .override(reqWidth,reqHeight)
                    .placeholder(defaultIco)
                    .into(iv);
        }
    }

    //OOM防护方式
    public static void glide(Context context, ImageView iv, int res, int reqWidth, int reqHeight, int defaultIco) {
        // The same size-limited decode for a drawable resource id.
        Glide.with(context)
                .load(res)
                .asBitmap()
                .override(reqWidth,reqHeight)
                .placeholder(defaultIco)
                .into(iv);
    }

}

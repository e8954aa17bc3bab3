package com.zalrezo.gundam.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xw.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * The banner hands over each item untouched, so any model Glide can load works as path.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

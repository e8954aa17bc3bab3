package com.zalrezo.gundam.manager;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalrezo.gundam.application.BaseApplication;

/**
 * 图片加载的显示参数
 */
public class ImageLoaderManager {

    /**
     * 加载中、失败和地址为空时显示 defaultRes, 缓存到内存和磁盘
     */
    public static DisplayImageOptions getDisplayImageOptions(int defaultRes) {
        initIfNeeded();
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 列表滑动时暂停加载图片
     */
    public static PauseOnScrollListener getPauseOnScrollListener() {
        initIfNeeded();
        return new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
    }

    /**
     * 初始化图片加载 (已初始化时不做)
     */
    public void initImageConfiguration(android.content.Context context, int width) {
        if (!ImageLoader.getInstance().isInited()) {
            ADManager.getInstance().initImageLoader(context);
        }
    }

    private static void initIfNeeded() {
        if (!ImageLoader.getInstance().isInited()) {
            ADManager.getInstance().initImageLoader(BaseApplication.getInstance());
        }
    }
}

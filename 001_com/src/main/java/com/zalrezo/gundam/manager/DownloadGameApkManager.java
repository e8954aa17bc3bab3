package com.zalrezo.gundam.manager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.download.DownloadStatueEnum;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.util.PackageUtil;

/**
 * 按下载地址查询 APK 的下载状态和进度
 */
public class DownloadGameApkManager {

    private static DownloadGameApkManager manager;

    public static synchronized DownloadGameApkManager getInstance() {
        if (manager == null) {
            manager = new DownloadGameApkManager();
        }
        return manager;
    }

    public DownloadStatueEnum downloadStatue(String url, String packName) {
        if (PackageUtil.isPackageInstalled(BaseApplication.getInstance(), packName)) {
            return DownloadStatueEnum.OPEN;
        }
        DownloadApkInfo info = find(url);
        return info == null ? DownloadStatueEnum.NON : info.getDownloadStatue();
    }

    /**
     * @return {已下载大小, 总大小}
     */
    public long[] downloadProgress(String url) {
        DownloadApkInfo info = find(url);
        return info == null ? new long[]{0, 0} : new long[]{info.getdSize(), info.getfSize()};
    }

    private DownloadApkInfo find(String url) {
        DownloadApkInfo info = DownloadApkManager.getInstance().getmInfo();
        return info != null && url != null && url.equals(info.getUrl()) ? info : null;
    }
}

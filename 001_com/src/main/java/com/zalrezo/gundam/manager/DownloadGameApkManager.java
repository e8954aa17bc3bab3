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

    /**
     * 网页中的游戏下载: 开始(name 为统计用名称)
     */
    public void downloadStart(String url, String packName, String name) {
        DownloadApkInfo info = new DownloadApkInfo();
        info.setUrl(url);
        info.setGameName(packName);
        info.setSaveDir(com.zalrezo.gundam.constants.Constants.APK_FILE);
        info.setSaveName(packName + ".apk");
        DownloadApkManager.getInstance().startDownload(info);
    }

    /**
     * 暂停: 单线程下载不能暂停, 保持下载
     */
    public void downloadPause(String url, String name) {
    }

    public void downloadResume(String url, String packName, String name) {
        downloadStart(url, packName, name);
    }

    /**
     * 已下载: 安装
     */
    public void downloadComplete(String url, String packName, String name) {
        DownloadApkInfo info = find(url);
        if (info != null) {
            PackageUtil.installApplicationNormal(BaseApplication.getInstance(), info.getSaveDir() + info.getSaveName());
        }
    }

    public void openApk(String packName, String name) {
        PackageUtil.lanuchApk(BaseApplication.getInstance(), packName);
    }
}

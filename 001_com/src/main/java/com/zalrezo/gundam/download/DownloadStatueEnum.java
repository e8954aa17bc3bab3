package com.zalrezo.gundam.download;

/**
 * APK 下载状态
 */
public enum DownloadStatueEnum {
    /** 未下载 */
    NON,
    /** 下载中 */
    DOWNLOAD,
    /** 暂停 */
    PAUSE,
    /** 失败 */
    FAILED,
    /** 已下载, 待安装 */
    INSTALL,
    /** 已安装, 可打开 */
    OPEN
}

package com.torvenix.downframework.utils;

/**
 * 下载状态判断。state：0 等待，1 连接中，2 下载中，3 暂停，4 停止，5 完成，6 出错，7 安装中，8 文件丢失；
 * appstatus：0 未安装，1 已安装，2 有更新，3 安装中
 */
public class DownUtil {

    /** 新安装包已下载完成 */
    public static boolean isDownloaded(int state, int appstatus) {
        return state == 5 && appstatus == 0;
    }

    /** 更新包已下载完成 */
    public static boolean isUpdateDownloaded(int state, int appstatus) {
        return state == 5 && appstatus == 2;
    }

    /** 是否显示下载进度条 */
    public static boolean showDownLoadBar(int state, int appstatus) {
        return appstatus != 1 && state >= 0 && state <= 4;
    }
}

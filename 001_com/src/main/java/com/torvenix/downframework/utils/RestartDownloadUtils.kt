package com.torvenix.downframework.utils

import android.content.Context
import com.drasalia.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService

/**
 * 重新下载：删除旧安装包和下载记录后重新开始下载
 */
object RestartDownloadUtils {
    fun redownload(context: Context, appInfo: AppInfo) {
        val manager = BMDownloadService.getDownloadManager(context)
        FileUtil.deleteFile(appInfo.apksavedpath)
        appInfo.state = 0
        appInfo.progress = 0
        manager.removeDownloadOkhttp(appInfo)
        manager.addNewDownloadForGameOkhttp(appInfo, null)
    }
}
